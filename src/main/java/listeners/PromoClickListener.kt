/*
 * Click listener for the promo screen that requests sign-in when kind is 1 and ignores clicks for
 * every other kind.
 */
package listeners

import android.view.View
import com.bravevan.myapplication.ui.payment.PromoFragment

/** kind 1: the whole plan text asks the promo screen to sign in. */
class PromoClickListener(val fragment: PromoFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) fragment.requestSignIn()
    }
}
