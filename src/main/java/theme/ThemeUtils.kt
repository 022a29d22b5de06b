/*
 * Reads one colour attribute from the given context's theme.
 */
package theme

import android.content.Context
import android.graphics.Color

object ThemeUtils {
    /** The theme's link colour (android:textColorLink), so links follow light or dark mode. */
    @JvmStatic
    fun linkColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorLink))
        try {
            // Falls back to Color.BLUE when the theme does not set the attribute, and the finally
            // block recycles the TypedArray even if the read throws.
            return attrs.getColor(0, Color.BLUE)
        } finally {
            attrs.recycle()
        }
    }
}
