/*
 * Usable wherever an (Exception) -> Unit is expected; a null message is logged as "null".
 */
package callbacks

import logging.AppLog

/** Logs that the app could not read the article views counter. */
class ArticleViewsFailureListener : Function1<Exception, Unit> {
    override fun invoke(e: Exception) {
        AppLog.DEFAULT.log("Could not read the article views counter: ${e.message}")
    }
}
