package app.ui.holders

import items.ListItem
import items.SwitchChangeAction
import items.SwitchItem
import app.databinding.SwitchRowBinding

class SwitchHolder(
    private val binding: SwitchRowBinding,
    val changeAction: SwitchChangeAction,
) : ItemHolder(binding.root) {
    /**
     * Expects a SwitchItem; any other ListItem fails the cast.
     */
    override fun bind(item: ListItem) {
        binding.toggle.apply {
            this.text = (item as SwitchItem).txt
            // The last item's listener is dropped and this one attached only after isChecked is
            // set, so no listener is told about the bound state.
            setOnCheckedChangeListener(null)
            isChecked = item.isChecked
            setOnCheckedChangeListener(
                SwitchChangeListener(
                    this@SwitchHolder,
                    item,
                ),
            )
        }
    }
}
