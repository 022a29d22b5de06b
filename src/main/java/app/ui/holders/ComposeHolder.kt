/*
 * Hosts Compose content in a list row: each bind sets the ComposeView's content to the preferences
 * screen inside the app theme.
 */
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
    private val preferences: Preferences,
    private val analytics: Analytics,
) : ItemHolder(binding.root as ComposeView) {
    override fun bind(item: ListItem) {
        (binding.composeView as ComposeView).setContent {
            AppTheme {
                // Both arguments come from the constructor, so every bound row shows the same
                // content whatever the item.
                PreferencesContent(preferences, analytics)
            }
        }
    }
}
