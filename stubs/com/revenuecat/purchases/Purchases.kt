// Stand-in for RevenueCat's purchases SDK (com.revenuecat.purchases.Purchases and its offerings):
// there is no store behind it, so it offers nothing and nothing is bought unless a test's own call
// sets [offerings] or [error].
package com.revenuecat.purchases

class Purchases private constructor() {
    var offerings = Offerings(emptyMap())
    var error: PurchasesError? = null

    fun getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        error?.let(onError) ?: onSuccess(offerings)
    }

    companion object {
        /**
         * Ready without setup, unlike RevenueCat's sharedInstance, which throws until
         * Purchases.configure runs.
         */
        @JvmStatic val sharedInstance = Purchases()
    }
}

class Offerings(val all: Map<String, Offering>)

class Offering(val identifier: String, val serverDescription: String, val metadata: Map<String, Any>)

class PurchasesError(val message: String)
