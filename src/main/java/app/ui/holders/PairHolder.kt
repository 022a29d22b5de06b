package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import rows.C_2
import items.ListItem
import items.PairItem

class PairHolder(
    internal val binding: C_2,
) : ItemHolder(binding.a as ConstraintLayout) {
    override fun bind(text: ListItem) {
        (binding.b as TextView).apply {
            // The two parts are joined with one space: leftTxt "A" and rightTxt "B" show "A B".
            this.text = (text as PairItem).leftTxt + " " + text.rightTxt
        }
    }
}
