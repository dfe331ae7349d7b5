/*
 * Shows a tool's resolved display text, or its legacy tool text as the raw fallback. Tokens that
 * look like opaque ids are removed, along with the bullet separators they leave behind. The result
 * is centered in a dimmed, medium-weight style.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.asLegacyToolText
import com.dratebex.telleny.presentation.dashboard.chat.resolveDisplayText
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Descriptive tool trace: the resolved display text of the tool (falling back to its
 * legacy text), with opaque ids stripped (cf. [looksLikeOpaqueId]), shown centered.
 */
@Composable
fun MessageUiModel.ToolMessage.OnToolDescriptiveMessage() {
    val traceDescription =
        resolveDisplayText(
            key = tool.displayKey,
            fallback = tool.asLegacyToolText(),
        ).toolTraceWithoutIds()

    Text(
        text = traceDescription,
        style = Theme.text.bodyS.copy(
            color = Theme.colors.dim,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
        ),
        textAlign = TextAlign.Center,
    )
}

private const val SEPARATOR = "•"

/**
 * Drops every token (or `key=value` pair) whose value looks like an opaque id, then
 * removes leading, repeated and trailing separators so the surrounding names read on
 * their own.
 */
fun String.toolTraceWithoutIds(): String {
    // Blank input comes back unchanged and untrimmed.
    if (isBlank()) return this
    val kept =
        split(' ').filterNot { token ->
            if (token.isBlank()) return@filterNot true
            // A token without '=' is tested whole; trailing punctuation is trimmed only for this
            // check, and a kept token stays intact.
            val value = token.substringAfter('=', token).trimEnd(',', ';', '.', ')')
            value.looksLikeOpaqueId()
        }
    val collapsed =
        buildList {
            for (token in kept) {
                // Skips a separator at the start or directly after another. For example, if x1
                // counts as an opaque id, "Moved • x1 • Draft" keeps "Moved • • Draft", which
                // collapses to "Moved • Draft".
                if (token == SEPARATOR && (isEmpty() || last() == SEPARATOR)) continue
                add(token)
            }
        }
    // Trailing separators are dropped here; runs of spaces also vanish, because empty tokens were
    // filtered before the single-space join.
    return collapsed
        .dropLastWhile { it == SEPARATOR }
        .joinToString(" ")
}
