/*
 * Interest screen: onViewCreated binds the layout and sets the lazily made StoryAdapter on
 * content. It then observes the view model's items for the view's lifetime and passes each list to
 * a FragmentValueHandler.
 */
package com.bravevan.myapplication.ui.interest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ads.AdProvider
import app.ui.callbacks.FragmentAction
import app.ui.callbacks.FragmentValueHandler
import com.bravevan.domain.model.newStory.StoryItem
import com.bravevan.myapplication.R
import stories.StoryAdapter
import tracking.Analytics

class InterestFragment : Fragment(R.layout.fragment_interest) {
    var analytics = Analytics()
    var adProvider: AdProvider? = null
    lateinit var binding: FragmentInterestBinding
    /**
     * FragmentAction builds the adapter once per fragment; the cast throws ClassCastException if
     * the action returns anything else.
     */
    val adapter: StoryAdapter by lazy { FragmentAction(this, 1).invoke() as StoryAdapter }

    fun viewModel(): InterestViewModel = ViewModelProvider(this)[InterestViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentInterestBinding(view)
        binding.content.adapter = adapter
        val onItems = FragmentValueHandler(1, this)
        // Null lists are passed on too. LiveData delivers only while the view is at least started,
        // and a value already set arrives right after observe.
        viewModel().items.observe(viewLifecycleOwner) { onItems(it) }
    }
}

class FragmentInterestBinding(val root: View) {
    val content: RecyclerView = root.findViewById<RecyclerView>(R.id.content)!!
    val loadingView: View = root.findViewById<View>(R.id.loadingView)!!
    val errorView: View = root.findViewById<View>(R.id.errorView)!!
}

class InterestViewModel : ViewModel() {
    /** The stories of the interest, once loaded. */
    val items = MutableLiveData<List<StoryItem>?>()
}
