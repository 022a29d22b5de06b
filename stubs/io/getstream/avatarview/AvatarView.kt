// Stand-in for io.getstream's AvatarView (not served by Maven Central): shows the initials it is given.
package io.getstream.avatarview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class AvatarView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setAvatarInitials(initials: String) {
        text = initials
    }
}
