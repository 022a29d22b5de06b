/*
 * The item is captured when the listener is made, so a tap opens that item, whatever view was
 * clicked.
 */
package app.ui.holders

import android.view.View
import items.WebLinkItem

/** Tap listener of a web link row: hands the bound item to the holder's action. */
class OpenWebClick(private val holder: WebLinkHolder, private val item: WebLinkItem) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.openWeb(item)
    }
}
