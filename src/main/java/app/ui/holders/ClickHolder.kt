/*
 * Wires a clickable row by setting a ClickItem built from this holder as the root view's click
 * listener.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import clickables.ClickRowBinding
import items.ListItem
import menu.ClickAction

class ClickHolder(
    private val binding: ClickRowBinding,
    val changeAction: ClickAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        // The item argument is never read.
        binding.root.setOnClickListener(ClickItem(this))
    }
}
