/*
 * Holds a header row's root layout, label and button as final fields.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A holder object for a constraintLayout and its views.
 */
public final class HeaderRowBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final AppCompatButton button;


    /**
     * Takes the root last, unlike the field order, so callers must pass label, button, root.
     */
    public HeaderRowBinding(@NonNull final TextView label, @NonNull final AppCompatButton button,
                             @NonNull final ConstraintLayout root) {
        this.root = root;
        this.label = label;
        this.button = button;
    }
}
