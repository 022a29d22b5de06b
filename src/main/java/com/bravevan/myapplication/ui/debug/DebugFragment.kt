/*
 * Debug screen: onViewCreated wraps the view in FragmentDebugBinding and builds a dialog that
 * holds only a progress bar. DebugViewModel keeps the last link and an image as state flows.
 */
package com.bravevan.myapplication.ui.debug

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.R
import kotlinx.coroutines.flow.MutableStateFlow

class DebugFragment : Fragment(R.layout.fragment_debug) {
    lateinit var binding: FragmentDebugBinding
    lateinit var loadingDialog: Dialog

    /**
     * Every call returns the same view model while the fragment's ViewModelStore lives.
     */
    fun vm(): DebugViewModel = ViewModelProvider(this)[DebugViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDebugBinding(view)
        loadingDialog = Dialog(requireContext())
        loadingDialog.setContentView(ProgressBar(requireContext()))
    }
}

class FragmentDebugBinding(val root: View) {
    /**
     * !! throws NullPointerException if the layout lacks recyclerView.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)!!
}

class DebugViewModel : ViewModel() {
    /** The image extracted from the last loaded link. */
    val image = MutableStateFlow<Bitmap?>(null)

    /** The link most recently loaded. */
    val url = MutableStateFlow<String?>(null)

    fun clearImage() {
        image.value = null
    }

    /**
     * A state flow drops equal values, so loading the same link twice notifies collectors once.
     */
    fun loadUrl(link: String) {
        url.value = link
    }
}
