/*
 * Fires on every checked change, including ones made by setChecked in code. It passes the captured
 * item and the new state to holder.changeAction.
 */
package app.ui.holders

import android.widget.CompoundButton
import items.SwitchItem

/** Reports a switch row's new state for its bound item to the holder's action. */
class SwitchChangeListener(private val holder: SwitchHolder, private val item: SwitchItem) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        holder.changeAction(item, isChecked)
    }
}
