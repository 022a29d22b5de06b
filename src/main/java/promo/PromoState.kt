package promo

/** The texts of the promo screen; reAuth is HTML for the plan text, or null to leave it as it is. */
class PromoState(
    val premiumFeatures: CharSequence,
    val premiumAdFreeDesc: CharSequence,
    val premiumUnlimitedAccess: CharSequence,
    val subscriptionItemDescription: CharSequence,
    val reAuth: String?,
)
