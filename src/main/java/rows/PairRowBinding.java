/*
 * Stores a row's root and its pair text view; the caller supplies both, and they are never
 * reassigned.
 */
package rows;

import android.view.View;

import androidx.annotation.NonNull;

/** Holds the root of a pair_row row and its text. */
public final class PairRowBinding {

    @NonNull
    public final View root;
    @NonNull
    public final View pairText;

    public PairRowBinding(@NonNull final View root, @NonNull final View pairText) {
        this.root = root;
        this.pairText = pairText;
    }
}
