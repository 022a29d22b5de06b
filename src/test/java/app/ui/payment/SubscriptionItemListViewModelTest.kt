package app.ui.payment

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.subscription.repository.RevenuecatRepository
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionItemListViewModelTest {
    private val purchases = Purchases.sharedInstance

    private fun offer(vararg ids: String) = Offerings(ids.associateWith { Offering(it, it, emptyMap()) })

    @Test
    fun keepsTheLastSuccessfulListAndIgnoresOtherStates() {
        purchases.error = null
        purchases.offerings = offer("a")
        val repository = RevenuecatRepository()
        val viewModel = SubscriptionItemListViewModel(repository)
        val fetch = { viewModel.viewModelScope.launch { repository.fetchItems() }; shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a"), viewModel.data.value?.map { it.id })

        purchases.error = PurchasesError("offline")
        fetch()
        assertEquals(listOf("a"), viewModel.data.value?.map { it.id })

        purchases.error = null
        purchases.offerings = offer("b", "c")
        fetch()
        assertEquals(listOf("b", "c"), viewModel.data.value?.map { it.id })
    }
}
