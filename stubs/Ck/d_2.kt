// Stands in for the obfuscated Ck.d_2: builds the navigation controller of a context.
package Ck

import android.content.Context
import androidx.navigation.NavHostController

object d_2 {
    @JvmStatic
    fun l(context: Context): NavHostController = NavHostController(context)
}
