// Stands in for NavBackStackEntry's private view model holding a back stack entry's saved state.
package navcontroller

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
