/*
 * A TransformationMethod that gives a TextView a new SpannableString built from its source with
 * web addresses linkified, so the view's own text is never changed; focus changes are ignored.
 */
package textformat

import android.graphics.Rect
import android.text.SpannableString
import android.text.method.TransformationMethod
import android.text.util.Linkify
import android.view.View

/** Shows a text with its web addresses turned into links. */
class LinkTransformationMethod : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        if (source == null) return null
        val text = SpannableString(source)
        // Only WEB_URLS is requested, so phone numbers and email addresses stay plain text.
        Linkify.addLinks(text, Linkify.WEB_URLS)
        return text
    }

    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?,
    ) {
    }
}
