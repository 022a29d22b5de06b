package navigation

import androidx.navigation.NavController
import campaign.CampaignRepository
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.navigation.NavViewModel

/** What the activity hands its navigation: itself, its view model, campaign repository and NavController. */
class NavigationHandler(
    val activity: NavActivity,
    val navigationModel: NavViewModel,
    val campaignRepository: CampaignRepository,
    val navController: NavController,
)
