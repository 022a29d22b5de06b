package app.ui.holders

import android.widget.Switch
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.SwitchChangeAction
import items.SwitchItem
import toggles.SwitchRowBinding

class SwitchHolder(
    private val binding: SwitchRowBinding,
    val changeAction: SwitchChangeAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    /**
     * Expects a SwitchItem; any other ListItem fails the cast.
     */
    override fun bind(text: ListItem) {
        (binding.switchText as Switch).apply {
            this.text = (text as SwitchItem).txt
            isChecked = text.asActive
            // Attached only after isChecked is set, so this item's listener is not told about the
            // bound state.
            setOnCheckedChangeListener(
                SwitchChangeListener(
                    this@SwitchHolder,
                    text,
                ),
            )
        }
    }
}
