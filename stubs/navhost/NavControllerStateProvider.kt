// Stand-in for Navigation's obfuscated provider that saves a NavController's state.
package navhost

import android.os.Bundle
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

class NavControllerStateProvider(private val navController: NavController) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = navController.saveState() ?: Bundle()
}
