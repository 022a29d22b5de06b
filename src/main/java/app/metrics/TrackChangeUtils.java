package app.metrics;

import android.media.metrics.TrackChangeEvent;

/**
 * Utilities for interacting with and configuring {@link TrackChangeEvent} objects.
 */
public final class TrackChangeUtils {

    /**
     * Sets the audio sample rate in the provided {@link TrackChangeEvent.Builder}.
     *
     * @param builder The {@link TrackChangeEvent.Builder} to configure.
     * @param sampleRate The desired audio sample rate in Hz.
     */
    public static void applyAudioSampleRate(
        TrackChangeEvent.Builder builder,
        int sampleRate
    ) {
        // The rate is passed through in Hz without any check, so zero or negative values reach the
        // builder unchanged.
        builder.setAudioSampleRate(sampleRate);
    }
}
