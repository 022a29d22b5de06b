package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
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
            // The label is a fixed string resource read through the row's context, so the bound
            // item is never used.
            this.text = (binding.root as ConstraintLayout).context.getString(2132017639)
        }
        (binding.root as ConstraintLayout).setOnClickListener {
            open()
        }
    }
}
