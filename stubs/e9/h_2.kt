// Stand-in for Play Billing's obfuscated purchases listener: gets the query's result and purchases.
package e9

import com.android.billingclient.api.BillingResult

interface h_2 {
    fun b(billingResult: BillingResult, purchases: List<*>)
}
