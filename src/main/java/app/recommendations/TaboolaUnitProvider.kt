/*
 * Creates a Taboola classic recommendation unit for an article URL. It builds the unit on an
 * article-type page with the host context and listener, sets page-level extra properties, and
 * starts fetching content before returning the unit to the caller.
 */
package app.recommendations

import adlisteners.UnitListener
import ads.UnitProvider
import com.bravevan.domain.model.newStory.StoryItem
import com.taboola.android.TBLClassicPage
import com.taboola.android.TBLClassicUnit
import com.taboola.android.Taboola
import host.HostContext
import java.util.HashMap
import subscriptions.Subscriptions
import theme.ThemeUtils

class TaboolaUnitProvider(
    val hostContext: HostContext,
    val subscriptions: Subscriptions,
    private val unitListener: UnitListener
) : UnitProvider {

    override fun createUnit(url: String): TBLClassicUnit {
        val taboolaClassicPage: TBLClassicPage = Taboola.getClassicPage(url, "article")
        val tBLClassicUnit: TBLClassicUnit =
            taboolaClassicPage.build(hostContext, "App Below Article Thumbnails","alternating-thumbnails-a", 2, unitListener)
        val extraProperties = HashMap<String, String>()

        extraProperties["enableHorizontalScroll"] = "true"
        extraProperties["useOnlineTemplate"] = "true"
        // Dark mode is on when either the subscription setting or the current theme of the unit's
        // context says so.
        extraProperties["darkMode"] = ( subscriptions.isDarkModeEnabled() || ThemeUtils.isDarkMode(tBLClassicUnit.context)).toString()
        taboolaClassicPage.setPageExtraProperties(extraProperties)
        tBLClassicUnit.fetchContent()
        return tBLClassicUnit
    }
}
