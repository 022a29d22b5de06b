/*
 * Ignores its argument and stores the count captured at construction in sync.preferences.
 */
package campaign.sync

/** Keeps the counter that was just written in the preferences. */
class ArticleViewsSavedCallback(
    val sync: ArticleViewsSync,
    val count: Long,
) : Function1<Any?, Unit> {

    override fun invoke(unused: Any?) {
        sync.preferences.setMinArticleViews(count)
    }
}
