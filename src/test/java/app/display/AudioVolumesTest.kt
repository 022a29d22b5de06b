/*
 * Checks two small platform helpers against Robolectric's Android framework.
 * AudioVolumes.minStreamVolume must agree with AudioManager's own minimum for the music stream.
 * DisplayCutoutUtils must write a cutout mode into a window's layout params.
 */
package app.display

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.WindowManager.LayoutParams
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioVolumesTest {
    @Test
    fun minStreamVolumeReadsTheMusicStream() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val audioManager = context.getSystemService(AudioManager::class.java)!!
        assertEquals(audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC), AudioVolumes.minStreamVolume(audioManager))
        // Also checks that the app_name string resource resolves through the app's R class.
        assertEquals("My Application", context.getString(com.bravevan.myapplication.R.string.app_name))
    }

    @Test
    fun displayCutoutUtilsSetsTheWindowsCutoutMode() {
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // The params are edited and then assigned back to the window before the mode is read from
        // the window again.
        val params = window.attributes
        DisplayCutoutUtils.setDisplayCutoutMode(params, LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        window.attributes = params
        assertEquals(LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, window.attributes.layoutInDisplayCutoutMode)
    }
}
