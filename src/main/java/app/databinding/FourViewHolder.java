/*
 * Holds two frames and two images of one layout as final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * A holder object for two frameLayouts and two imageViews.
 */
public final class FourViewHolder {

    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final ImageView imageStart;
    @NonNull
    public final ImageView imageEnd;

    /**
     * The two frames share a type, and so do the two images, so argument order alone decides which
     * view each field gets: top, bottom, start, end.
     */
    public FourViewHolder(@NonNull final FrameLayout frameTop, @NonNull final FrameLayout frameBottom, @NonNull final ImageView imageStart, @NonNull final ImageView imageEnd) {
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
    }

}
