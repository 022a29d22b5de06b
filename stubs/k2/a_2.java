// Stands in for the data-binding library's TextView adapter (TextViewBindingAdapter.setText).
package k2;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    private a_2() {
    }

    /** Shows text in view unless the view already shows the same characters; null clears it. */
    public static void a(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(old, text) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }
}
