/*
 * A ClickableSpan that forwards a tap to the promo fragment's requestSignIn and keeps the text
 * view it belongs to.
 */
package spans

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bravevan.myapplication.ui.payment.PromoFragment

/** The "sign in" words of the promo plan text: a tap asks the promo screen to sign in. */
class ClickableSpanForSignIn(val textView: TextView, val fragment: PromoFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.requestSignIn()
    }
}
