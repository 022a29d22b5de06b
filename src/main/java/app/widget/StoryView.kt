package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view that a story brings along to be shown in a list. */
open class StoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
