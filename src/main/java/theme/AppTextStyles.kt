/*
 * Compose text styles: headline is the only larger size, and body and button share 16 sp,
 * differing only in weight.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {
    val headline = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
    val body = TextStyle(fontSize = 16.sp)
    val button = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
