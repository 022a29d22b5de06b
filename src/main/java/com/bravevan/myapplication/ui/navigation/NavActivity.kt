/*
 * Launcher activity that sets activity_nav as its content and exposes the NavHostFragment's
 * controller. navVm and getNavigationModel return the same activity-scoped view model, which
 * outlives configuration changes.
 */
package com.bravevan.myapplication.ui.navigation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import campaign.CampaignRepository
import com.bravevan.myapplication.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The launcher activity: hosts the app's screens in fragmentContainerView, on main_nav_graph. */
class NavActivity : AppCompatActivity() {
    /** Runs the main component's setup when one is set (DispatchAction). */
    var mainComponentHolder: (() -> Any?)? = null

    /**
     * A new repository is made per activity instance, so unlike the view model it does not survive
     * recreation.
     */
    val campaignRepository = CampaignRepository()

    private val navModel: NavViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nav)
    }

    fun navVm(): NavViewModel = navModel

    fun getNavigationModel(): NavViewModel = navModel

    /** The NavController of the screens' host. */
    fun navController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
}

/** NavActivity's view model: refresh() counts a request to load the screens' content again. */
class NavViewModel : ViewModel() {
    /**
     * Each refresh() adds one, but a slow collector may see only the latest count; for example,
     * two quick calls can arrive as a jump from 0 to 2.
     */
    val refreshes = MutableStateFlow(0)

    fun refresh() {
        refreshes.value++
    }
}
