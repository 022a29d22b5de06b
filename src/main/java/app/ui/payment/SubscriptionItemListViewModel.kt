/*
 * Exposes the repository's subscription items to the UI as LiveData of mapped SubscriptionItem
 * models. When created, it starts collecting the repository's state flow and separately asks for a
 * fetch, both in viewModelScope so they are cancelled when the ViewModel is cleared.
 */
package app.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.state.RepoState
import app.lifecycle.AppLiveData
import app.subscription.model.SubscriptionItem
import app.subscription.model.mapModel
import app.subscription.repository.RevenuecatRepository
import app.subscription.repository.RevenuecatState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SubscriptionItemListViewModel(
    private val revenuecatRepository: RevenuecatRepository
) : ViewModel() {

    private val items = AppLiveData<List<SubscriptionItem>?>()
    val data: LiveData<List<SubscriptionItem>?> get() = items

    init {

        viewModelScope.launch {
            revenuecatRepository.observeItems().collect(ItemsUpdateCollector())
        }

        viewModelScope.launch {
            revenuecatRepository.fetchItems()
        }
    }

    private inner class ItemsUpdateCollector : FlowCollector<RepoState> {
        override suspend fun emit(value: RepoState) {
            // Only a Success state updates the list. Other states keep the last value, and a null
            // items response sets the value to null.
            when (value) {
                is RevenuecatState.Success -> items.value = value.response.items?.map { it.mapModel() }
                else -> {
                }
            }
        }
    }
}
