/*
 * Shows a SimpleTextItem's text in the label; any other item type fails the cast.
 */
package app.ui.holders

import app.databinding.HeaderRowBinding
import items.ListItem
import items.SimpleTextItem

class SimpleTextHolder(
    val binding: HeaderRowBinding,
) : ItemHolder(binding.root) {
    override fun bind(item: ListItem) {
        binding.label.text = (item as SimpleTextItem).txt
    }
}
