// Stand-in for Navigation's obfuscated provider that saves a NavController's state.
package Y3

import android.os.Bundle
import androidx.navigation.NavController
import androidx.savedstate.SavedStateRegistry

class i_2(private val navController: NavController) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = navController.saveState() ?: Bundle()
}
