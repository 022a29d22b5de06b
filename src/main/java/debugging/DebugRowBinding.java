/*
 * Keeps only the debug row's root view, which the caller supplies, as a non-null field.
 */
package debugging;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of a debug_row row. */
public final class DebugRowBinding {

    @NonNull
    public final View root;

    public DebugRowBinding(@NonNull final View root) {
        this.root = root;
    }
}
