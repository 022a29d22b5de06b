package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.HeaderRowBinding
import items.ListItem
import items.SimpleTextItem

class SimpleTextHolder(
    val binding: HeaderRowBinding,
) : ItemHolder(binding.root as ConstraintLayout) {
    /**
     * Expects a SimpleTextItem; this header row sets no click handling.
     */
    override fun bind(text: ListItem) {
        (binding.label as TextView).text = (text as SimpleTextItem).txt
    }
}
