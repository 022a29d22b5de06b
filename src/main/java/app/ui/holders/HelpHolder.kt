package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import help.OpenHelpAction
import items.ListItem
import rows.TextRowBinding

/**
 * display help link
 */
class HelpHolder(
    private val binding: TextRowBinding,
    private val open: OpenHelpAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.textTitle as TextView).apply {
            // The label is a fixed string resource read through the row's context, so the bound
            // item is never used.
            this.text = (binding.root as ConstraintLayout).context.getString(2132017648)
        }
        (binding.root as ConstraintLayout).setOnClickListener {
            open()
        }
    }
}
