package app.ui.payment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Takes a RowScope receiver so Button can use it directly as its content.
 */
internal val TrialPreview: @Composable() (RowScope.() -> Unit) = {
    Text("Preview in Trial view")
}
