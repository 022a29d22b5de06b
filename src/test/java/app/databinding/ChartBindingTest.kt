package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChartBindingTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar)
    private val component = object : j2.b {}
    private fun inflate(layout: Int) = LayoutInflater.from(context).inflate(layout, null)

    @Test
    fun bindingsBuildFromTheirViewsAndArePendingUntilExecuted() {
        val chartRoot = inflate(R.layout.chart_row)
        val chart = ChartBinding(component, chartRoot)
        assertSame(chartRoot.findViewById(R.id.icon_panel), chart.mBinding!!.root)
        assertSame(chartRoot.findViewById(R.id.story_label), chart.mLabel)
        val bare = inflate(R.layout.chart_row) as ViewGroup
        bare.removeView(bare.findViewById(R.id.icon_panel))
        assertNull(ChartBinding(component, bare).mBinding)

        val twoLabel = TwoLabelContentBinding(component, inflate(R.layout.two_label_row))
        twoLabel.mTitle.text = "set elsewhere"
        val footerRoot = inflate(R.layout.story_footer_row)
        val footer = StoryFooterBinding(component, footerRoot)
        assertSame(footerRoot.findViewById(R.id.story_spacer), footer.mSpacer)
        val pending = listOf(chart, twoLabel, StoryBadgeBinding(component, inflate(R.layout.story_badge_row)), footer)
        pending.forEach { assertTrue(it.B()) }
        pending.forEach { it.executePendingBindings(); assertFalse(it.B()) }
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
        idle.forEach { assertFalse(it.B()); it.executePendingBindings(); assertFalse(it.B()) }
    }

    @Test
    fun plainHoldersHoldTheViewsOfTheirRows() {
        val avatar = inflate(R.layout.avatar_row) as androidx.constraintlayout.widget.ConstraintLayout
        val avatarRow = AvatarRowBinding(avatar, avatar.findViewById(R.id.avatar_view),
            avatar.findViewById(R.id.avatar_button), avatar.findViewById(R.id.avatar_label))
        assertSame(avatar, avatarRow.avatar.parent)
        val switch = inflate(R.layout.switch_row) as androidx.constraintlayout.widget.ConstraintLayout
        assertSame(switch, SwitchRowBinding(switch, switch.findViewById(R.id.row_switch)).toggle.parent)
        val header = inflate(R.layout.header_row) as androidx.constraintlayout.widget.ConstraintLayout
        assertSame(header, HeaderRowBinding(header.findViewById(R.id.header_label),
            header.findViewById(R.id.header_button), header).label.parent)
        val card = inflate(R.layout.card_views_row) as androidx.constraintlayout.widget.ConstraintLayout
        assertSame(card, CardViewsHolder(card, card.findViewById(R.id.card_views_title),
            card.findViewById(R.id.card_views_icon), card.findViewById(R.id.card_views_button)).icon!!.parent)
        val frame = inflate(R.layout.compose_frame) as FrameLayout
        assertSame(frame, ComposeFrameBinding(frame, frame.findViewById(R.id.compose_frame_view)).compose.parent)
        assertSame(frame, ComposeFrameHolder(frame, frame.findViewById(R.id.compose_frame_view)).compose.parent)
        val four = inflate(R.layout.four_view_row)
        val holder = FourViewHolder(four.findViewById(R.id.frame_top), four.findViewById(R.id.frame_bottom),
            four.findViewById(R.id.image_start), four.findViewById(R.id.image_end))
        assertEquals(listOf(0, 3), listOf(holder.frameTop, holder.frameBottom).map { (four as ViewGroup).indexOfChild(it) })
    }
}
