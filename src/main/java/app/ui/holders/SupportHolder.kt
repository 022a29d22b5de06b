/*
 * Shows a fixed support row: the title comes from a string resource and a row tap calls the open
 * action.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import items.ListItem
import rows.TextRowBinding
import support.OpenSupportAction

/**
 * display support link
 */
class SupportHolder(
    private val binding: TextRowBinding,
    private val open: OpenSupportAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.textTitle as TextView).apply {
            // Looked up through the root view's context on each bind; the item is ignored.
            this.text = binding.root.context.getString(R.string.settings_support_row)
        }
        binding.root.setOnClickListener {
            open()
        }
    }
}
