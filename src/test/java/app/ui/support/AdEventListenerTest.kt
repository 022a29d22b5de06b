/*
 * Exercises AdEventListener through several constructors: a billing answer path, an ad click path,
 * a touch pass-through and a pair of colour arrays. Each test builds the listener from a different
 * set of arguments and calls one member. It then checks the effect on a recording object, the log
 * or the stored fields.
 */
package app.ui.support

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import billing.PurchasesQuery
import com.android.billingclient.api.BillingResult
import com.google.android.gms.internal.ads.Jv
import com.google.android.gms.internal.ads.fw
import com.revenuecat.purchases.CustomerInfo
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdEventListenerTest {
    /**
     * Implements fw by returning the given map from m and empty JSON objects from r and p. It
     * records every view passed to onClick.
     */
    private class AdView(val views: Map<String?, *>?) : fw, View.OnClickListener {
        val clicked = mutableListOf<View?>()
        override fun m() = views
        override fun r() = JSONObject()
        override fun p() = JSONObject()
        override fun onClick(v: View?) { clicked += v }
    }

    @Test
    fun billingResultCodeZeroHandsOnThePurchasesAndOtherCodesAreReported() {
        val customer = CustomerInfo()
        val answers = mutableListOf<Any?>()
        val query = PurchasesQuery { _, value -> answers += value }
        // Code 0 is expected to hand on the sku list and customer. Code 3, with its message, is
        // expected to produce only a log line.
        AdEventListener(query, customer).b(BillingResult(0), listOf("sku"))
        AdEventListener(query, customer).b(BillingResult(3, "unavailable"), listOf("sku"))
        // Only the code 0 call reaches answers, as one pair of the sku list and the customer.
        assertEquals(listOf(Pair(listOf("sku"), customer)), answers)
        assertTrue(ShadowLog.getLogsForTag("PurchasesQuery").any { it.msg.contains("Response Code: 3") })
    }

    @Test
    fun adClickFiresOnceWhenAnyListedKeyHasAValue() {
        // Jv.f0 is shared across tests, so it is emptied before adding the two keys this test
        // checks.
        Jv.f0.clear()
        Jv.f0.addAll(listOf("headline", "image"))
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        val both = AdView(mapOf("image" to 1, "headline" to 2))
        // With both listed keys holding values, the recorded clicks must be exactly one, with the
        // parent as the view.
        AdEventListener(both, parent).c()
        assertEquals(listOf<View?>(parent), both.clicked)

        // A map whose only listed key holds null, and a null map, must both give no click.
        for (none in listOf(AdView(mapOf("body" to 1, "image" to null)), AdView(null))) {
            AdEventListener(none, parent).c()
            assertTrue(none.clicked.isEmpty())
        }
    }

    @Test
    fun touchesPassOn() {
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0)
        val touched = mutableListOf<MotionEvent?>()
        // The test expects the event passed in to reach the wrapped touch listener as the same
        // object.
        AdEventListener(View.OnTouchListener { _, e -> touched += e; true }, null).e(event)
        assertEquals(listOf(event), touched)
    }

    @Test
    fun colourStopsPairValuesWithPositions() {
        // With colours only, delegate holds the colours and parent holds evenly spaced positions
        // from 0 to 1, one per colour. Two colours give 0 and 1; three give 0, 0.5 and 1.
        val two = AdEventListener(5, 9)
        assertArrayEquals(intArrayOf(5, 9), two.delegate as IntArray)
        assertArrayEquals(floatArrayOf(0f, 1f), two.parent as FloatArray, 0f)
        val three = AdEventListener(5, 9, 7)
        assertArrayEquals(intArrayOf(5, 9, 7), three.delegate as IntArray)
        assertArrayEquals(floatArrayOf(0f, 0.5f, 1f), three.parent as FloatArray, 0f)
    }
}
