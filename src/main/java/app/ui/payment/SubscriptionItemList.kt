/*
 * Lays out subscription items in a lazily composed vertical list, with one SubscriptionItemCard
 * per item.
 */
package app.ui.payment

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import app.subscription.model.SubscriptionItem

@Composable
fun SubscriptionItemList(
    list: List<SubscriptionItem>,
    onSubscriberPreviewClick: (SubscriptionItem) -> Unit,
    onTrialPreviewClick: (SubscriptionItem) -> Unit,
) {
    LazyColumn {
        // Each card's no-argument callbacks are wrapped so that the parent is told which item was
        // clicked.
        items(list) { item ->
            SubscriptionItemCard(
                item = item,
                onSubscriberPreviewClick = { onSubscriberPreviewClick(item) },
                onTrialPreviewClick = { onTrialPreviewClick(item) }
            )
        }
    }
}
