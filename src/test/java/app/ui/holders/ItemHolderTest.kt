package app.ui.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.R
import clickables.ClickRowBinding
import com.google.android.gms.internal.ads.aw
import com.google.android.gms.internal.measurement.C_2
import debugging.DebugRowBinding
import items.ListItem
import items.PairItem
import items.SubtitleActionItem
import items.TextActionItem
import items.TitleActionItem
import items.WebLinkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rows.TextRowBinding

@RunWith(RobolectricTestRunner::class)
class ItemHolderTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val taps = mutableListOf<Any>()

    private fun row(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    private fun textRow() = row(R.layout.text_row).let { TextRowBinding(it, it.findViewById<View>(R.id.textTitle)!!) }

    private fun actionRow() = row(R.layout.action_row).let { aw(it, it.findViewById<View>(R.id.actionText)!!) }

    /** Binds each item in turn and taps the row; returns the text it showed for each. */
    private fun use(holder: ItemHolder, text: View?, vararg items: ListItem) = items.map {
        holder.bind(it)
        holder.itemView.performClick()
        (text as TextView?)?.text.toString()
    }

    @Test
    fun textRowsShowTheirItemsText() {
        val pair = row(R.layout.pair_row).let { C_2(it, it.findViewById<View>(R.id.pairText)!!) }
        assertEquals(listOf("A B", "Font size Large"), use(PairHolder(pair), pair.b, PairItem("A", "B"), PairItem("Font size", "Large")))
        val sub = actionRow()
        assertEquals(listOf("Off", "English"), use(SubtitleActionHolder(sub) {}, sub.b, SubtitleActionItem("Off"), SubtitleActionItem("English")))
        val txt = actionRow()
        assertEquals(listOf("Small", "Large"), use(TextActionHolder(txt) {}, txt.b, TextActionItem("Small"), TextActionItem("Large")))
        val title = actionRow()
        assertEquals(listOf("Top", "Sport"), use(TitleActionHolder(title) {}, title.b, TitleActionItem("Top"), TitleActionItem("Sport")))
        val web = textRow()
        assertEquals(listOf("Privacy", "Terms"), use(WebLinkHolder(web) {}, web.textTitle, WebLinkItem("Privacy"), WebLinkItem("Terms")))
        val two = arrayOf<ListItem>(TextActionItem("x"), WebLinkItem("y"))
        val help = textRow()
        assertEquals(listOf("Help", "Help"), use(HelpHolder(help) {}, help.textTitle, *two))
        val support = textRow()
        assertEquals(listOf("Support", "Support"), use(SupportHolder(support) {}, support.textTitle, *two))
        val open = textRow()
        assertEquals(listOf("Open", "Open"), use(OpenHolder(open) {}, open.textTitle, *two))
    }

    @Test
    fun tapsCallTheRowsAction() {
        val two = arrayOf<ListItem>(TextActionItem("x"), TitleActionItem("y"))
        use(ClickHolder(ClickRowBinding(row(R.layout.click_row))) { taps += "click" }, null, *two)
        use(OpenDebugHolder(DebugRowBinding(row(R.layout.debug_row))) { taps += "debug" }, null, *two)
        use(HelpHolder(textRow()) { taps += "help" }, null, *two)
        use(SupportHolder(textRow()) { taps += "support" }, null, *two)
        use(OpenHolder(textRow()) { taps += "open" }, null, *two)
        use(SubtitleActionHolder(actionRow()) { taps += "subtitle" }, null, SubtitleActionItem("a"), SubtitleActionItem("b"))
        use(TextActionHolder(actionRow()) { taps += "text" }, null, TextActionItem("a"), TextActionItem("b"))
        use(TitleActionHolder(actionRow()) { taps += "title" }, null, TitleActionItem("a"), TitleActionItem("b"))
        use(WebLinkHolder(textRow()) { taps += it }, null, WebLinkItem("Privacy"), WebLinkItem("Terms"))
        val names = listOf("click", "debug", "help", "support", "open", "subtitle", "text", "title")
        assertEquals(names.flatMap { listOf(it, it) } + listOf(WebLinkItem("Privacy"), WebLinkItem("Terms")), taps)
    }

    @Test
    fun emptyRowBindsNothing() {
        val root = row(R.layout.empty_row)
        val holder = EmptyHolder(root)
        holder.bind(TextActionItem("x"))
        holder.bind(WebLinkItem("y"))
        assertFalse(root.hasOnClickListeners())
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.layoutParams.width)
    }
}
