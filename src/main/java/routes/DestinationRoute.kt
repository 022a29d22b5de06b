package routes

/** A destination of the navigation graph named by its route (e.g. "GIFT", "ALERTS"). */
class DestinationRoute(val route: String)
