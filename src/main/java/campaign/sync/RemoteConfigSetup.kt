/*
 * Configures Firebase Remote Config by working directly with its executor, caches, fetch handler
 * and realtime handler. It applies the settings, caches the defaults, starts an initial fetch and
 * registers a realtime listener, and it launches each stage without waiting for the one before.
 */
package campaign.sync

import android.util.Log
import com.google.firebase.concurrent.FirebaseExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import continuations.FetchContinuations
import defaults.ConfigUpdateListener
import defaults.RemoteDefaults
import fetch.FetchTaskContinuation
import handlers.DefaultsSavedContinuation
import handlers.TaskHandler
import listeners.TaskOutcomeListener
import org.json.JSONException
import remote.ApplySettingsTask
import startup.Step
import com.google.android.gms.tasks.Tasks

/** Sets up Firebase Remote Config: a zero minimum fetch interval, the bundled defaults, a first fetch and a realtime update listener. */
class RemoteConfigSetup : Step {

    override fun execute() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()

        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        settingsBuilder.minimumFetchInterval = 0L
        val settings = FirebaseRemoteConfigSettings(settingsBuilder)
        // The settings are applied on the Remote Config executor, and execute() does not wait for
        // this task.
        Tasks.call(remoteConfig.executor, ApplySettingsTask(remoteConfig, settings))

        val stringDefaults = HashMap<String, String>()
        // Defaults become strings: a ByteArray is decoded with the platform charset and other
        // values use toString(), so a Long 30 becomes "30" and true becomes "true".
        for ((key, value) in RemoteDefaults.VALUES) {
            when (value) {
                is ByteArray -> stringDefaults[key] = String(value)
                else -> stringDefaults[key] = value.toString()
            }
        }

        run {
            val defaultsContainer = try {
                ConfigContainer.newBuilder().replaceConfigsWith(stringDefaults).build()
            } catch (parseError: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", parseError)
                // If the map cannot become a config container, only the defaults step is skipped,
                // and the fetch and realtime setup below still run.
                return@run
            }
            remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(FirebaseExecutors.directExecutor(), DefaultsSavedContinuation())
        }

        val fetchHandler = remoteConfig.fetchHandler
        // This read runs on the calling thread and is not ordered after ApplySettingsTask, so it
        // may still see an earlier stored interval or the library default.
        val fetchInterval = fetchHandler.g.a.getLong(
            "minimum_fetch_interval_in_seconds",
            ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS,
        )
        // The header goes into a copy, so it applies to this fetch only and leaves the handler's
        // own map unchanged.
        val customHeaders = HashMap<String, String>(fetchHandler.customHttpHeaders)
        customHeaders["X-Firebase-RC-Fetch-Type"] =
            ConfigFetchHandler.FetchType.BASE.getValue() + "/1"

        val fetchTask = fetchHandler.fetchedConfigsCache.get()
            .continueWithTask(fetchHandler.executor, FetchTaskContinuation(fetchHandler, fetchInterval, customHeaders))
            .onSuccessTask(FirebaseExecutors.directExecutor(), FetchContinuations(3))
        fetchTask.onSuccessTask(remoteConfig.executor, TaskHandler(remoteConfig, 3)).addOnCompleteListener(TaskOutcomeListener())

        val realtimeHandler = remoteConfig.configRealtimeHandler
        // Holding the handler's lock makes adding the listener and starting realtime one step for
        // any other code that synchronizes on it.
        synchronized(realtimeHandler) {
            realtimeHandler.listeners.add(ConfigUpdateListener())
            realtimeHandler.beginRealtime()
        }
    }
}
