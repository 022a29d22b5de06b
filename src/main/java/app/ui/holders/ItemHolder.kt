/*
 * Base holder that passes root to RecyclerView as itemView; each subclass implements bind.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import items.ListItem

/** A settings list row over its root view; bind shows the item on the row. */
abstract class ItemHolder(root: View) : RecyclerView.ViewHolder(root) {
    abstract fun bind(item: ListItem)
}
