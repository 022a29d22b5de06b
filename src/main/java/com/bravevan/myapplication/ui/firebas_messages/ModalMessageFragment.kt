/*
 * Dialog that inflates modal_message and wires its dismiss and action buttons to listeners that
 * receive this fragment. The view model is created lazily with the application factory and scoped
 * to this fragment, so it survives configuration changes.
 */
package com.bravevan.myapplication.ui.firebas_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.bravevan.myapplication.R
import ui.message.ModalButtonClickListener
import ui.message.ModalLinkClickListener

/** Shows a modal message: its dismiss button and its action button, which follows the message's link. */
class ModalMessageFragment : DialogFragment() {
    /**
     * lateinit: reading it before it is assigned throws.
     */
    lateinit var message: ModalMessage

    val viewModel: ModalMessageViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[ModalMessageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.modal_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if either button is missing from the layout, rather than leaving
        // a null.
        ViewCompat.requireViewById<View>(view, R.id.dismissButton).setOnClickListener(ModalButtonClickListener(this, 0))
        ViewCompat.requireViewById<View>(view, R.id.actionButton).setOnClickListener(ModalLinkClickListener(this))
    }
}
