package app.accessibility;

import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;

/**
 * Helper to cast an object to an {@link AccessibilityServicesStateChangeListener}.
 */
public final class AccessibilityListenerCaster {
    public static AccessibilityServicesStateChangeListener
    asServicesStateListener( final Object listener ) {
        // Casts without checking, so a null comes back as null and any object of another type
        // throws ClassCastException.
        return (AccessibilityServicesStateChangeListener) listener;
    }
}
