/*
 * Mutable story model whose properties are plain Java fields, so bindings and Java code read and
 * write them directly. Only id is required. type defaults to STANDARD, premium and locked to
 * false, and publishedAt to 0, which displayTime prints as the epoch's time of day in the default
 * zone.
 */
package com.bravevan.domain.model.newStory

import android.content.Context
import android.view.View
import com.bravevan.domain.model.ui.stories.StoryItemType
import com.bravevan.myapplication.R
import org.joda.time.format.DateTimeFormat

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

    @JvmField var shortTitle: String? = null
    @JvmField var text: String? = null
    @JvmField var avatarUrl: String? = null
    /** The count line as the feed sends it (e.g. "12 comments"). */
    @JvmField var count: String? = null
    @JvmField var iconUrl: String? = null
    /**
     * Kept apart from hasIcon(); nothing here keeps the two in step.
     */
    @JvmField var iconVisible: Boolean = false
    /** A link that a tap opens instead of the article. */
    @JvmField var promoLink: String? = null
    @JvmField var date: String? = null
    @JvmField var byline: String? = null
    /** Publication time, epoch milliseconds. */
    @JvmField var publishedAt: Long = 0
    @JvmField var tags: List<StoryTag>? = null

    fun isLocked(): Boolean = locked

    /**
     * Null, empty or whitespace-only URLs count as no icon; for example, " " gives false.
     */
    fun hasIcon(): Boolean = !iconUrl.isNullOrBlank()

    /** The title, or the "untitled" string when the story has none. */
    fun resolveTitle(context: Context): String =
        title?.takeIf { it.isNotBlank() } ?: context.getString(R.string.story_untitled)

    /**
     * Unlike resolveTitle, a null title gives empty text and a blank title is returned unchanged.
     */
    fun titleText(): CharSequence = title.orEmpty()

    /** The publication time of day, in the device's short time format. */
    fun displayTime(): String = DateTimeFormat.shortTime().print(publishedAt)
}
