/*
 * Debug list of RevenueCat offerings: onViewCreated builds SubscriptionItemListViewModel through a
 * factory that hands it this fragment's repository. It then observes the view model's data for the
 * view's lifetime and passes each value to a ComposeHandler. ItemListContent wraps a list as
 * Compose content that draws SubscriptionItemList with no-op callbacks.
 */
package com.bravevan.myapplication.ui.debug.payment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.subscription.model.SubscriptionItem
import app.subscription.repository.RevenuecatRepository
import app.ui.callbacks.ComposeHandler
import app.ui.payment.SubscriptionItemList
import app.ui.payment.SubscriptionItemListViewModel
import com.bravevan.myapplication.R

class DebugSubscriptionItemListFragment : Fragment(R.layout.fragment_debug_subscription_item_list) {
    lateinit var binding: FragmentDebugSubscriptionItemListBinding

    val revenuecatRepository = RevenuecatRepository()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDebugSubscriptionItemListBinding(view)
        // The initializer runs only when no view model exists yet, so after recreation the view
        // model keeps the repository of the fragment that created it.
        val factory = viewModelFactory { initializer { SubscriptionItemListViewModel(revenuecatRepository) } }
        val showItems = ComposeHandler(this, 1)
        // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // does not stack observers.
        ViewModelProvider(this, factory)[SubscriptionItemListViewModel::class.java].data.observe(viewLifecycleOwner) { showItems(it) }
    }

    /** The compose content listing the items (none while the list is null). */
    class ItemListContent(val list: List<*>?, val fragment: DebugSubscriptionItemListFragment) : (Composer, Int) -> Unit {
        /**
         * A null list is drawn as empty.
         */
        private val content: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            SubscriptionItemList(list.orEmpty() as List<SubscriptionItem>, {}, {})
        }

        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: Composer, changed: Int) {
            (content as (Composer, Int) -> Unit)(composer, changed)
        }
    }
}

class FragmentDebugSubscriptionItemListBinding(val root: View) {
    val composeView: ComposeView = root.findViewById<ComposeView>(R.id.composeView)!!
}
