/*
 * Holds a switch row's root layout and its toggle as final fields, stored exactly as the
 * constructor receives them.
 */
package app.databinding;

import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchRowBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Switch toggle;


    public SwitchRowBinding(@NonNull final ConstraintLayout root, @NonNull final Switch toggle) {
        this.root = root;
        this.toggle = toggle;
    }

}
