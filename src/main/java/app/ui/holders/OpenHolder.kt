/*
 * Shows a fixed row whose title comes from a string resource and whose tap calls the plain lambda
 * given at construction.
 */
package app.ui.holders

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravevan.myapplication.R
import items.ListItem
import rows.TextRowBinding

class OpenHolder(
    private val binding: TextRowBinding,
    private val open: () -> Unit,
) : ItemHolder(binding.root as ConstraintLayout) {
    override fun bind(item: ListItem) {
        (binding.textTitle as TextView).apply {
            this.text = binding.root.context.getString(R.string.settings_open_row)
        }
        // The lambda runs on each tap of the whole row.
        binding.root.setOnClickListener {
            open()
        }
    }
}
