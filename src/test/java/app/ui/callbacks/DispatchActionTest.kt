package app.ui.callbacks

import U3.O_2
import U3.v_2
import U3.z_2
import android.graphics.Bitmap
import com.bravevan.myapplication.ui.debug.DebugFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    @Test
    fun debugLoadingClearsImage() {
        val debug = launch<DebugFragment>().screen
        debug.vm().image.value = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        DispatchAction(debug, 0)()
        assertTrue(debug.loadingDialog.isShowing)
        assertNull(debug.vm().image.value)
    }

    @Test
    fun backHandlingFollowsNonGraphDestinations() {
        var told = 0
        for (enabled in listOf(true, false)) {
            val controller = z_2(enabled)
            controller.f.c = { told++ }
            val expected = mutableListOf<Boolean>()
            for (destination in listOf(O_2(), "feeds", O_2(), "story")) {
                controller.b_4.f.add(v_2(destination))
                DispatchAction(controller, 1)()
                expected += controller.f.a
            }
            assertEquals(listOf(false, false, false, enabled), expected)
        }
        assertEquals(8, told)
    }

    @Test
    fun navActivityRunsItsMainComponentHolder() {
        val activity = Robolectric.buildActivity(NavActivity::class.java).setup().get()
        DispatchAction(activity, 2)()
        var runs = 0
        activity.mainComponentHolder = { runs++ }
        DispatchAction(activity, 2)()
        assertEquals(1, runs)
    }
}
