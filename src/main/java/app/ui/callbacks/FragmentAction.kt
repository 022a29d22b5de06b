/*
 * Builds or triggers one of three results chosen by kind: navigating from the debug screen to the
 * feeds destination, creating a StoryAdapter for the interest screen, or mapping a numeric Compose
 * state through StateValueMapper.
 */
package app.ui.callbacks

import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.interest.InterestFragment
import interestactions.InterestAction
import mapping.StateValueMapper
import navutil.FragmentNavigation
import routing.Routes
import stories.StoryAdapter

class FragmentAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                Routes.navigateTo(
                    R.id.feeds_dest,
                    FragmentNavigation.navigator(target as DebugFragment).router(),
                )
                Unit
            }
            1 -> {
                val fragment = target as InterestFragment
                val analytics = fragment.analytics
                fragment.viewModel()
                val onClick = InterestAction(fragment, 0)
                val adProvider = fragment.adProvider
                // The adapter is returned, not attached, and its click handler is InterestAction
                // kind 0 on the same fragment.
                StoryAdapter(analytics, "", onClick, adProvider, fragment.lifecycleScope)
            }
            else -> StateValueMapper.fromValue(((target as State<*>).value as Number).toInt())
        }
    }
}
