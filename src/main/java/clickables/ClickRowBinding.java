/*
 * Only keeps the root view it is given; it inflates nothing and looks up no child views.
 */
package clickables;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of a click_row row. */
public final class ClickRowBinding {

    @NonNull
    public final View root;

    public ClickRowBinding(@NonNull final View root) {
        this.root = root;
    }
}
