package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rows.aw
import items.ListItem
import items.TextActionItem
import menu.TextChangeAction

class TextActionHolder(
    private val binding: aw,
    private val changeAction: TextChangeAction,
) : ItemHolder(binding.a as ConstraintLayout) {
    /**
     * Expects a TextActionItem; any other ListItem fails the cast. Each bind replaces the previous
     * click listener.
     */
    override fun bind(text: ListItem) {
        (binding.b as TextView).text = (text as TextActionItem).txt
        (binding.a as ConstraintLayout).setOnClickListener {
            changeAction()
        }
    }
}
