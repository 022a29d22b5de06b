/*
 * Shows a PairItem's two texts as one line.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import items.ListItem
import items.PairItem
import rows.PairRowBinding

class PairHolder(
    internal val binding: PairRowBinding,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.pairText as TextView).apply {
            // Joins both sides with one space: "Left" and "Right" give "Left Right".
            this.text = (item as PairItem).leftTxt + " " + item.rightTxt
        }
    }
}
