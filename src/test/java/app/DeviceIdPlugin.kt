/*
 * A Robolectric lifecycle plugin whose hook runs while application state is set up.
 */
package app

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.Random

/** Gives the Robolectric device the ANDROID_ID every device has (a new one for each test) before the application starts. */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // %016x prints the random long as 16 zero-padded hex digits, with negatives in two's
        // complement; 255 becomes 00000000000000ff.
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "%016x".format(Random().nextLong()))
    }
}
