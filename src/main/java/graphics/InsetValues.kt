/*
 * Holds four pixel insets as a data class and turns them into platform Insets on demand; of is a
 * static factory that mirrors the constructor for Java callers.
 */
package graphics

import android.graphics.Insets

/** Left, top, right and bottom insets in pixels. */
data class InsetValues(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun toPlatformInsets(): Insets = Insets.of(left, top, right, bottom)

    companion object {
        @JvmStatic
        fun of(left: Int, top: Int, right: Int, bottom: Int) = InsetValues(left, top, right, bottom)
    }
}
