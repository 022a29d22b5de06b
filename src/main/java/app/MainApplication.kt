/*
 * Process startup: one UserPreferences instance is shared by all four steps. The steps run
 * synchronously on the main thread in list order, before the watchdog thread starts. The watchdog
 * thread is a daemon, so it never keeps the process alive on its own.
 */
package app

import android.app.Application
import android.os.Handler
import android.os.Looper
import anr.AnrWatchdog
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

/** The application: runs the startup steps against the database and remote config, and starts the ANR watchdog. */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        val preferences = UserPreferences(this)
        // An exception from any step's execute() leaves onCreate, so the later steps and the
        // watchdog never start.
        val steps = listOf<Step>(
            InstallInfoWriter(this, PreferenceHolder(preferences), VersionStore(preferences, AppConfig), InstallIdentifierWriter(this, preferences)),
            FirstActivationWriter(this, preferences),
            ArticleViewsSync(this, preferences),
            RemoteConfigSetup(),
        )
        for (step in steps) {
            step.execute()
        }

        // The ANR watchdog pings the main thread from a thread of its own.
        Thread(AnrWatchdog(Handler(Looper.getMainLooper())), "AnrWatchdog").apply { isDaemon = true }.start()
    }
}
