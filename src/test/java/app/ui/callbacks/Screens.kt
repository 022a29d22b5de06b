package app.ui.callbacks

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.myapplication.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A screen as the app shows it: the start destination of a NavHostFragment in an activity. */
class Hosted<F : Fragment>(val screen: F, val nav: NavController)

inline fun <reified F : Fragment> launch(args: Bundle? = null): Hosted<F> {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
        .setPrimaryNavigationFragment(host).commitNow()
    val nav = host.navController
    nav.setGraph(nav.createGraph(startDestination = 1) {
        fragment<F>(1)
        for (id in intArrayOf(R.id.feeds_dest, R.id.saved_stories_dest, R.id.articles_dest)) fragment<Fragment>(id)
        for (route in listOf("GIFT", "ALERTS")) fragment<Fragment>(route)
    }, args)
    idle()
    return Hosted(host.childFragmentManager.primaryNavigationFragment as F, nav)
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Counts the refreshes of a list's adapter. */
fun refreshes(list: RecyclerView): IntArray {
    val count = intArrayOf(0)
    list.adapter = androidx.recyclerview.widget.ConcatAdapter()
    list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() { count[0]++ }
    })
    return count
}
