/*
 * Groups an avatar row's root layout with its avatar, button and label as final fields, so callers
 * reach them without looking views up.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.getstream.avatarview.AvatarView;

/**
 * A holder object for a constraintLayout and its views.
 */
public final class AvatarRowBinding {

    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final AvatarView avatar;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final TextView label;


    public AvatarRowBinding(@NonNull final ConstraintLayout root, @NonNull final AvatarView avatar, @NonNull final MaterialButton button, @NonNull final TextView label) {
        this.mRoot = root;
        this.avatar = avatar;
        this.button = button;
        this.label = label;
    }

}
