/*
 * Checks that a CustomFontSpan built from a FontSource that overrides nothing leaves the paint
 * plain: normal typeface style, no fake bold and no skew.
 */
package com.bravevan.myapplication.utils

import android.graphics.Typeface
import android.text.TextPaint
import fonts.FontSource
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomFontSpanTest {
    @Test
    fun appliesNoStyle() {
        val span = CustomFontSpan(object : FontSource {})
        val paint = TextPaint()
        span.updateDrawState(paint)
        assertEquals(Typeface.NORMAL, span.style)
        assertEquals(Typeface.NORMAL, paint.typeface.style)
        assertFalse(paint.isFakeBoldText)
        assertEquals(0f, paint.textSkewX)
    }
}
