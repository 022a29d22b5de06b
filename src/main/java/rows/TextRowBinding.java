/*
 * Stores a row's root and its title view; the caller supplies both, and they are never reassigned.
 */
package rows;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of a text_row row and its title. */
public final class TextRowBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View textTitle;

    public TextRowBinding(@NonNull final View root, @NonNull final View textTitle) {
        this.root = root;
        this.textTitle = textTitle;
    }
}
