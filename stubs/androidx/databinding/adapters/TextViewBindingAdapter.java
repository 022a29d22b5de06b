// Stands in for the data-binding library's androidx.databinding.adapters.TextViewBindingAdapter
// (its setText); the data-binding adapters are not served here.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Shows text in view unless the view already shows the same characters; null clears it. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Unlike the library, text with equal characters but different spans counts as unchanged
        // here.
        if (TextUtils.equals(old, text) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
