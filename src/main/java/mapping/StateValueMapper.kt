/*
 * Maps an int back to a Lifecycle.State by its ordinal; values outside 0 to 4 throw an
 * IndexOutOfBoundsException.
 */
package mapping

import androidx.lifecycle.Lifecycle

object StateValueMapper {
    /** The lifecycle state stored as its ordinal (DESTROYED 0 ... RESUMED 4). */
    @JvmStatic
    fun fromValue(value: Int): Lifecycle.State = Lifecycle.State.entries[value]
}
