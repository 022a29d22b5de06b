/*
 * Checks that the switch row holder shows each bound item's title and checked state without
 * reporting anything. Only clicks on the toggle reach the callback, paired with the item bound
 * last and the new state.
 */
package app.ui.holders

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.R
import app.databinding.SwitchRowBinding
import items.SwitchItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchHolderTest {
    @Test
    fun switchRowShowsItsStateAndReportsOnlyUserChanges() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = LayoutInflater.from(context).inflate(R.layout.switch_row, FrameLayout(context), false) as ConstraintLayout
        val binding = SwitchRowBinding(root, root.requireViewById(R.id.row_switch))
        val reports = mutableListOf<Pair<SwitchItem, Boolean>>()
        val holder = SwitchHolder(binding) { item, on -> reports += item to on }
        val alerts = SwitchItem("Alerts", true)
        val news = SwitchItem("News", false)
        // Binding sets isChecked from the item, and reports must stay empty. So state set by bind
        // is not forwarded, only user clicks are.
        val shown = listOf(alerts, news).map {
            holder.bind(it)
            binding.toggle.text.toString() to binding.toggle.isChecked
        }
        assertEquals(listOf("Alerts" to true, "News" to false), shown)
        assertEquals(emptyList<Any>(), reports)
        // Two clicks flip the switch on and then off while news is bound, giving news to true and
        // then news to false.
        binding.toggle.performClick()
        binding.toggle.performClick()
        assertEquals(listOf(news to true, news to false), reports)
    }
}
