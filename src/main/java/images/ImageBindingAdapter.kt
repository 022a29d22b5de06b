/*
 * Loads a remote image into an ImageView on a daemon thread, posts the bitmap back to the main
 * thread, and uses a view tag to drop results for a url the view no longer shows.
 */
package images

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import app.R
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

object ImageBindingAdapter {
    /**
     * Shows the image at url in view, loaded off the main thread; a null or blank url clears the
     * view. A load that finishes after the view was given another url is dropped.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // The tag is set first, even for a blank url, so that any load still running for an
        // earlier url is discarded when it finishes.
        view.setTag(R.id.image_url, url)
        view.setImageDrawable(null)
        if (url.isNullOrBlank()) return
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
            // Compares with equals: after loadImage(v, a) and then loadImage(v, b), the result for
            // a arrives, finds tag b and is dropped.
            main.post { if (view.getTag(R.id.image_url) == url) view.setImageBitmap(bitmap) }
        }
    }
}
