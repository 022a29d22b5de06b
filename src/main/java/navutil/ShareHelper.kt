/*
 * Wraps a plain-text send intent in a chooser; an empty subject is left out, and newTask adds the
 * flag needed to start it from a context that is not an activity.
 */
package navutil

import android.content.Context
import android.content.Intent

object ShareHelper {
    /** Offers the link to the apps that can send text, under the chooser title. */
    @JvmStatic
    fun share(context: Context, link: String, title: String, newTask: Boolean, subject: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        if (subject.isNotEmpty()) send.putExtra(Intent.EXTRA_SUBJECT, subject)
        val chooser = Intent.createChooser(send, title)
        if (newTask) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
