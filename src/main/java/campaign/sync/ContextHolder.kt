package campaign.sync

import app.MainApplication

/**
 * Wraps a MainApplication so it can be passed as one value.
 */
class ContextHolder(val context: MainApplication)
