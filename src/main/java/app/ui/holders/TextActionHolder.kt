/*
 * Shows a TextActionItem's text and calls the change action when the row is tapped.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.TextActionItem
import menu.TextChangeAction
import rows.ActionRowBinding

class TextActionHolder(
    private val binding: ActionRowBinding,
    private val changeAction: TextChangeAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.actionText as TextView).text = (item as TextActionItem).txt
        // The listener holds no item, so every row bound here runs the same action.
        binding.root.setOnClickListener {
            changeAction()
        }
    }
}
