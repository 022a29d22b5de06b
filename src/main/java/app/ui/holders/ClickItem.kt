/*
 * Forwards any tap to holder.changeAction(), whatever view was tapped.
 */
package app.ui.holders

import android.view.View

/** Tap listener of a click row: runs the holder's action. */
class ClickItem(private val holder: ClickHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.changeAction()
    }
}
