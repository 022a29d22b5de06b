package app.metrics;

import android.media.metrics.PlaybackErrorEvent;

/**
 * Utility class for working with {@link PlaybackErrorEvent} objects.
 */
public final class PlaybackErrorUtils {

    /**
     * Returns a new {@link PlaybackErrorEvent.Builder} instance.
     *
     * @return A new builder instance for creating {@link PlaybackErrorEvent} objects.
     */
    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        // Each call returns a new builder, so values set on one never carry over to events built
        // from another.
        return new PlaybackErrorEvent.Builder();
    }
}
