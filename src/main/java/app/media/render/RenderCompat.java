/*
 * Static wrappers that pass a Y scale to a RenderNode and an offload-playback flag to an
 * AudioTrack builder, one call each.
 */
package app.media.render;

import android.graphics.RenderNode;
import android.media.AudioTrack;

public final class RenderCompat {
    public static void applyScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setOffloadPlayback(AudioTrack.Builder builder, boolean state) {
        builder.setOffloadedPlayback(state);
    }
}
