/*
 * Promo screen: onViewCreated binds five text views of fragment_promo, and requestSignIn only
 * records the request in a flag.
 */
package com.bravevan.myapplication.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R

class PromoFragment : Fragment(R.layout.fragment_promo) {
    lateinit var binding: FragmentPromoBinding

    /** Set when the user asks to sign in from the plan text; no sign-in SDK is in this build. */
    var signInRequested = false
        /**
         * Only requestSignIn sets the flag, and nothing resets it. The flag is not saved, so a
         * recreated fragment starts at false again.
         */
        private set

    fun requestSignIn() {
        signInRequested = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentPromoBinding(view)
    }
}

class FragmentPromoBinding(val root: View) {
    /**
     * Each lookup uses !!, so a missing id throws while binding.
     */
    val premiumFeaturesListView: TextView = root.findViewById<TextView>(R.id.premiumFeaturesListView)!!
    val premiumAdFreeDesc: TextView = root.findViewById<TextView>(R.id.premiumAdFreeDesc)!!
    val premiumUnlimitedAccess: TextView = root.findViewById<TextView>(R.id.premiumUnlimitedAccess)!!
    val subscriptionItemDescription: TextView = root.findViewById<TextView>(R.id.subscriptionItemDescription)!!
    val tvSubsPlan: TextView = root.findViewById<TextView>(R.id.tvSubsPlan)!!
}
