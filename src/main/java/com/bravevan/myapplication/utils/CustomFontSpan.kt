/*
 * Tags a text span with a FontSource, applying no bold or italic style.
 */
package com.bravevan.myapplication.utils

import android.graphics.Typeface
import android.text.style.StyleSpan
import fonts.FontSource

/**
 * Typeface.NORMAL keeps the StyleSpan from changing weight or slant.
 */
class CustomFontSpan(val font: FontSource) : StyleSpan(Typeface.NORMAL)
