/*
 * Fixed colours that ignore light and dark mode, so these screens look the same in both.
 */
package theme

import androidx.compose.ui.graphics.Color

/** Colours of the subscribe screens, drawn on the purple_500 background. */
object AppColors {
    val primary = Color.White
    val onPrimary = Color(0xFF6200EE)
    val border = Color(0xFF3700B3)
}
