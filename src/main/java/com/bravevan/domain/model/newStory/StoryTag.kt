/*
 * Two tags are equal only when their titles and descriptions match and they point to the same
 * StoryItem instance, since StoryItem does not override equals.
 */
package com.bravevan.domain.model.newStory

import android.content.Context
import com.bravevan.myapplication.R

/** A tag row of a story: a title and a description whose web addresses show as links; a tap opens [story]. */
data class StoryTag(
    val title: String?,
    val description: String?,
    val story: StoryItem,
) {
    /**
     * A null title shows as empty text, with no placeholder.
     */
    fun titleText(): CharSequence = title.orEmpty()

    /** The description, or the "no description" string when it has none. */
    fun descriptionText(context: Context): CharSequence =
        if (description.isNullOrBlank()) context.getString(R.string.tag_no_description) else description
}
