/*
 * fetchItems emits Loading, then suspends until getOfferingsWith calls back. It then emits Success
 * holding every offering, or Error with the PurchasesError. observeItems returns that same shared
 * flow.
 */
package app.subscription.repository

import app.domain.state.RepoState
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class RevenuecatResponse(val items: List<Offering>?)

sealed class RevenuecatState : RepoState {
    object Loading : RevenuecatState()
    class Success(val response: RevenuecatResponse) : RevenuecatState()
    class Error(val error: PurchasesError) : RevenuecatState()
}

/** Publishes the offerings that RevenueCat sells, as states, to whoever observes them. */
class RevenuecatRepository(private val purchases: Purchases = Purchases.sharedInstance) {
    /**
     * The flow has no replay or buffer. emit waits until the current collectors take the state, a
     * collector that starts later misses earlier states, and with no collectors the states are
     * dropped.
     */
    private val states = MutableSharedFlow<RepoState>()

    fun observeItems(): Flow<RepoState> = states

    suspend fun fetchItems() {
        states.emit(RevenuecatState.Loading)
        // it.all.values keeps all offerings, not only the current one.
        val state = suspendCoroutine { continuation ->
            purchases.getOfferingsWith(
                onError = { continuation.resume(RevenuecatState.Error(it)) },
                onSuccess = { continuation.resume(RevenuecatState.Success(RevenuecatResponse(it.all.values.toList()))) },
            )
        }
        states.emit(state)
    }
}
