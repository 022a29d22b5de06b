/*
 * Material 3 color schemes for the dark and light themes. Only primary, surface and onSurface are
 * set; every other role keeps the library default.
 */
package app.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

val DarkColorScheme = darkColorScheme(primary = Color(0xFFBB86FC), surface = Color(0xFF121212), onSurface = Color.White)

val LightColorScheme = lightColorScheme(primary = Color(0xFF6200EE), surface = Color.White, onSurface = Color.Black)
