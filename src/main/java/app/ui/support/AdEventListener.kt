/*
 * One class serves several callback interfaces by reusing two untyped slots, delegate and parent,
 * whose meaning depends on which constructor built the instance. The billing callback b reads
 * delegate as a PurchasesQuery and parent as CustomerInfo. The c, zza and zzb callbacks read
 * delegate as fw, e forwards touch events, and the array constructors fill delegate with an
 * IntArray and parent with a FloatArray of the same length. Every method casts the slots at call
 * time, so calling one that does not match how the instance was built ends in ClassCastException.
 */
package app.ui.support

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.databinding.AppConfig
import billing.PurchasesQuery
import callbacks.CallbackOwner
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.ads.Ht
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.OK
import com.google.android.gms.internal.ads.Sc_2
import com.google.android.gms.internal.ads.WK
import com.google.android.gms.internal.ads.fw
import com.google.android.gms.internal.ads.zzfgh
import com.revenuecat.purchases.CustomerInfo
import e9.h_2
import errors.ErrorMapper
import org.json.JSONObject

class AdEventListener(var delegate: Any?, val parent: Any?): h_2, Sc_2, Ht {
    override fun a(obj: Any?) {
         val wK = obj as WK

         val className = delegate as OK
         val string = className.a as zzfgh
         val throwable = parent as Throwable

         wK.d(string, className.b, throwable)
    }

    override fun b(billingResult: BillingResult, purchases: List<*>) {
        val r = billingResult.responseCode
        val className = delegate as PurchasesQuery
        // Response code 0 is the billing library's OK value, and only then are the purchases
        // passed on, paired with the customer info. Any other code is reported as an error
        // instead.
        if(r == 0) {
            val m = Pair(purchases, parent as CustomerInfo)
            className.result.i(null, m)
        } else {
            PurchasesQuery.reportError("Error trying to query purchases: $billingResult")
        }
    }

    override fun c() {
        val list = Jv.f0
        val map = (delegate as fw).m()
        if(map != null) {
            val size = list.d
            // Clicks once as soon as any of the listed keys has a value.
            for(index in 0 until size) {
                val value = map.get(list.get(index) as String?)
                if(value != null) {
                    (delegate as View.OnClickListener).onClick(parent as ViewGroup?)
                    return
                }
            }
        }
    }

    /**
     * The touch listener receives null as its view, so it must not depend on one.
     */
    override fun e(p0: MotionEvent?) {
        (delegate as View.OnTouchListener).onTouch(null, p0)
    }
    /**
     * This form keeps config in delegate and errorMapper in parent, and because errorMapper is
     * non-null, parent is never null here.
     */
    constructor(config: AppConfig?, errorMapper: ErrorMapper): this(config as Any?, errorMapper as Any)
    constructor(fw: fw?, viewGroup: ViewGroup?): this(fw as Any?, viewGroup as Any?)
    /**
     * delegate starts as null here, so any method that casts it to a non-null type throws until
     * delegate is assigned.
     */
    constructor(owner: CallbackOwner?): this(null, owner as Any?)

    /**
     * Both arrays take values' size, so positions shorter than values throws IndexOutOfBoundsException.
     * For example, [3, 7] with [0.2, 0.8] gives IntArray [3, 7] and FloatArray [0.2, 0.8].
     */
    constructor(values: ArrayList<Int>, positions: ArrayList<Float>): this(IntArray(values.size), FloatArray(values.size)) {
        // The loop writes into the two arrays that the delegating constructor has just created
        // with values.size entries each.
        val n = values.size
        for(index in 0 until n) {
            (delegate as IntArray)[index] = values[index]
            (parent as FloatArray)[index] = positions[index]
        }
    }
    /**
     * The two values map to positions 0.0 and 1.0, so (4, 9) gives delegate [4, 9] and parent
     * [0.0, 1.0].
     */
    constructor(start: Int, end: Int): this(intArrayOf(start, end), floatArrayOf(0.0f, 1.0f))
    /**
     * The three values are spread evenly, with start at 0.0, center at 0.5 and end at 1.0.
     */
    constructor(start: Int, center: Int, end: Int): this(intArrayOf(start, center, end), floatArrayOf(0.0f, 0.5f, 1.0f))
    override fun zza(): JSONObject = (delegate as fw).r()
    override fun zzb(): JSONObject = (delegate as fw).p()
}
