package com.bravevan.myapplication.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** NavActivity's view model: refresh() asks its observers to load their content again. */
class NavViewModel : ViewModel() {
    private val refreshes = MutableLiveData(0)

    val refreshRequests: LiveData<Int> get() = refreshes

    fun refresh() {
        refreshes.value = (refreshes.value ?: 0) + 1
    }
}
