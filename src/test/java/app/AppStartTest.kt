/*
 * Boots the real app under Robolectric with native graphics and checks the first start end to end:
 * the device records written to the Firebase database, navigation landing on the feeds destination
 * with that fragment resumed and showing its own adapter, and a rendered image of the window
 * written to disk.
 */
package app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.FeedsFragment
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app as Android does: the manifest's Application, then the launcher activity through its launch intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @Test
    fun launchIntentStartsTheAppOnItsFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        // The launcher is read from the manifest rather than named, so the test follows whichever
        // activity is marked as launcher; the cast to NavActivity fails if that is not it.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get() as NavActivity
        // Idling runs the startup work posted to the main looper, database callbacks included,
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // Device records are keyed by ANDROID_ID, which DeviceIdPlugin sets before the application
        // starts.
        val device = FirebaseDatabase.getInstance().reference.child("devices")
            .child(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
        for (node in listOf("dateOfFirstInstall", "firstVersionInstalled", "mobile_user_identifier")) {
            // The node name is the assertion message, so a failure names the missing record.
            assertNotNull(node, device.child(node).get().result.value)
        }

        assertEquals(R.id.feeds_dest, activity.navController().currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val feeds = host.childFragmentManager.primaryNavigationFragment as FeedsFragment
        // The fragment's view is the RecyclerView itself, and it must hold the fragment's own
        // adapter instance.
        assertTrue(feeds.isResumed && (feeds.view as RecyclerView).adapter === feeds.adapter)

        val root = activity.window.decorView
        // Needs a laid-out decor view, since createBitmap throws for a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        File("target/first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
