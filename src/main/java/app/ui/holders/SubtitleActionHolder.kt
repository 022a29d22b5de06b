/*
 * Shows a SubtitleActionItem's text and makes a tap anywhere on the row call the change action,
 * which gets nothing from the item.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.SubtitleActionItem
import rows.ActionRowBinding
import subtitles.SubtitleChangeAction

class SubtitleActionHolder(
    private val binding: ActionRowBinding,
    private val changeAction: SubtitleChangeAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.actionText as TextView).text = (item as SubtitleActionItem).txt
        // Each bind replaces the prior listener.
        binding.root.setOnClickListener {
            changeAction()
        }
    }
}
