package app.ui.payment

import android.content.Context
import android.view.ViewGroup
import app.tracking.LocationNotifier
import app.widget.StoryView
import com.bravevan.domain.model.analytics.PageType
import com.bravevan.domain.model.newStory.StoryItem

// Detaches the item's view from its previous parent and reports the page location before handing the view out.
fun storyViewFactory(
    item: StoryItem,
    notifier: LocationNotifier,
    pageType: PageType
): (Context) -> StoryView = {
    (item.view?.parent as? ViewGroup)?.removeView(item.view)
    val location = pageType.name
    for (listener in notifier.listeners) {
        // Every listener receives the page type's name each time the factory runs, before the view
        // is returned.
        listener.onLocationChanged(location)
    }
    item.view as StoryView
}
