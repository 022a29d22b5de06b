package app.ui.callbacks

import I0.g0_2
import android.content.Intent
import android.os.Bundle
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.setting.SettingsFragment
import n0.S0_2
import navigation.ArticleFragment
import nl.adaptivity.xmlutil.SimpleNamespaceContext
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import story.StoryFragment

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {
    @Test
    fun debugEditTextNullToast() {
        val debug = launch<DebugFragment>().screen
        debug.loadingDialog.show()
        ResultHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertEquals("Edit text is null", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storySharesItsLink() {
        val link = "https://example.com/story/1"
        val story = launch<StoryFragment>(Bundle().apply { putString("link", link) }).screen
        ResultHandler(story, 1)(null)
        val chooser = shadowOf(story.requireActivity()).nextStartedActivity
        assertEquals("Share story", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun articleClosesAndSettingsOpensAlerts() {
        val article = launch<ArticleFragment>().screen
        ResultHandler(article, 2)(Unit)
        assertTrue(article.requireActivity().isFinishing)

        val settings = launch<SettingsFragment>()
        ResultHandler(settings.screen, 3)(Unit)
        assertEquals("ALERTS", settings.nav.currentDestination!!.route)
    }

    @Test
    fun serializerLayerAndNamespaceBranches() {
        assertNull(ResultHandler(null, 4)(listOf(1)))
        assertThrows(ClassCastException::class.java) { ResultHandler(null, 4)("not a list") }
        for (value in listOf<Number>(2, 0.5)) {
            val layer = g0_2()
            ResultHandler(S0_2(value), 5)(layer)
            assertEquals(value.toFloat(), layer.value)
        }
        val namespaces = SimpleNamespaceContext(arrayOf<CharSequence>("a", "b"), arrayOf<CharSequence>("urn:a", "urn:b"))
        assertEquals("urn:a", ResultHandler(namespaces, 6)(0))
        assertEquals("urn:b", ResultHandler(namespaces, 6)(1))
    }
}
