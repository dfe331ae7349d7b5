/*
 * Renders the building blocks of a tool trace detail view: an entity row, an indented gloss,
 * key/value definitions, a plain sentence and a wrapping list of names with an optional overflow
 * note. Each composable is stateless and independent, so callers stack them in whatever order a
 * trace needs. The entity row's identity line and the gloss share a start offset of
 * ToolCardDensity.TraceMark plus Theme.spacing.sm, the width of the mark and its gap, so their
 * text lines up under the entity name. Most of them emit nothing when given empty or blank input,
 * so callers can pass raw values without checking them first.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun ToolTraceEntityRow(
    name: String,
    kind: TellenyEntityKind?,
    kindLabel: String? = null,
    why: String? = null,
    identity: String? = null,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When kind is null, a spacer of the same width takes the icon's place, so names in
            // stacked rows stay aligned whether or not they have a kind.
            if (kind != null) {
                Icon(
                    imageVector = entityIcon(kind),
                    contentDescription = null,
                    modifier = Modifier.size(ToolCardDensity.TraceMark),
                    tint = entityReadableInk(kind),
                )
            } else {
                Spacer(Modifier.width(ToolCardDensity.TraceMark))
            }
            // weight(1f, fill = false) lets the name shrink and ellipsize in a crowded row, but a
            // short name keeps only its natural width, so the kind label sits right beside it.
            Text(
                text = name,
                color = Theme.colors.offBlack,
                style = Theme.text.bodyS,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f, fill = false),
            )
            // The label is shown only together with a kind, because its colour comes from
            // entityReadableInk(kind), so a label passed with a null kind is dropped.
            if (kind != null && !kindLabel.isNullOrBlank()) {
                Text(
                    text = kindLabel,
                    color = entityReadableInk(kind),
                    style = Theme.text.monoTag,
                    maxLines = 1,
                )
            }
            // This spacer takes the leftover width and pushes the reason text to the right edge of
            // the row.
            Spacer(Modifier.weight(1f))
            if (!why.isNullOrBlank()) {
                Text(
                    text = why,
                    color = Theme.colors.dim,
                    style = Theme.text.monoStamp,
                    maxLines = 1,
                )
            }
        }
        // identity is trimmed, and an all-whitespace value counts as absent, so "  " draws no
        // second line.
        val id = identity?.trim()?.takeIf { it.isNotEmpty() }
        if (id != null) {
            // Indented past the kind mark so it lines up under the name.
            Text(
                text = id,
                color = Theme.colors.muted,
                style = Theme.text.monoStamp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(
                    start = ToolCardDensity.TraceMark + Theme.spacing.sm,
                ),
            )
        }
    }
}

@Composable
fun ToolTraceGloss(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Blank or whitespace-only text returns before any layout, so nothing is emitted.
    val gloss = text.trim().takeIf { it.isNotEmpty() } ?: return
    Text(
        text = gloss,
        color = Theme.colors.muted,
        style = Theme.text.displayNs,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = modifier.padding(
            start = ToolCardDensity.TraceMark + Theme.spacing.sm,
        ),
    )
}

@Composable
fun ToolTraceDefinitions(
    entries: List<Pair<String, String>>,
    modifier: Modifier = Modifier,
    monoValues: Boolean = false,
) {
    if (entries.isEmpty()) return
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        // Pairs are drawn in list order, and duplicate keys each get their own row.
        entries.forEach { (key, value) ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                verticalAlignment = Alignment.Top,
            ) {
                // widthIn(min) makes short keys reserve traceKeyColumn, so values start at the
                // same x across rows. A longer key widens only its own row.
                Text(
                    text = key,
                    color = Theme.colors.dim,
                    style = Theme.text.monoTag,
                    maxLines = 1,
                    modifier = Modifier.widthIn(min = ToolCardDensity.TraceKeyColumn),
                )
                // The value has no line limit and wraps within the remaining width. monoValues
                // switches both its colour and its text style.
                Text(
                    text = value,
                    color = if (monoValues) Theme.colors.muted else Theme.colors.offBlack,
                    style = if (monoValues) Theme.text.monoStamp else Theme.text.bodyS,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

@Composable
fun ToolTraceSentence(
    text: String,
    modifier: Modifier = Modifier,
) {
    // Like the gloss, blank text emits nothing, but this line is full width, unindented and not
    // limited in lines.
    val line = text.trim().takeIf { it.isNotEmpty() } ?: return
    Text(
        text = line,
        color = Theme.colors.muted,
        style = Theme.text.bodyS,
        modifier = modifier.fillMaxWidth(),
    )
}

@Composable
fun ToolTraceNames(
    names: List<String>,
    overflowLabel: String? = null,
    modifier: Modifier = Modifier,
) {
    // An empty list emits nothing at all, even when an overflowLabel is given.
    if (names.isEmpty()) return
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            names.forEach { name ->
                Text(
                    text = name,
                    color = Theme.colors.offBlack,
                    style = Theme.text.bodyS,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The overflow note is drawn below the flow of names only when it is non-blank. Its text
        // comes entirely from the caller.
        if (!overflowLabel.isNullOrBlank()) {
            Text(
                text = overflowLabel,
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}
