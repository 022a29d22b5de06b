/*
 * Stores a row's root and its action text view; the caller supplies both, and they are never
 * reassigned.
 */
package rows;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of an action_row row and its text. */
public final class ActionRowBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View actionText;

    public ActionRowBinding(@NonNull final View root, @NonNull final View actionText) {
        this.root = root;
        this.actionText = actionText;
    }
}
