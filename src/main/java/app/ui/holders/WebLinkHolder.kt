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
        // Expects a WebLinkItem; anything else fails the cast. The click listener receives this
        // holder and the bound item.
        val web = item as WebLinkItem
        (binding.textTitle as TextView).text = web.text
        (binding.root as ConstraintLayout).setOnClickListener(
            OpenWebClick(this@WebLinkHolder, item),
        )
    }
}
