package app.ui.holders

import androidx.compose.ui.platform.ComposeView
import composables.ComposeRowBinding
import items.ListItem
import prefs.Preferences
import screens.PreferencesContent
import theme.AppTheme
import tracking.Analytics

/**
 * view holder showing compose content
 */
class ComposeHolder(
    private val binding: ComposeRowBinding,
    preferences: Preferences,
    analytics: Analytics,
) : ItemHolder(binding.root as ComposeView) {
    private val preferences = preferences
    private val analytics = analytics
    override fun bind(items: ListItem) {
        val view = binding.composeView as ComposeView
        // Replaces the composition on every bind. The content depends only on the preferences and
        // analytics given at construction, never on the item.
        view.setContent {
            AppTheme {
                PreferencesContent(preferences, analytics)
            }
        }
    }
}
