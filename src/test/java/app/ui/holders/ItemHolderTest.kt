/*
 * Exercises the view-based list row holders. Each test inflates a row layout in a themed context,
 * wraps it in its binding, binds items and reads back the text shown or the taps recorded. The use
 * helper always binds an item and then clicks the row, so each holder is driven through bind
 * followed by click. The taps list collects whatever each holder's callback reports, in call
 * order.
 */
package app.ui.holders

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.R
import app.databinding.AvatarRowBinding
import app.databinding.HeaderRowBinding
import clickables.ClickRowBinding
import debugging.DebugRowBinding
import items.AvatarItem
import items.ListItem
import items.PairItem
import items.SimpleTextItem
import items.SubtitleActionItem
import items.TextActionItem
import items.TitleActionItem
import items.WebLinkItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import android.graphics.Canvas
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rows.ActionRowBinding
import rows.PairRowBinding
import rows.TextRowBinding

@RunWith(RobolectricTestRunner::class)
class ItemHolderTest {
    /**
     * Layouts are inflated through this Material DayNight theme rather than through the bare
     * application context.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext(),
        com.google.android.material.R.style.Theme_MaterialComponents_DayNight,
    )
    /**
     * One list per test instance. tapsCallTheRowsAction compares its full contents, so the order
     * in which holders are used there matters.
     */
    private val taps = mutableListOf<Any>()

    /**
     * Passing a parent with attachToRoot false gives the root the layout params declared in the
     * XML. emptyRowBindsNothing relies on that MATCH_PARENT width.
     */
    private fun row(layout: Int): View = LayoutInflater.from(context).inflate(layout, FrameLayout(context), false)

    private fun textRow() = row(R.layout.text_row).let { TextRowBinding(it, it.requireViewById(R.id.textTitle)) }

    private fun avatarRow() = row(R.layout.avatar_row).let {
        AvatarRowBinding(it as ConstraintLayout, it.requireViewById(R.id.avatar_view), it.requireViewById(R.id.avatar_button), it.requireViewById(R.id.avatar_label))
    }

    private fun actionRow() = row(R.layout.action_row).let { ActionRowBinding(it, it.requireViewById(R.id.actionText)) }

    /** Binds each item in turn and taps the row; returns the text it showed for each. */
    private fun use(holder: ItemHolder, text: View?, vararg items: ListItem) = items.map {
        // Clicking right after each bind means the callback sees the item just bound. With a null
        // text view, the mapped value is the string null, which callers that only count taps
        // ignore.
        holder.bind(it)
        holder.itemView.performClick()
        (text as TextView?)?.text.toString()
    }

    @Test
    fun textRowsShowTheirItemsText() {
        val pair = row(R.layout.pair_row).let { PairRowBinding(it, it.requireViewById(R.id.pairText)) }
        // Pair rows join both halves with one space, so A and B show as A B.
        assertEquals(listOf("A B", "Font size Large"), use(PairHolder(pair), pair.pairText, PairItem("A", "B"), PairItem("Font size", "Large")))
        val sub = actionRow()
        // The three action holders share the action_row layout and show the item's single string
        // unchanged.
        assertEquals(listOf("Off", "English"), use(SubtitleActionHolder(sub) {}, sub.actionText, SubtitleActionItem("Off"), SubtitleActionItem("English")))
        val txt = actionRow()
        assertEquals(listOf("Small", "Large"), use(TextActionHolder(txt) {}, txt.actionText, TextActionItem("Small"), TextActionItem("Large")))
        val title = actionRow()
        assertEquals(listOf("Top", "Sport"), use(TitleActionHolder(title) {}, title.actionText, TitleActionItem("Top"), TitleActionItem("Sport")))
        val web = textRow()
        // Web link rows put the item's name in the title view.
        assertEquals(listOf("Privacy", "Terms"), use(WebLinkHolder(web) {}, web.textTitle, WebLinkItem("Privacy"), WebLinkItem("Terms")))
        // HeaderRowBinding takes the label and button before the root, unlike the other bindings
        // built here.
        val header = row(R.layout.header_row).let { HeaderRowBinding(it.requireViewById(R.id.header_label), it.requireViewById(R.id.header_button), it as ConstraintLayout) }
        assertEquals(listOf("General", "About"), use(SimpleTextHolder(header), header.label, SimpleTextItem("General"), SimpleTextItem("About")))
        val avatar = avatarRow()
        val holder = AvatarHolder(avatar) {}
        // For each name, the label keeps the full text while the avatar draws an initials string.
        // A two-word name gives its first two letters, a two-letter name stays as is, and a single
        // letter stays one letter, as the expected pairs below show.
        val initials = listOf("Jane Doe", "JD", "Q").map { txt ->
            holder.bind(AvatarItem(txt))
            // A bare Canvas lets Robolectric's shadow record the drawText calls; event 0 is the
            // first text the avatar drew.
            val canvas = Canvas()
            avatar.avatar.draw(canvas)
            avatar.label.text.toString() to shadowOf(canvas).getDrawnTextEvent(0).text
        }
        assertEquals(listOf("Jane Doe" to "Ja", "JD" to "JD", "Q" to "Q"), initials)
        // After the last bind, textOverlaps on the avatar root must report no overlapping text
        // views.
        assertEquals(emptyList<String>(), app.textOverlaps(avatar.mRoot))
        val two = arrayOf<ListItem>(TextActionItem("x"), WebLinkItem("y"))
        val help = textRow()
        // Help, support and open rows show a fixed label whatever item they get, so two different
        // items give the same text.
        assertEquals(listOf("Help", "Help"), use(HelpHolder(help) {}, help.textTitle, *two))
        val support = textRow()
        assertEquals(listOf("Support", "Support"), use(SupportHolder(support) {}, support.textTitle, *two))
        val open = textRow()
        assertEquals(listOf("Open", "Open"), use(OpenHolder(open) {}, open.textTitle, *two))
    }

    @Test
    fun tapsCallTheRowsAction() {
        // Each holder below is driven with two items, so each name is expected twice in taps.
        val two = arrayOf<ListItem>(TextActionItem("x"), TitleActionItem("y"))
        val avatar = avatarRow()
        val holder = AvatarHolder(avatar) { taps += "avatar" }
        for (txt in listOf("Jane Doe", "JD")) {
            holder.bind(AvatarItem(txt))
            // Avatar taps go through the button rather than the row, so use is not called here.
            avatar.button.performClick()
        }
        use(ClickHolder(ClickRowBinding(row(R.layout.click_row))) { taps += "click" }, null, *two)
        use(OpenDebugHolder(DebugRowBinding(row(R.layout.debug_row))) { taps += "debug" }, null, *two)
        use(HelpHolder(textRow()) { taps += "help" }, null, *two)
        use(SupportHolder(textRow()) { taps += "support" }, null, *two)
        use(OpenHolder(textRow()) { taps += "open" }, null, *two)
        use(SubtitleActionHolder(actionRow()) { taps += "subtitle" }, null, SubtitleActionItem("a"), SubtitleActionItem("b"))
        use(TextActionHolder(actionRow()) { taps += "text" }, null, TextActionItem("a"), TextActionItem("b"))
        use(TitleActionHolder(actionRow()) { taps += "title" }, null, TitleActionItem("a"), TitleActionItem("b"))
        // The web link callback receives the item itself, so taps ends with the two items rather
        // than with a name.
        use(WebLinkHolder(textRow()) { taps += it }, null, WebLinkItem("Privacy"), WebLinkItem("Terms"))
        val names = listOf("avatar", "click", "debug", "help", "support", "open", "subtitle", "text", "title")
        // Each name is doubled in call order, then the two web link items follow. The expected
        // list builds new WebLinkItem instances, so the comparison goes by their equals.
        assertEquals(names.flatMap { listOf(it, it) } + listOf(WebLinkItem("Privacy"), WebLinkItem("Terms")), taps)
    }

    @Test
    fun emptyRowBindsNothing() {
        // Binding two different items must leave the empty row untouched: no click listener, still
        // visible, and still matching its parent's width.
        val root = row(R.layout.empty_row)
        val holder = EmptyHolder(root)
        holder.bind(TextActionItem("x"))
        holder.bind(WebLinkItem("y"))
        assertFalse(root.hasOnClickListeners())
        assertEquals(View.VISIBLE, root.visibility)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.layoutParams.width)
    }
}
