package app.ui.callbacks

import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.bravevan.myapplication.ui.debug.DebugFragment
import dialogs.AppDialog
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogHandlerTest {
    @Test
    fun debugDismissRefreshesList() {
        val debug = launch<DebugFragment>().screen
        val adapter = CountingAdapter()
        debug.binding.recyclerView.adapter = adapter
        debug.loadingDialog.show()
        DialogHandler(debug, 0)(Unit)
        assertFalse(debug.loadingDialog.isShowing)
        assertEquals(1, adapter.refreshes)
    }

    @Test
    fun nativoAdsClearedAndDialogDismissed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (section in listOf(null, "https://example.com/news")) {
            val layout = FrameLayout(context).apply { addView(View(context)); addView(View(context)) }
            DialogHandler(section, 1)(layout)
            assertEquals(0, layout.childCount)
        }
        val dialog = AppDialog(launch<DebugFragment>().screen.requireContext())
        dialog.show()
        DialogHandler(dialog, 2)(dialog)
        idle()
        assertFalse(dialog.dialog!!.isShowing)
        assertThrows(ClassCastException::class.java) { DialogHandler(dialog, 2)(Unit) }
    }
}
