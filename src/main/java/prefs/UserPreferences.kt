/*
 * Wraps the user_preferences file: campaignId falls back to "default" when it is unset,
 * userIdentifier creates and stores a random UUID the first time it is called, and the setters
 * write first-run values with apply.
 */
package prefs

import android.content.Context
import java.util.UUID

/** The user's stored values: the current campaign, this device's identifier and what the startup steps copy from the database. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    fun campaignId(): String = prefs.getString("campaign_id", null) ?: DEFAULT_CAMPAIGN_ID

    /** Made once, on first use, and kept. */
    fun userIdentifier(): String = prefs.getString("user_identifier", null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString("user_identifier", it).apply() }

    fun setFirstInstallDate(date: String) = prefs.edit().putString("first_install_date", date).apply()

    fun setFirstVersionInstalled(version: String) = prefs.edit().putString("first_version_installed", version).apply()

    fun setFirstActivationDate(date: String) = prefs.edit().putString("first_activation_date", date).apply()

    fun setMinArticleViews(count: Long) = prefs.edit().putLong("min_article_views", count).apply()

    companion object {
        private const val DEFAULT_CAMPAIGN_ID = "default"
    }
}
