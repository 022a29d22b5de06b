/*
 * Stores the two views passed in and never looks anything up, so the caller must find both before
 * building it.
 */
package composables;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds a compose_row row: its root is the compose view itself. */
public final class ComposeRowBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View composeView;

    public ComposeRowBinding(@NonNull final View root, @NonNull final View composeView) {
        this.root = root;
        this.composeView = composeView;
    }
}
