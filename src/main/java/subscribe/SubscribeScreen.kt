/*
 * Builds the in-article subscription prompt. InArticleSubscribeScreen notifies the subscribe event
 * listeners when loading becomes true, then renders SubscribeContent, a column holding an optional
 * sign-in row, a logo, the pitch text, the subscribe button and a cancellation note. No state is
 * kept here: every value and callback comes from the caller. InArticleSubscribeScreen forwards its
 * isSubscribed flag as SubscribeContent's isSubscribeButtonEnabled.
 */
package subscribe

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bravevan.myapplication.R
import events.SubscribeEventListeners
import theme.AppColors
import theme.AppTextStyles

/**
 * isSubscribeButtonEnabled only decides whether the sign-in row shows; the Button below is built
 * the same way either way and calls onSubscribeClick when tapped.
 */
@Composable
fun SubscribeContent(
    onSignInClick: () -> Unit,
    isSubscribeButtonEnabled: Boolean,
    onSubscribeClick: () -> Unit,
) {
    // Padding comes before background and border, so the purple fill and the 1dp border sit inside
    // a margin of 32dp horizontally and 16dp vertically.
    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .fillMaxWidth()
            .background(color = colorResource(R.color.purple_500))
            .border(width = 1.dp, color = AppColors.border),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // The sign-in row appears only when the flag is false; when it is true, the column starts
        // at the spacer.
        if (!isSubscribeButtonEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppColors.primary)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "Already a subscriber? Please ",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = AppColors.onPrimary,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.bodySmall
                )
                // Only this second text is clickable, so taps on the leading sentence do not
                // trigger onSignInClick.
                Text(
                    text = "sign in",
                    modifier = Modifier.clickable { onSignInClick() },
                    color = AppColors.onPrimary,
                    fontSize = 16.sp,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Padding on an empty Spacer sets its size: 16dp on each side gives a 32dp gap, and the
        // later 8dp and 24dp spacers give 16dp and 48dp.
        Spacer(modifier = Modifier.padding(16.dp))
        val context = LocalContext.current
        // Looks the logo up by name, falling back to the bundled drawable.
        var logoId = R.drawable.logo_transparent
        try {
            // getIdentifier returns 0 when no drawable of that name exists, so logoId keeps the
            // compiled-in id; a thrown exception is swallowed and has the same result.
            val identifier = context.resources
                .getIdentifier("logo_transparent", "drawable", context.packageName)
            if (identifier != 0) logoId = identifier
        } catch (e: Exception) {
        }
        // A null contentDescription makes accessibility services treat the logo as decorative.
        Image(
            painter = painterResource(id = logoId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(100.dp)
        )
        Spacer(modifier = Modifier.padding(16.dp))
        Text(
            text = "Want to read the rest of this story?",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = AppColors.primary,
            style = AppTextStyles.headline,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.padding(8.dp))
        Text(
            text = "Subscribe to gain access to exclusive content, unlock additional features, and support local journalism.",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp),
            color = AppColors.primary,
            style = AppTextStyles.body,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.padding(24.dp))

        // The white rounded background is drawn behind the button's own white container, and the
        // label comes from SubscribeButtonContent.
        Button(
            onClick = { onSubscribeClick() },
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(Color.White, RoundedCornerShape(24.dp))
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color.White),
            content = SubscribeButtonContent
        )

        // Only an 8dp top padding separates this note from the button.
        Text(
            text = "Cancel anytime.",
            modifier = Modifier.padding(0.dp, 8.dp, 0.dp, 0.dp),
            color = AppColors.primary,
            style = MaterialTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.padding(24.dp))

    }
}

@Composable
fun InArticleSubscribeScreen(
    isSubscribed: Boolean,
    loading: Boolean,
    subscribeEventListeners: SubscribeEventListeners,
    onSignInClick: () -> Unit,
    onSubscribeClick: () -> Unit,
) {
    // The cast throws unless the composition is hosted in a ComponentActivity, which the listeners
    // receive.
    val activity = LocalActivity.current as ComponentActivity
    // Keyed on loading, the effect restarts whenever loading changes and does nothing while it is
    // false, so the listeners are notified again on every change from false to true.
    LaunchedEffect(loading) {
        if (loading) {
            // Every listener gets onAttach before any listener gets onStart; merging the two loops
            // would interleave the calls for each listener.
            for (listener in subscribeEventListeners.listeners) {
                listener.onAttach(activity)
            }
            for (listener in subscribeEventListeners.listeners) {
                listener.onStart(activity)
            }
        }
    }

    SubscribeContent(
        onSignInClick = onSignInClick,
        isSubscribeButtonEnabled = isSubscribed,
        onSubscribeClick = { onSubscribeClick() },
    )
}
