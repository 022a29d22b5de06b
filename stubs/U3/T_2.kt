// Stand-in for the obfuscated NavInflater of Navigation: b(id) inflates the graph through the real one.
package U3

import androidx.navigation.NavGraph
import androidx.navigation.NavInflater

class T_2(private val inflater: NavInflater) {
    fun b(graphResId: Int): NavGraph = inflater.inflate(graphResId)
}
