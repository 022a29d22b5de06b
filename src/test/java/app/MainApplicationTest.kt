/*
 * Drives MainApplication's startup against Firebase Realtime Database and Remote Config as they
 * run under Robolectric. The application is created before each test, so every test begins just
 * after a first install and calls restart to run onCreate again as a later start. Reads and writes
 * finish on the main looper, so each check idles it before reading a node back. The tests cover
 * the first install date and version, the user identifier, campaign activation and completion, the
 * article views counter, failure logging and Remote Config setup.
 */
package app

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import campaign.sync.ActivationCompleteWriter
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dates.DateFormats
import defaults.RemoteDefaults
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import prefs.UserPreferences
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The startup steps as MainApplication runs them: first install at the test's start, then [restart] for a later start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    private val app = ApplicationProvider.getApplicationContext<MainApplication>()
    /**
     * All device records live under devices/<ANDROID_ID>, with the id DeviceIdPlugin set for this
     * test.
     */
    private val device = FirebaseDatabase.getInstance().reference.child("devices")
        .child(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
    private val prefs = app.getSharedPreferences("user_preferences", 0)
    /**
     * Today's date in the app's default format, the value a first install or activation stores.
     */
    private val today = DateFormats.DEFAULT.format(DateTime())
    /**
     * Path prefix for the current campaign's nodes, ending in a slash so node names can be
     * appended.
     */
    private val campaign = "campaigns/" + UserPreferences(app).campaignId() + "/"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun restart() {
        // Running onCreate again replays startup against the data already stored, as a later
        // launch would.
        app.onCreate()
        idle()
    }

    /**
     * Idles first so pending writes land, then reads synchronously through result, which throws if
     * the read task has not completed.
     */
    private fun stored(path: String): Any? {
        idle()
        return device.child(path).get().result.value
    }

    @Test
    fun installStepStoresDateAndVersionOnceThenCopiesThem() {
        assertEquals(today, stored("dateOfFirstInstall"))
        // A first install writes the current version name, 1.0 in this build.
        assertEquals("1.0", stored("firstVersionInstalled"))
        assertEquals(today, prefs.getString("first_install_date", null))
        val identifier = prefs.getString("user_identifier", null)
        assertEquals(identifier, stored("mobile_user_identifier"))

        // Older values written straight to the database stand for a record left by an earlier
        // install.
        device.child("dateOfFirstInstall").setValue("2020-01-02")
        device.child("firstVersionInstalled").setValue("0.9")
        restart()
        // After restart the stored date and version are kept, not overwritten, the preferences
        // take the stored values, and the identifier is unchanged.
        assertEquals("2020-01-02", stored("dateOfFirstInstall"))
        assertEquals("2020-01-02", prefs.getString("first_install_date", null))
        assertEquals("0.9", prefs.getString("first_version_installed", null))
        assertEquals(identifier, stored("mobile_user_identifier"))
    }

    @Test
    fun firstActivationAndCompleteAreKeptUnderTheCampaign() {
        val writer = ActivationCompleteWriter(app, UserPreferences(app))
        // A first activation stores today's date under the campaign and in the preferences.
        assertEquals(today, stored(campaign + "dateOfFirstActivate"))
        assertEquals(today, prefs.getString("first_activation_date", null))
        writer.markComplete(5L)
        assertEquals(5L, stored(campaign + "complete"))

        device.child(campaign + "dateOfFirstActivate").setValue("2020-01-02")
        // On a later start the stored activation date is copied into the preferences.
        restart()
        writer.markComplete(7L)
        assertEquals("2020-01-02", prefs.getString("first_activation_date", null))
        // markComplete keeps the first value: 7 is not written over 5.
        assertEquals(5L, stored(campaign + "complete"))
    }

    @Test
    fun articleViewsCounterStartsAtZeroThenCounts() {
        // The first start writes 0, each later start adds one, so 0 becomes 1 and a stored 4
        // becomes 5, which the preferences also get.
        assertEquals(0L, stored("minArticleViews"))
        restart()
        assertEquals(1L, stored("minArticleViews"))
        device.child("minArticleViews").setValue(4L)
        restart()
        assertEquals(5L, stored("minArticleViews"))
        assertEquals(5L, prefs.getLong("min_article_views", -1))
    }

    @Test
    fun failedReadsAndWritesReachTheirListeners() {
        val database = FirebaseDatabase.getInstance()
        // A fresh ANDROID_ID gives an empty device node, so the read callbacks take their write
        // branches.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "new-" + System.nanoTime())
        app.onCreate() // the reads find nothing, so the callbacks write
        // Offline from here, so the queued writes and the later reads fail with "Client is
        // offline" and their listeners log under the "App" tag.
        database.goOffline()
        try {
            idle()
            restart()
            ActivationCompleteWriter(app, UserPreferences(app)).markComplete(1L)
            idle()
        } finally {
            // goOnline sits in finally so a failure cannot leave the shared database offline for
            // later tests.
            database.goOnline()
        }
        val logs = ShadowLog.getLogsForTag("App").map { it.msg }
        for (what in listOf(
            "write the install date", "write the article views counter", "read the install date",
            "read the first installed version", "read the user identifier", "read the article views counter",
            "read the campaign's complete node",
        )) {
            // Each failed step is logged as "Could not <step>: <message>".
            assertTrue(what, "Could not $what: Client is offline" in logs)
        }
        // One more failure is logged in the separate "Task failed: <message>" form.
        assertTrue("Task failed: Client is offline" in logs)
    }

    @Test
    fun remoteConfigStepSetsIntervalDefaultsFetchAndRealtime() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val handler = remoteConfig.fetchHandler
        // The first start stores a minimum fetch interval of 0 s and starts realtime updates with
        // at least one listener registered.
        assertEquals(0L, handler.g.a.getLong("minimum_fetch_interval_in_seconds", -1))
        assertTrue(remoteConfig.configRealtimeHandler.started && remoteConfig.configRealtimeHandler.listeners.isNotEmpty())

        // Non-string defaults are added before restart: the bytes must be read back as text and
        // the Long 5 as the string "5".
        RemoteDefaults.VALUES["bytes"] = "text".toByteArray()
        RemoteDefaults.VALUES["count"] = 5L
        // The custom header must reach the next fetch request alongside the fetch type header, yet
        // the handler's own header map must not gain the fetch type.
        handler.customHttpHeaders["X-Custom"] = "1"
        // A value in the server template that must be fetched and activated during the restart.
        handler.template.put("greeting", "hi")
        val fetches = handler.requests.size
        restart()
        val defaults = remoteConfig.defaultConfigsCache.get().result.configs
        assertEquals("text", defaults.get("bytes"))
        assertEquals("5", defaults.get("count"))
        // Exactly one fetch per start.
        assertEquals(fetches + 1, handler.requests.size)
        assertEquals(mapOf("X-Custom" to "1", "X-Firebase-RC-Fetch-Type" to "BASE/1"), handler.requests.last())
        assertEquals(mapOf("X-Custom" to "1"), handler.customHttpHeaders)
        // The fetched template is activated on start, so its value is readable from the activated
        // cache.
        assertEquals("hi", remoteConfig.activatedConfigsCache.get().result.configs.get("greeting"))
        RemoteDefaults.VALUES.clear()
        handler.customHttpHeaders.clear()
    }
}
