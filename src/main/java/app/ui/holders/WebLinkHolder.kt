/*
 * Shows a WebLinkItem's text as the row title and hands the tap to an OpenWebClick listener.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.WebLinkItem
import rows.TextRowBinding
import web.OpenWebAction

/**
 * display web links
 */
class WebLinkHolder(
    private val binding: TextRowBinding,
    val openWeb: OpenWebAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.textTitle as TextView).text = (item as WebLinkItem).text
        // The listener gets both this holder, whose openWeb is public, and the bound item.
        binding.root.setOnClickListener(
            OpenWebClick(this@WebLinkHolder, item),
        )
    }
}
