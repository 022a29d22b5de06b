package app

import android.app.Application
import campaign.sync.ArticleViewsSync
import campaign.sync.FirstActivationWriter
import campaign.sync.InstallIdentifierWriter
import campaign.sync.InstallInfoWriter
import campaign.sync.PreferenceHolder
import campaign.sync.RemoteConfigSetup
import campaign.sync.VersionStore
import config.AppConfig
import prefs.UserPreferences
import startup.Step

/** The application: runs the startup steps against the database and remote config. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val preferences = UserPreferences(this)
        val steps = listOf<Step>(
            InstallInfoWriter(this, PreferenceHolder(preferences), VersionStore(preferences, AppConfig), InstallIdentifierWriter(this, preferences)),
            FirstActivationWriter(this, preferences),
            ArticleViewsSync(this, preferences),
            RemoteConfigSetup(),
        )
        for (step in steps) {
            step.execute()
        }

        // The ANR watchdog over the main thread starts here.
    }
}
