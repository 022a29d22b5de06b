/*
 * Renders one SubscriptionItem as a full-width column of text lines, followed by two preview
 * buttons and a grey divider. The card keeps no state of its own and passes each button press
 * straight to the callback the caller supplies. The button labels come from the shared
 * SubscriberPreview and TrialPreview content lambdas.
 */
package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.subscription.model.SubscriptionItem

@Composable
fun SubscriptionItemCard(
    item: SubscriptionItem,
    onSubscriberPreviewClick: ()->Unit,
    onTrialPreviewClick: ()->Unit
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)) {
        Spacer(modifier = Modifier.height(8.dp))
        Text("ID: ${item.id}")
        Text("Name: ${item.name}")
        Text("Description: ${item.description}")
        Text("Title: ${item.title}")
        Text("Period: ${item.period}")
        Text("Price: ${item.price}")
        Text("Original Cross: ${item.originalCross}")
        Text("OriginalToCrossMonthly: ${item.originalToCrossMonthly}")
        // The footer is shown as it stands, with no label prefix, unlike the fields above it.
        Text(text = item.footer)
        // Each sub-offer gets its own line with its zero-based position, so the second offer reads
        // "subOffer 1 ..."; an empty list adds no lines.
        item.subOffers.forEachIndexed { index, offer ->
            Text(text = "subOffer $index $offer")
        }

        Button(
            onClick = onSubscriberPreviewClick,
            content = SubscriberPreview,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        Spacer(modifier = Modifier.height(8.dp))

        Button(
            onClick = onTrialPreviewClick,
            content = TrialPreview,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clip(RoundedCornerShape(8.dp))
        )

        // This 20dp light-grey full-width spacer separates consecutive cards when they are stacked
        // in a list.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray)
            .height(20.dp))
    }
}
