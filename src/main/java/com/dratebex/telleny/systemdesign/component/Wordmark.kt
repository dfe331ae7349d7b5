/*
 * Builds one annotated string from three fixed text pieces and shows it as a single non-wrapping
 * Text, with only the middle piece given its own colour and italic style.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withStyle
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Joined in order, head, accent and tail spell the full word, so editing one piece changes the
 * rendered spelling.
 */
private const val WordmarkHead = "T"
private const val WordmarkAccent = "e"
private const val WordmarkTail = "lleny"

/**
 * Telleny wordmark: display type with an [accentColor] italic "e" in the middle of the word,
 * kept on a single line.
 */
@Composable
fun Wordmark(
    modifier: Modifier = Modifier,
    style: TextStyle = Theme.text.displayXl,
    color: Color = Theme.colors.offBlack,
    accentColor: Color = Theme.colors.accent,
) {
    val text = buildAnnotatedString {
        append(WordmarkHead)
        // This span covers only the accent letter; inside it, the span colour replaces the Text
        // colour.
        withStyle(SpanStyle(color = accentColor, fontStyle = FontStyle.Italic)) {
            append(WordmarkAccent)
        }
        append(WordmarkTail)
    }
    // The color argument tints every character outside the accent span.
    Text(text = text, modifier = modifier, color = color, maxLines = 1, style = style)
}
