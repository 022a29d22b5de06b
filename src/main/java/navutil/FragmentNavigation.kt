/*
 * Gives a fragment a Navigator that looks up its NavController from the enclosing NavHostFragment
 * on each router call, and opens graph destinations either with Bundle arguments or by a route
 * string.
 */
package navutil

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R
import routes.DestinationRoute

/** Hands a screen the navigation of the graph that hosts it. */
object FragmentNavigation {
    @JvmStatic
    fun navigator(fragment: Fragment): Navigator = Navigator(fragment)
}

class Navigator(val fragment: Fragment) {
    /**
     * findNavController throws an IllegalStateException when the fragment is not inside a
     * navigation host.
     */
    fun router(): Router = Router(NavHostFragment.findNavController(fragment))

    /** Opens the story list for the given tags. */
    fun openStories(position: Int, source: String, title: String?, fromPush: Boolean, tags: Array<String>) {
        val args = Bundle()
        args.putInt("position", position)
        args.putString("source", source)
        // The title may be null; the key is written anyway.
        args.putString("title", title)
        args.putBoolean("fromPush", fromPush)
        args.putStringArray("tags", tags)
        router().navController.navigate(R.id.feeds_dest, args)
    }
}

class Router(val navController: NavController) {
    fun navigate(route: DestinationRoute) = navController.navigate(route.route)
}
