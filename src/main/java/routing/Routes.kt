/*
 * A static helper that sends a Router's NavController to a destination id.
 */
package routing

import navutil.Router

object Routes {
    /** Navigates to the graph destination with the given id. */
    @JvmStatic
    fun navigateTo(destinationId: Int, router: Router) = router.navController.navigate(destinationId)
}
