/*
 * Maps a RevenueCat Offering to the flat item the subscription list shows. The id and description
 * come from the offering itself; every other field comes from its metadata map.
 */
package app.subscription.model

import com.revenuecat.purchases.Offering

/**
 * Nullable fields stay null when their metadata key is missing. footer becomes an empty string,
 * and subOffers an empty list, when the key is missing or is not a List.
 */
class SubscriptionItem(
    val id: String,
    val name: String?,
    val description: String,
    val title: String?,
    val period: String?,
    val price: String?,
    val originalCross: String?,
    val originalToCrossMonthly: String?,
    val footer: String,
    val subOffers: List<*>,
)

/** An offering as the subscription list shows it: its paywall texts come from its metadata. */
fun Offering.mapModel() = SubscriptionItem(
    id = identifier,
    name = metadata["name"]?.toString(),
    description = serverDescription,
    title = metadata["title"]?.toString(),
    period = metadata["period"]?.toString(),
    price = metadata["price"]?.toString(),
    originalCross = metadata["originalCross"]?.toString(),
    originalToCrossMonthly = metadata["originalToCrossMonthly"]?.toString(),
    footer = metadata["footer"]?.toString().orEmpty(),
    subOffers = metadata["subOffers"] as? List<*> ?: emptyList<Any>(),
)
