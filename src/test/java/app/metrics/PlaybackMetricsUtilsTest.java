/*
 * Checks helpers that fill platform builders. The first test chains PlaybackMetricsUtils calls on
 * one PlaybackMetrics.Builder, sets an audio sample rate on a track change builder and builds a
 * playback error event, reading each value back from the built objects. The second test puts an
 * empty ComposeView into a live activity so that it creates its inner AndroidComposeView, then
 * checks that createScrollCaptureTarget passes the view, bounds, position and callback through
 * unchanged.
 */
package app.metrics;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.os.CancellationSignal;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureSession;
import android.view.ScrollCaptureTarget;
import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposeView;
import java.util.function.Consumer;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaybackMetricsUtilsTest {
    @Test
    public void buildersCarryWhatTheUtilsSet() {
        PlaybackMetrics.Builder builder = new PlaybackMetrics.Builder();
        // The inner call's result goes to applyStreamSource, and both values must then appear on
        // builder, so the chain must act on that one builder.
        PlaybackMetricsUtils.applyStreamSource(
                PlaybackMetricsUtils.applyPlayerVersion(builder), PlaybackMetrics.STREAM_SOURCE_NETWORK);
        PlaybackMetrics metrics = builder.build();
        // The version is set inside applyPlayerVersion; the test only expects this exact string
        // back.
        assertEquals("2.18.3", metrics.getPlayerVersion());
        assertEquals(PlaybackMetrics.STREAM_SOURCE_NETWORK, metrics.getStreamSource());

        TrackChangeEvent.Builder track = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_AUDIO);
        TrackChangeUtils.applyAudioSampleRate(track, 44100);
        assertEquals(44100, track.build().getAudioSampleRate());

        // The factory returns a builder; error code 7 is just a value to read back after build.
        PlaybackErrorEvent error = PlaybackErrorUtils.newPlaybackErrorEventBuilder()
                .setException(new IllegalStateException()).setErrorCode(7).build();
        assertEquals(7, error.getErrorCode());
    }

    @Test
    public void scrollCaptureTargetWrapsTheComposeView() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComposeView composeView = new ComposeView(activity);
        activity.setContentView(composeView);
        // Setting content, even an empty lambda, makes the ComposeView add its AndroidComposeView
        // child, which getChildAt(0) then casts.
        composeView.setContent((composer, changed) -> Unit.INSTANCE);
        AndroidComposeView view = (AndroidComposeView) composeView.getChildAt(0);
        Rect bounds = new Rect(0, 0, 100, 200);
        Point position = new Point(5, 6);
        // The callback does nothing; only its identity is checked.
        ScrollCaptureCallback callback = new ScrollCaptureCallback() {
            public void onScrollCaptureSearch(CancellationSignal s, Consumer<Rect> r) {}
            public void onScrollCaptureStart(ScrollCaptureSession c, CancellationSignal s, Runnable r) {}
            public void onScrollCaptureImageRequest(ScrollCaptureSession c, CancellationSignal s, Rect b, Consumer<Rect> r) {}
            public void onScrollCaptureEnd(Runnable r) {}
        };
        ScrollCaptureTarget target = PlaybackMetricsUtils.createScrollCaptureTarget(view, bounds, position, callback);
        assertSame(view, target.getContainingView());
        // Bounds and position are compared by equals, while the view and the callback are compared
        // by identity.
        assertEquals(bounds, target.getLocalVisibleRect());
        assertEquals(position, target.getPositionInWindow());
        assertSame(callback, target.getCallback());
    }
}
