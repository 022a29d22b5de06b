/*
 * Binds a debug row whose tap calls the injected open action; the item carries nothing it needs.
 */
package app.ui.holders

import androidx.constraintlayout.widget.ConstraintLayout
import debugging.DebugRowBinding
import items.ListItem
import menu.OpenDebugAction

class OpenDebugHolder(
    private val binding: DebugRowBinding,
    private val openDebug: OpenDebugAction,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        // Each bind replaces the previous listener.
        binding.root.setOnClickListener {
            openDebug()
        }
    }
}
