package com.bravevan.myapplication.utils

import android.text.style.StyleSpan
import fonts.FontSource

/**
 * Style 0 is Typeface.NORMAL, so this span adds no bold or italic.
 */
class CustomFontSpan(val font: FontSource) : StyleSpan(0){

}
