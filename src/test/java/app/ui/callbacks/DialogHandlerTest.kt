package app.ui.callbacks

import android.view.View
import android.widget.FrameLayout
import com.bravevan.myapplication.ui.debug.DebugFragment
import dialogs.AppDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogHandlerTest {
    @Test
    fun debugDismissRefreshesListNativoClearedDialogDismissed() {
        val debug = launch<DebugFragment>().screen
        val count = refreshes(debug.binding.recyclerView)
        debug.loadingDialog.show()
        DialogHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertEquals(1, count[0])

        for (section in listOf(null, "https://example.com/news")) {
            val layout = FrameLayout(debug.requireContext()).apply { addView(View(context)); addView(View(context)) }
            DialogHandler(section, 1)(layout)
            assertEquals(0, layout.childCount)
        }
        val dialog = AppDialog(debug.requireContext())
        dialog.show()
        assertThrows(ClassCastException::class.java) { DialogHandler(dialog, 2)(Unit) }
        DialogHandler(dialog, 2)(dialog)
        assertFalse(dialog.dialog!!.isShowing)
    }
}
