/*
 * Builds a scrollable dialog body and a wrapper that themes it and animates it in and out.
 * AnimatedDialog picks a dark or light colour scheme from the system setting and shows
 * CloseDialogContent only while isVisible is true. CloseDialogContent stacks a header row, text
 * paragraphs, an instruction image and InstructionText. InstructionText mixes prose with plus and
 * minus icons placed inline. The only action the user can take is tapping the close icon, which
 * goes to the caller's CloseDialogCallback. This code never changes visibility itself, so the
 * caller must turn the resulting close into isVisible = false.
 */
package app.dialog

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.DarkColorScheme
import app.theme.LightColorScheme

/**
 * Every colour comes from MaterialTheme.colorScheme, so the content follows AnimatedDialog's
 * chosen scheme when shown through it, or whatever theme surrounds it otherwise.
 */
@Composable
fun CloseDialogContent(closeDialog: CloseDialogCallback) {
    // The background is applied before verticalScroll and padding, so the surface colour fills the
    // whole column bounds while the padding scrolls along with the content.
    val surfaceColor = MaterialTheme.colorScheme.surface

    // Scrolling matters because the fixed 300dp image plus several paragraphs can be taller than
    // the space the dialog gets.
    Column(
            modifier =
                    Modifier.background(color = surfaceColor)
                            .verticalScroll(rememberScrollState())
                            .padding(
                                    start = 20.dp,
                                    top = 10.dp,
                                    end = 20.dp,
                                    bottom = 10.dp
                            )
    ) {
        // Header row: close icon on the left, title centered between two weighted spacers
        Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // clickable comes after size, so the touch target is exactly the 25dp icon box. A tap
            // only reports onClose to the callback and hides nothing by itself.
            Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp).clickable { closeDialog.onClose() },
                    tint = MaterialTheme.colorScheme.onSurface
            )

            // Equal weights split the leftover width evenly, so the title is centred in the space
            // right of the icon, not in the full row. With a 300dp row, a 25dp icon and a 100dp
            // title, 175dp is left and each spacer gets 87.5dp. The title's centre then lands at
            // 162.5dp rather than 150dp.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                    text = stringResource(R.string.closing_dialog_header_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
            )

            Spacer(modifier = Modifier.weight(1f))
        }

        // A uniform 20dp gap separates each block of the dialog from the next.
        Spacer(modifier = Modifier.size(20.dp))

        Text(
                text = stringResource(R.string.closing_dialog_paragraph_1),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
        )

        Spacer(modifier = Modifier.size(20.dp))

        Text(
                text = stringResource(R.string.closing_dialog_paragraph_2),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
        )

        Spacer(modifier = Modifier.size(20.dp))

        // Instruction image
        Image(
                painter =
                        painterResource(
                                id = R.drawable.snooz_instruction_close_dialog
                        ),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(300.dp)
        )

        Spacer(modifier = Modifier.size(20.dp))

        // Instruction text with inline images
        InstructionText()

        Spacer(modifier = Modifier.size(20.dp))

        Text(
                text = stringResource(R.string.closing_dialog_paragraph_3),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
        )

        Spacer(modifier = Modifier.size(20.dp))

        Text(
                text = stringResource(R.string.closing_dialog_paragraph_4),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp
        )
    }
}
/**
 * When isVisible turns false, AnimatedVisibility plays its default exit transition and then drops
 * the content from composition. The remembered scroll position therefore starts at the top again
 * on the next show.
 */
@Composable
fun AnimatedDialog(isVisible: Boolean, closeDialog: CloseDialogCallback) {
    // isVisible shows or hides the content; the colour scheme follows the system's dark setting.
    MaterialTheme(
            colorScheme = if (isSystemInDarkTheme()) DarkColorScheme else LightColorScheme
    ) {
        AnimatedVisibility(visible = isVisible) { CloseDialogContent(closeDialog = closeDialog) }
    }
}

/**
 * Each id given to appendInlineContent must match a key in the inlineContent map, or that icon
 * will not be drawn at its spot in the sentence.
 */
@Composable
fun InstructionText() {
    Column {
        val text = buildAnnotatedString {
            // The sentence is literal text, while the icon labels come from string resources.
            append("Scroll to see available topics, which include news subjects and locations. Tap on a ")
            appendInlineContent("plus")
            append(" to add an item, or a ")
            appendInlineContent("minus")
            append(" to remove it.")
        }

        // The placeholders are sized in sp and so grow with the user's font scale, while the icons
        // stay 25dp. At scale 1.0 both match, but at 1.5 the reserved box is 37.5 units wide
        // around a 25dp icon.
        val inlineContent =
                mapOf(
                        "plus" to
                                InlineTextContent(
                                        Placeholder(
                                                width = 25.sp,
                                                height = 25.sp,
                                                placeholderVerticalAlign =
                                                        PlaceholderVerticalAlign.TextCenter
                                        )
                                ) {
                                    // Unlike the close icon, the inline icons get a
                                    // resource-backed contentDescription, so accessibility
                                    // services can describe the symbol inside the sentence.
                                    Icon(
                                            imageVector =
                                                    Icons.Default
                                                            .AddCircleOutline, // Use plus circle
                                            // icon
                                            contentDescription = stringResource(R.string.plus_icon_description),
                                            modifier = Modifier.align(Alignment.CenterHorizontally).size(25.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                    )
                                },
                        "minus" to
                                InlineTextContent(
                                        Placeholder(
                                                width = 25.sp,
                                                height = 25.sp,
                                                placeholderVerticalAlign =
                                                        PlaceholderVerticalAlign.TextCenter
                                        )
                                ) {
                                    // The minus entry copies the plus entry's size and alignment,
                                    // so both icons take the same room in the line.
                                    Icon(
                                            imageVector =
                                                    Icons.Default
                                                            .RemoveCircleOutline, // Use minus
                                            // circle icon
                                            contentDescription = stringResource(R.string.minus_icon_description),
                                            modifier = Modifier.align(Alignment.CenterHorizontally).size(25.dp),
                                            tint = MaterialTheme.colorScheme.onSurface
                                    )
                                }
                )

        // Text swaps each placeholder in the annotated string for its matching composable from the
        // map, using the text's 16sp size for line layout.
        Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                inlineContent = inlineContent
        )
    }
}
