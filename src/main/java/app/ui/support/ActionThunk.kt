/*
 * Packs several unrelated zero-argument callbacks into one function type, casting target to
 * whatever the chosen body needs. Cases 0 and 3 run for their side effects and return Unit. Case 1
 * invokes target as a function when it is not null. Case 2 returns a new NavigationHandler built
 * from an activity, and any other index returns target's array as a list.
 */
package app.ui.support

import android.view.View
import app.databinding.ErrorStateBinding
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.setting.SettingsFragment
import navigation.NavigationHandler

// caseIndex selects which of the bundled callback bodies runs.
class ActionThunk(private val target: Any?, private val caseIndex: Int): () -> Any? {
    override fun invoke(): Any? {
        // A target whose type does not fit its case fails here with ClassCastException.
        return when (caseIndex) {
            0 -> {
                ((target as NodeChangeTracker).addedNodes as ErrorStateBinding).statusView.setVisibility(View.GONE)
                Unit
            }
            1 -> {
                (target as (() -> Any?)?)?.invoke()
                Unit
            }
            2 -> {
                val activity = target as NavActivity
                NavigationHandler(
                    activity,
                    activity.getNavigationModel(),
                    activity.campaignRepository,
                    activity.navController()
                )
            }
            3 -> {
                (target as SettingsFragment).showConfirmationDialog()
                Unit
            }
            else -> (target as Array<Any?>).asList()
        }
    }
}
