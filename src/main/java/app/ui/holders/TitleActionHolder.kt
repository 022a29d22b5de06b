package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rows.aw
import items.ListItem
import items.TitleActionItem
import player.TitleChangeAction

class TitleActionHolder(
    private val binding: aw,
    private val changeAction: TitleChangeAction,
) : ItemHolder(binding.a as ConstraintLayout) {
    /**
     * Expects a TitleActionItem; any other ListItem fails the cast. Each bind replaces the
     * previous click listener.
     */
    override fun bind(text: ListItem) {
        (binding.b as TextView).text = (text as TitleActionItem).txt
        (binding.a as ConstraintLayout).setOnClickListener {
            changeAction()
        }
    }
}
