package app.display;

import android.media.AudioManager;

public final class AudioVolumes {
    /**
     * Returns the audio stream minimum volume.
     *
     * @param audioManager
     *      AudioManager instance
     *
     * @return The volume index for the stream {@link AudioManager#STREAM_MUSIC} .
     */
    public static int minStreamVolume(AudioManager audioManager) {
        // Only the STREAM_MUSIC minimum is read; a null audioManager throws NullPointerException.
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
