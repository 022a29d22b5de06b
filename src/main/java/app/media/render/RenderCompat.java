package app.media.render;

import android.graphics.RenderNode;
import android.media.AudioTrack;

/**
 * Thin wrappers around platform calls. RenderNode and setOffloadedPlayback both require API level
 * 29.
 */
public final class RenderCompat {
    public static void applyScaleY(RenderNode renderNode, float animBounceScaleY) {
        renderNode.setScaleY(animBounceScaleY);
    }

    public static void setOffloadPlayback(AudioTrack.Builder builder, boolean state) {
        builder.setOffloadedPlayback(state);
    }
}
