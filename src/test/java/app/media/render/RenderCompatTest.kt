/*
 * Checks two RenderCompat helpers. applyScaleY must set a RenderNode's vertical scale.
 * setOffloadPlayback must make an AudioTrack builder produce an offloaded track.
 */
package app.media.render

import android.graphics.RenderNode
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioSystem

@RunWith(RobolectricTestRunner::class)
class RenderCompatTest {
    @Test
    fun setsScaleYAndOffloadedPlayback() {
        val node = RenderNode("bounce")
        RenderCompat.applyScaleY(node, 0.5f)
        assertEquals(0.5f, node.scaleY)

        val format = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_MP3).setSampleRate(44100)
            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build()
        // Robolectric's audio system must first report offload support for this exact MP3, stereo,
        // 44100 Hz format with media usage; without it, the built track would not report offloaded
        // playback.
        ShadowAudioSystem.setDirectPlaybackSupport(format, attributes, AudioManager.DIRECT_PLAYBACK_OFFLOAD_SUPPORTED)
        val builder = AudioTrack.Builder().setAudioFormat(format).setAudioAttributes(attributes)
        RenderCompat.setOffloadPlayback(builder, true)
        assertTrue(builder.build().isOffloadedPlayback)
    }
}
