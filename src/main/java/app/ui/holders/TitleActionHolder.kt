/*
 * Shows a TitleActionItem's text and calls the change action when the row is tapped.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.TitleActionItem
import player.TitleChangeAction
import rows.ActionRowBinding

class TitleActionHolder(
    private val binding: ActionRowBinding,
    private val changeAction: TitleChangeAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.actionText as TextView).text = (item as TitleActionItem).txt
        // The listener holds no item, so every row bound here runs the same action.
        binding.root.setOnClickListener {
            changeAction()
        }
    }
}
