// Stands in for the obfuscated Z3.d_2: a_2 is the view model holding a back stack entry's saved state b.
package Z3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class d_2 {
    class a_2(@JvmField val b: SavedStateHandle) : ViewModel()
}
