/*
 * Keeps a platform WindowInsets so the app reads system window insets through one type and
 * rebuilds them through a Builder chosen per API level. Api29Builder and its Api30 and Api34
 * subclasses all use the platform WindowInsets.Builder seeded with the wrapped insets;
 * LegacyBuilder swaps in a replaced copy on each call. Both return a new wrapper from build and
 * leave the source wrapper untouched. The getters read the deprecated system window inset
 * accessors, which is why deprecation warnings are suppressed for the whole class.
 */
package viewcompat

import android.view.View
import android.view.WindowInsets
import graphics.InsetValues

/** A window's insets as the app reads and rebuilds them, over the platform [WindowInsets]. */
@Suppress("DEPRECATION")
class WindowInsetsWrapper private constructor(private val insets: WindowInsets) {
    fun getSystemWindowInsetLeft(): Int = insets.systemWindowInsetLeft
    fun getSystemWindowInsetTop(): Int = insets.systemWindowInsetTop
    fun getSystemWindowInsetRight(): Int = insets.systemWindowInsetRight
    fun getSystemWindowInsetBottom(): Int = insets.systemWindowInsetBottom
    /**
     * Always returns the wrapped object itself, which is never null here despite the nullable
     * return type.
     */
    fun toWindowInsets(): WindowInsets? = insets

    /** Builds a copy of some insets with other system window insets. */
    interface Builder {
        fun setSystemWindowInsets(values: InsetValues)
        fun build(): WindowInsetsWrapper
    }

    /** API 29 and up: the platform builder, seeded with the given insets. */
    open class Api29Builder(insets: WindowInsetsWrapper) : Builder {
        /**
         * Seeding the builder from the source insets carries every other inset type over, so only
         * the system window insets change.
         */
        private val builder = WindowInsets.Builder(insets.insets)

        override fun setSystemWindowInsets(values: InsetValues) {
            builder.setSystemWindowInsets(values.toPlatformInsets())
        }

        override fun build(): WindowInsetsWrapper = WindowInsetsWrapper(builder.build())
    }

    /**
     * Adds nothing to Api29Builder; this and Api34Builder behave exactly like it.
     */
    open class Api30Builder(insets: WindowInsetsWrapper) : Api29Builder(insets)

    class Api34Builder(insets: WindowInsetsWrapper) : Api30Builder(insets)

    /** Before API 29: the system window insets are replaced on a copy. */
    class LegacyBuilder(private var insets: WindowInsetsWrapper) : Builder {
        /**
         * replaceSystemWindowInsets gives a new WindowInsets, so each call rewraps it and build
         * sees only the latest; setting (0, 24, 0, 48) then (0, 0, 0, 0) builds all zeros.
         */
        override fun setSystemWindowInsets(values: InsetValues) {
            insets = WindowInsetsWrapper(
                insets.insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom)
            )
        }

        /**
         * Returns the very wrapper passed in when setSystemWindowInsets was never called.
         */
        override fun build(): WindowInsetsWrapper = insets
    }

    /**
     * wrap ignores the view and wraps the insets as they are.
     */
    companion object {
        /** Wraps the insets dispatched to [view]. */
        @JvmStatic
        fun wrap(view: View?, insets: WindowInsets): WindowInsetsWrapper = WindowInsetsWrapper(insets)
    }
}
