package com.bravevan.myapplication.ui.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.MutableStateFlow

// Minimal until support9's NavActivity is merged: only the members the callbacks use.
class NavActivity : FragmentActivity() {
    var mainComponentHolder: (() -> Any?)? = null

    fun navVm(): NavViewModel = ViewModelProvider(this)[NavViewModel::class.java]
}

class NavViewModel : ViewModel() {
    val refreshes = MutableStateFlow(0)

    fun refresh() {
        refreshes.value++
    }
}
