/*
 * Settings screen whose confirmation dialog is requested through a ClickHandler; SettingsViewModel
 * counts such requests in a state flow.
 */
package com.bravevan.myapplication.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.ClickHandler
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsFragment : Fragment() {
    fun viewModel(): SettingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

    /** Shows the confirmation dialog. */
    fun showConfirmationDialog() {
        ClickHandler(this, 6).invoke(Unit)
    }
}

class SettingsViewModel : ViewModel() {
    /** How many times the confirmation dialog was asked for. */
    val dialogRequests = MutableStateFlow(0)

    fun onDialogRequested() {
        // Each call raises the count by one, so the new value always differs from the last one.
        dialogRequests.value++
    }
}
