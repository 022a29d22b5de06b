/*
 * Inflates each row layout under a Material Components theme and builds its generated binding
 * directly with an empty DataBindingComponent. It checks which views the bindings take, that a
 * missing included part gives a null nested binding, and which bindings report pending work before
 * and after executing.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartBindingTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val component = object : androidx.databinding.DataBindingComponent {}
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun bindingsBuildFromTheirViewsAndArePendingUntilExecuted() {
        val chartRoot = inflate(R.layout.chart_row)
        val chart = ChartBinding(component, chartRoot)
        // The nested binding's root is the included icon panel, and mLabel is the story label
        // view.
        assertSame(chartRoot.findViewById(R.id.icon_panel), chart.mBinding!!.root)
        assertSame(chartRoot.findViewById(R.id.story_label), chart.mLabel)
        val bare = inflate(R.layout.chart_row) as ViewGroup
        // Without the included panel the nested binding is null rather than an error.
        bare.removeView(bare.findViewById(R.id.icon_panel))
        assertNull(ChartBinding(component, bare).mBinding)

        val twoLabel = TwoLabelContentBinding(component, inflate(R.layout.two_label_row))
        // Text set before executing is replaced by the binding's own value, an empty string here.
        twoLabel.mTitle.text = "set elsewhere"
        val footer = StoryFooterBinding(component, inflate(R.layout.story_footer_row))
        val pending = listOf(chart, twoLabel, StoryBadgeBinding(component, inflate(R.layout.story_badge_row)), footer)
        // Freshly built bindings start pending, and one execute clears the flag.
        pending.forEach { assertTrue(it.hasPendingBindings()) }
        pending.forEach { it.executePendingBindings(); assertFalse(it.hasPendingBindings()) }
        assertEquals("", twoLabel.mTitle.text.toString())

        val web = inflate(R.layout.web_view_row)
        val card = inflate(R.layout.compose_card_row)
        val idle = listOf(
            ProgressBinding(component, inflate(R.layout.progress_row), 0),
            WebViewBinding(component, web, web.findViewById(R.id.web_progress), web.findViewById(R.id.web_view)),
            ComposeCardBinding(component, card, card.findViewById(R.id.compose_card_view),
                card.findViewById(R.id.compose_card_container), card.findViewById(R.id.compose_card_content),
                card.findViewById(R.id.compose_card_label)),
        )
        // These bindings never report pending work, before or after executing.
        idle.forEach { assertFalse(it.hasPendingBindings()); it.executePendingBindings(); assertFalse(it.hasPendingBindings()) }
    }
}
