package app.metrics;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Utility functions for interacting with playback metrics.
 */
public final class PlaybackMetricsUtils {

    /**
     * Sets the player version on the given playback metrics builder.
     *
     * @param builder The PlaybackMetrics.Builder to configure.
     * @return The configured builder.
     */
    public static PlaybackMetrics.Builder applyPlayerVersion(
        final PlaybackMetrics.Builder builder
    ) {
        // The version string is fixed, and the same builder is returned so further setters can be
        // chained.
        return builder.setPlayerVersion("2.18.3");
    }

    /**
     * Applies the stream source to the given playback builder.
     *
     * @param builder The PlaybackMetrics.Builder to configure.
     * @param source The stream source type to set.
     */
    public static void applyStreamSource(
        final PlaybackMetrics.Builder builder, final int source
    ) {
        // source is passed through unchecked; it should be one of the PlaybackMetrics
        // STREAM_SOURCE_* constants.
        builder.setStreamSource(source);
    }

    /**
     * Creates a new ScrollCaptureTarget instance.
     *
     * @param composeView The AndroidComposeView to capture.
     * @param scrollBounds The bounds of the scrollable content.
     * @param positionInWindow The position of the capture target within the window.
     * @param callback The callback to be invoked when a scroll capture is requested.
     * @return A new ScrollCaptureTarget instance.
     */
    public static ScrollCaptureTarget createScrollCaptureTarget(
        final AndroidComposeView composeView,
        final Rect scrollBounds,
        final Point positionInWindow,
        final ScrollCaptureCallback callback
    ) {
        // Arguments keep the constructor's order: the view, its local visible bounds, its position
        // in the window, then the callback.
        return new ScrollCaptureTarget(composeView, scrollBounds, positionInWindow, callback);
    }
}
