package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

/**
 * A holder object for a frameLayout and its compose view.
 */
public final class ComposeFrameBinding {

    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ComposeView compose;

    /**
     * Same shape as ComposeFrameHolder. frame and compose are stored as passed, with no null
     * check.
     */
    public ComposeFrameBinding(@NonNull final FrameLayout frame, @NonNull final ComposeView compose) {
        this.frame = frame;
        this.compose = compose;
    }

}
