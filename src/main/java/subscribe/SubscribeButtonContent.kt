/*
 * Supplies the label inside the subscribe button, as a RowScope lambda that SubscribeScreen passes
 * as a Button's content.
 */
package subscribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bravevan.myapplication.R
import theme.AppTextStyles

/**
 * Purple text with 8dp vertical padding, set against the white button container that
 * SubscribeScreen provides.
 */
internal val SubscribeButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "Subscribe Now",
            modifier = Modifier
                .padding(vertical = 8.dp),
            color = colorResource(R.color.purple_500),
            style = AppTextStyles.button
        )
    }
