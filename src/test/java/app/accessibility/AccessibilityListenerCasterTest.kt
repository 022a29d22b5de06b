/*
 * Checks that the caster hands back its argument as the same services-state listener instance and
 * maps null to null.
 */
package app.accessibility

import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessibilityListenerCasterTest {
    @Test
    fun castsToTheServicesStateListener() {
        // An empty lambda suffices, since only identity is compared.
        val listener = AccessibilityServicesStateChangeListener { }
        assertSame(listener, AccessibilityListenerCaster.asServicesStateListener(listener))
        assertNull(AccessibilityListenerCaster.asServicesStateListener(null))
    }
}
