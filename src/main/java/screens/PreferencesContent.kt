/*
 * Reads every stored preference on each composition and draws one Text per entry, in key order,
 * inside a padded column; null values print as null.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import prefs.Preferences
import tracking.Analytics

/** Lists the stored preferences, one "key: value" line each. */
@Composable
fun PreferencesContent(preferences: Preferences, analytics: Analytics) {
    Column(Modifier.padding(16.dp)) {
        preferences.all().forEach { (key, value) ->
            Text("$key: $value")
        }
    }
}
