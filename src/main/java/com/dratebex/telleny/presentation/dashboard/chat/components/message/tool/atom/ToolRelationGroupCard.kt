/*
 * Renders a card listing relations, one row per relation, with the two endpoints joined by a small
 * drawn connector, an optional humanised label, and notes that can be shown or hidden.
 * ToolRelationGroupCard owns the set of open row keys and passes each row its expanded flag and a
 * toggle callback. Each row measures its notes to decide whether it can be clicked.
 * ToolRelationInlineEndpoint draws an endpoint's tile and name, plus the connector when asked. The
 * connector and its arrowhead are drawn on a Canvas with plain line strokes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_more_format
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Compact relationship roster: one row per relation, each with its display label and endpoints.
 *
 * A semantic `label` is shown when present, humanised from its raw enum token.
 *
 * A row is collapsed by default: the label and endpoints are shown but the `notes` stay hidden.
 * Tapping a row that carries notes expands it to reveal them. Rows without notes are not
 * clickable and show no disclosure indicator.
 */
@Composable
fun ToolRelationGroupCard(
    content: ToolRelationGroupContent,
    modifier: Modifier = Modifier,
    toolCallId: String? = null,
) {
    // An optional header slot comes from the composition local and is drawn first, inside the
    // card's padding, when one is present.
    val header = LocalToolCardHeader.current
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Holds the keys of expanded rows, so expansion is tracked per key rather than per index.
    // Keying remember on toolCallId clears every expansion when the card shows a different call.
    // Rows that share a key open and close together.
    var openRows by remember(toolCallId) { mutableStateOf(setOf<String>()) }

    // animateContentSize comes after padding, so the card's height animates when a row shows or
    // hides its notes.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .toolCardSurface()
                .padding(Theme.spacing.md)
                .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        header?.invoke()
        // The dashed rule is drawn only from the second row onward, so N rows get N-1 separators.
        content.rows.forEachIndexed { index, row ->
            if (index > 0) ToolDashedRule()
            // The toggle below checks openRows at click time rather than using this captured flag,
            // so it always flips the current state.
            val expanded = row.key in openRows
            ToolRelationGroupRowItem(
                row = row,
                expanded = expanded,
                onToggle = {
                    openRows = if (row.key in openRows) openRows - row.key else openRows + row.key
                },
            )
        }
        // The extra line appears only for a positive overflow. For example, an overflow of 3
        // passes "3" into the format string.
        if (content.overflow > 0) {
            Text(
                text = stringResource(Res.string.chat_tool_roster_more_format, content.overflow.toString()),
                style = Theme.text.monoStamp,
                color = Theme.colors.dim,
            )
        }
    }
}

@Composable
private fun ToolRelationGroupRowItem(
    row: ToolRelationRow,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    val content = row.content
    // Notes are trimmed, and blank or whitespace-only notes become null. Such a row cannot expand
    // and shows no indicator.
    val notes = content.notes?.trim()?.takeIf { it.isNotEmpty() }
    val canExpand = notes != null
    val interactionSource = remember { MutableInteractionSource() }
    // Hover is only ever reported while hoverable is attached, and that happens only for
    // expandable rows.
    val isHovered by interactionSource.collectIsHoveredAsState()
    val shape = RoundedCornerShape(Theme.shapes.sm)

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = Theme.spacing.huge)
                .clip(shape)
                .background(if (isHovered && canExpand) Theme.colors.creamDark else Theme.colors.paper)
                .then(
                    if (canExpand) {
                        // Hoverable and clickable share one interaction source, so hover state and
                        // clicks come from the same pointer. Indication is null, so there is no
                        // ripple; the background change is the only visual feedback.
                        Modifier
                            .hoverable(interactionSource)
                            .pointerHoverIcon(PointerIcon.Hand)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onToggle,
                            )
                    } else {
                        // Rows without notes get no click, hover or hand cursor.
                        Modifier
                    },
                )
                .padding(vertical = Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            FlowRow(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
            ) {
                // The subject passes no connector direction, so no connector is drawn before it.
                ToolRelationInlineEndpoint(content.subject)
                // The object endpoint carries the connector, so the row reads subject → object.
                ToolRelationInlineEndpoint(content.objectEnd, connectorDirected = content.directed)
            }
            // The indicator takes the expanded flag so it can show whether the row is open.
            if (canExpand) ToolDisclosureIndicator(expanded = expanded)
        }
        // A blank label is dropped. Otherwise the raw token is passed through humaniseEnumToken
        // before display.
        val labelText =
            content.label?.trim()?.takeIf { it.isNotEmpty() }
                ?.let { humaniseEnumToken(it) }
        if (labelText != null) {
            // The label is indented by the row icon size and cut to two lines with an ellipsis.
            Text(
                text = labelText,
                modifier = Modifier.padding(start = ToolCardDensity.GroupRowIcon),
                style = Theme.text.displayNs,
                color = Theme.colors.muted,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Notes show only for an open row that actually has non-blank notes. Unlike the label,
        // they are not limited in lines.
        if (expanded && notes != null) {
            Text(
                text = notes,
                modifier = Modifier.padding(start = ToolCardDensity.GroupRowIcon),
                style = Theme.text.displayNs,
                color = Theme.colors.muted,
            )
        }
    }
}

@Composable
private fun ToolRelationInlineEndpoint(
    endpoint: ToolEndpoint?,
    connectorDirected: Boolean? = null,
) {
    // A null endpoint draws nothing at all, including its connector. A row with a null subject
    // therefore starts with the object's connector.
    endpoint ?: return
    // The endpoint's kind sets both the tile's tone and the fallback name.
    val tone = entityHue(endpoint.kind)
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Draw the connector just ahead of the target endpoint so a directed edge reads
        // `from ─→ to`. An endpoint without a connector direction draws no connector.
        if (connectorDirected != null) {
            ToolRelationInlineConnector(directed = connectorDirected)
        }
        ToolEntityTile(
            kind = endpoint.kind,
            hue = tone,
            size = ToolCardDensity.GroupRowTile,
            iconSize = ToolCardDensity.GroupRowIcon,
        )
        // The trimmed name is used unless it is blank or looksLikeOpaqueId returns true for it. In
        // either case the kind-based nameless label is shown instead.
        val label =
            endpoint.name?.trim()
                ?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
                ?: toolNamelessLabel(endpoint.kind)
        Text(
            text = label,
            style = Theme.text.bodyS,
            color = Theme.colors.offBlack,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * A small connector drawn between the inline endpoints.
 *
 * The line is always drawn; the arrowhead only when [directed] is true, so a directed row carries
 * a source-to-target arrow while an undirected link reads as a plain connector. The arrowhead is
 * shaped with two `drawLine` calls so it needs no `androidx.compose.ui.graphics.Path` allocation.
 */
@Composable
private fun ToolRelationInlineConnector(directed: Boolean) {
    val ink = Theme.colors.dim
    val head = ToolCardDensity.ArrowHead
    val stroke = ToolCardDensity.Hairline
    // The canvas is twice the arrowhead size in height, so a head centred on midY fits vertically.
    Canvas(modifier = Modifier.size(ToolCardDensity.InlineConnectorLength, head * 2)) {
        val strokePx = stroke.toPx()
        val headPx = head.toPx()
        // Both the line and the arrowhead are centred on this mid height.
        val midY = size.height / 2f
        // The shaft runs across the full canvas width, and its round caps extend a little past
        // each end.
        drawLine(
            color = ink,
            start = Offset(0f, midY),
            end = Offset(size.width, midY),
            strokeWidth = strokePx,
            cap = StrokeCap.Round,
        )
        // Undirected rows stop at the plain line.
        if (directed) {
            drawArrowHead(ink, size.width, midY, headPx, strokePx)
        }
    }
}

/**
 * Draws two strokes that meet at the tip (x, y), each reaching back headPx/2 to the left and
 * headPx/2 up or down. For example, with x=20, y=8 and headPx=8, the strokes run from (16,4) and
 * from (16,12) to (20,8). Since x is the canvas width, the tip sits on the shaft's right end.
 */
private fun DrawScope.drawArrowHead(
    ink: Color,
    x: Float,
    y: Float,
    headPx: Float,
    strokePx: Float,
) {
    // Upper stroke of the arrowhead.
    drawLine(
        color = ink,
        start = Offset(x - headPx / 2f, y - headPx / 2f),
        end = Offset(x, y),
        strokeWidth = strokePx,
        cap = StrokeCap.Round,
    )
    // Lower stroke, the mirror of the upper one about y.
    drawLine(
        color = ink,
        start = Offset(x - headPx / 2f, y + headPx / 2f),
        end = Offset(x, y),
        strokeWidth = strokePx,
        cap = StrokeCap.Round,
    )
}
