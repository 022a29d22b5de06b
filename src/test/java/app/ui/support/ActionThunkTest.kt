/*
 * Drives ActionThunk, which takes a target and an index, against views, a plain lambda, the
 * navigation activity and the settings screen. Index 0 hides a status view, index 1 runs a
 * nullable callback, index 2 builds a navigation handler, and index 3 acts on a settings fragment.
 * NavControllerInitializer is driven with index 0 the same way.
 */
package app.ui.support

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.databinding.AppConfig
import app.databinding.ErrorStateBinding
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.setting.SettingsFragment
import errors.ErrorMapper
import navigation.NavigationHandler
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionThunkTest {
    @Test
    fun errorStatusViewIsHidden() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val errorState = ErrorStateBinding.inflate(inflater, null, false)
        // Index 0 with a tracker built around the error state binding must hide that binding's
        // statusView.
        ActionThunk(NodeChangeTracker(errorState, ErrorMapper()), 0).invoke()
        assertEquals(View.GONE, errorState.statusView.visibility)
        val config = AppConfig.inflate(inflater, null, false)
        // The same index on NavControllerInitializer, given an AdEventListener wrapping the config
        // binding, hides the config's status view.
        NavControllerInitializer(AdEventListener(config, ErrorMapper()), 0).invoke()
        assertEquals(View.GONE, config.statusView.visibility)
    }

    @Test
    fun callbackRunsOrIsSkippedWhenNull() {
        var runs = 0
        // Index 1 returns Unit either way. A null callback is skipped, so runs counts only the
        // first call.
        assertEquals(Unit, ActionThunk({ runs++ }, 1).invoke())
        assertEquals(Unit, ActionThunk(null, 1).invoke())
        assertEquals(1, runs)
    }

    @Test
    fun navActivityHandsOutANewNavigationHandler() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        // Index 2 builds a handler from the activity's navigation model, campaign repository and
        // nav controller, sharing those same instances.
        val handler = ActionThunk(activity, 2).invoke() as NavigationHandler
        assertSame(activity.getNavigationModel(), handler.navigationModel)
        assertSame(activity.campaignRepository, handler.campaignRepository)
        assertSame(activity.navController(), handler.navController)
        // Each invoke builds a new handler rather than returning a cached one.
        assertNotSame(handler, ActionThunk(activity, 2).invoke())
    }

    @Test
    fun settingsScreensT0Runs() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = SettingsFragment()
        // commitNow attaches the fragment synchronously, so its view model exists before index 3
        // runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        ActionThunk(settings, 3).invoke()
        // After one invoke, the view model's dialogRequests holds 1.
        assertEquals(1, settings.viewModel().dialogRequests.value)
    }
}
