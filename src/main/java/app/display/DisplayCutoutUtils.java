package app.display;

import android.view.WindowManager;

/**
 * Utility functions for manipulating display cutout properties.
 */
public final class DisplayCutoutUtils {

    /**
     * Sets the display cutout mode for a window.
     *
     * @param params The LayoutParams object for the window.
     * @param mode   The desired display cutout mode.
     */
    public static void setDisplayCutoutMode(WindowManager.LayoutParams params, int mode) {
        // The field is written without validation; mode should be one of the
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_* constants.
        params.layoutInDisplayCutoutMode = mode;
    }
}
