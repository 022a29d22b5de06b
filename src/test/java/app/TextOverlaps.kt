/*
 * Test helper that measures a row exactly 360dp wide with unbounded height, lays it out at the
 * origin and compares the bounds of its direct children.
 */
package app

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children

/** Lays a row out 360dp wide; returns each shown text that is drawn over another of its views. */
internal fun textOverlaps(row: ViewGroup): List<String> {
    // dp to px: at density 2.0, 360dp is 720 px, and toInt drops any fraction.
    val width = (360 * row.resources.displayMetrics.density).toInt()
    row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
    row.layout(0, 0, row.measuredWidth, row.measuredHeight)
    // Only direct children that are visible and have a nonzero size count; views nested deeper are
    // not checked.
    val shown = row.children.filter { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }.toList()
    val bounds = { v: View -> Rect(v.left, v.top, v.right, v.bottom) }
    // Each overlap is reported from the text's side, so two overlapping texts appear twice, once
    // as each.
    return shown.filterIsInstance<TextView>().filter { it.text.isNotEmpty() }.flatMap { text ->
        shown.filter { it !== text && Rect.intersects(bounds(text), bounds(it)) }.map { "${text.text} over $it" }
    }
}
