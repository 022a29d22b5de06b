package campaign.sync

/** A writer that [app.subscription.model.SubscriptionPair] pairs with an install-info writer. */
interface SyncWriter
