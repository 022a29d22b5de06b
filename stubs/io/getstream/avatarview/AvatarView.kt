// Stands in for Stream's AvatarView (io.getstream:avatarview), which no registry here serves: an
// image view that draws the initials it is given.
package io.getstream.avatarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var initials: String? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    fun setAvatarInitials(initials: String) {
        this.initials = initials
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val initials = this.initials ?: return
        paint.textSize = height / 2.5f
        canvas.drawText(initials, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint)
    }
}
