package app.ui.holders

import android.view.View
import items.ListItem

/**
 * holder with nothing to bind
 */
class EmptyHolder(
    root: View,
) : ItemHolder(root) {
    /**
     * Nothing to bind; rows of this holder ignore the item.
     */
    override fun bind(item: ListItem) {
    }
}
