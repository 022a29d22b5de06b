package app.display

import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioVolumesTest {
    @Test
    fun minStreamVolumeReadsTheMusicStream() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audioManager = context.getSystemService(AudioManager::class.java)!!
        assertEquals(audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC), AudioVolumes.minStreamVolume(audioManager))
        assertEquals("My Application", context.getString(com.bravevan.myapplication.R.string.app_name))
    }
}
