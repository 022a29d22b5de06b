// Stands in for the obfuscated Z3.d_2.a_2: the view model holding a back stack entry's saved state.
package navcontroller

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(@JvmField val handle: SavedStateHandle) : ViewModel()
