package app.ui.holders

import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.SwitchChangeAction
import items.SwitchItem
import app.databinding.SwitchRowBinding

class SwitchHolder(
    private val binding: SwitchRowBinding,
    val changeAction: SwitchChangeAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    /**
     * Expects a SwitchItem; any other ListItem fails the cast.
     */
    override fun bind(text: ListItem) {
        (binding.toggle as Switch).apply {
            this.text = (text as SwitchItem).txt
            // The last item's listener is dropped and this one attached only after isChecked is
            // set, so no listener is told about the bound state.
            setOnCheckedChangeListener(null)
            isChecked = text.asActive
            setOnCheckedChangeListener(
                SwitchChangeListener(
                    this@SwitchHolder,
                    text,
                ),
            )
        }
    }
}
