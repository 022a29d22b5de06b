package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rows.aw
import items.ListItem
import items.SubtitleActionItem
import subtitles.SubtitleChangeAction

class SubtitleActionHolder(
    private val binding: aw,
    private val changeAction: SubtitleChangeAction,
) : ItemHolder(binding.a as ConstraintLayout) {
    /**
     * Expects a SubtitleActionItem; other items fail the cast. Each bind replaces the click
     * listener, so a recycled row keeps only one.
     */
    override fun bind(text: ListItem) {
        (binding.b as TextView).text = (text as SubtitleActionItem).txt
        (binding.a as ConstraintLayout).setOnClickListener {
            changeAction()
        }
    }
}
