package com.bravevan.domain.model.newStory

import android.view.View
import com.bravevan.domain.model.ui.stories.StoryItemType

/** One story of a feed, as the story rows, bindings and screens read it. */
class StoryItem(
    @JvmField var id: String,
    @JvmField var title: String? = null,
    @JvmField var type: StoryItemType = StoryItemType.STANDARD,
    @JvmField var premium: Boolean = false,
    @JvmField var locked: Boolean = false,
) {
    /** A view that the story brings along to show in place of a row (an embedded card). */
    @JvmField var view: View? = null

    fun isLocked(): Boolean = locked
}
