// Stands in for the obfuscated n0.d0_2: an icon view whose icon is set from a drawable resource.
package n0

import android.widget.ImageView

class d0_2(val view: ImageView) {
    fun j(iconRes: Int) {
        view.setImageResource(iconRes)
    }
}
