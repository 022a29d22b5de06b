/*
 * Holds one InstallInfoWriter and one SyncWriter together as a single value.
 */
package app.subscription.model

import campaign.sync.InstallInfoWriter
import campaign.sync.SyncWriter

class SubscriptionPair(val first: InstallInfoWriter, val second : SyncWriter)
