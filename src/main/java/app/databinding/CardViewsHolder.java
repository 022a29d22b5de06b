/*
 * Holds the title, optional icon and button of a card so callers can use them as fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * A holder object for constraintLayout views.
 */
public final class CardViewsHolder {

    @NonNull
    public final TextView title;
    /**
     * May be null, unlike title and button, so callers must check it before use.
     */
    @Nullable
    public final ImageView icon;
    @NonNull
    public final MaterialButton button;

    public CardViewsHolder(@NonNull final ConstraintLayout rootView, @NonNull final TextView title, @Nullable final ImageView icon, @NonNull final MaterialButton button) {
        this.title = title;
        this.icon = icon;
        this.button = button;
    }

}
