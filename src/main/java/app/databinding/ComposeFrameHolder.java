package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * A holder object for a frameLayout and its compose view.
 */
public final class ComposeFrameHolder {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ComposeView compose;

    /**
     * Same shape as ComposeFrameBinding. Both views are stored as passed, unchecked.
     */
    public ComposeFrameHolder(@NonNull final FrameLayout frame, @NonNull final ComposeView compose) {
        this.frame = frame;
        this.compose = compose;
    }

}
