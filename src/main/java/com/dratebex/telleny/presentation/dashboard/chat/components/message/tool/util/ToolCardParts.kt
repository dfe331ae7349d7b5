/*
 * Small shared pieces of the tool-call cards: the kind eyebrow over a card title, the
 * "open in canvas" call to action, the open-entity action, one line of a draft diff and the
 * display form of raw chapter prose.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyArrowIcon
import com.dratebex.telleny.systemdesign.theme.Theme

/** The upper-case kind line above a tool card's title, in the card's accent. */
@Composable
fun ToolEyebrow(label: String, accent: Color, modifier: Modifier = Modifier) {
    Text(
        text = label.uppercase(),
        modifier = modifier,
        style = Theme.text.monoTag.copy(color = accent, fontWeight = FontWeight.SemiBold),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A text action with a trailing arrow that opens the Story Canvas at the card's target. */
@Composable
fun StoryCanvasCta(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Theme.shapes.sm))
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            style = Theme.text.monoTag.copy(color = Theme.colors.accentDark, fontWeight = FontWeight.Medium),
            maxLines = maxLines,
            overflow = overflow,
        )
        Icon(tellenyArrowIcon, null, Modifier.size(14.dp), tint = Theme.colors.accentDark)
    }
}

/** A small square action in [hue] that opens the entity a row refers to. */
@Composable
fun OpenActionIcon(hue: Color, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(28.dp)
            .clip(RoundedCornerShape(Theme.shapes.sm))
            .background(hue.copy(alpha = 0.12f))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(tellenyArrowIcon, null, Modifier.size(14.dp), tint = hue)
    }
}

/** One line of a draft diff: added lines in the approved ink, removed ones in the rejected ink. */
@Composable
internal fun RevisionLine(line: DraftDiffLine, modifier: Modifier = Modifier) {
    val (mark, ink) = when (line) {
        is DraftDiffLine.Added -> "+" to Theme.colors.canvasApproved
        is DraftDiffLine.Removed -> "−" to Theme.colors.canvasRejected
        is DraftDiffLine.Context -> " " to Theme.colors.muted
    }
    val fill = when (line) {
        is DraftDiffLine.Context -> Color.Transparent
        else -> ink.copy(alpha = 0.08f)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(fill, RoundedCornerShape(Theme.shapes.xs))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(mark, style = Theme.text.monoTag.copy(color = ink))
        Text(line.content, style = Theme.text.bodyS.copy(color = if (line is DraftDiffLine.Context) Theme.colors.muted else Theme.colors.offBlack))
    }
}

/**
 * Raw chapter prose as it is shown in a card: line endings unified, trailing spaces dropped,
 * runs of blank lines folded to one paragraph break.
 */
fun asDisplayProse(raw: String): String =
    raw.replace("\r\n", "\n")
        .lines()
        .joinToString("\n") { it.trimEnd() }
        .replace(Regex("\n{3,}"), "\n\n")
        .trim()
