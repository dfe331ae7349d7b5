/*
 * Draws a relation as a card of two endpoint tiles joined by a connector. ToolRelationCard
 * measures the width it is given and picks either a stacked column or a side-by-side row. It
 * passes subject and objectEnd to ToolRelationEndpoint, and the label and directed flag to
 * ToolRelationConnector, which hands the drawing to ToolConnectorRule. The vertical flag chosen by
 * the card travels down to the canvas, so the arrow points down when the tiles are stacked and
 * right when they sit in a row.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextOverflow

import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A relation link's two endpoints joined by a labelled connector, with the
 * relation's notes below a dashed rule. Each endpoint sits in a soft tile
 * tinted to its entity's identity hue.
 */
@Composable
fun ToolRelationCard(
    content: ToolRelationContent,
    modifier: Modifier = Modifier,
) {
    // A composition local read. It is null when no caller supplies a header, and then nothing is
    // drawn above the endpoints.
    val header = LocalToolCardHeader.current
    val shape = RoundedCornerShape(Theme.shapes.lg)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .toolCardSurface()
            .padding(Theme.spacing.md),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // The header is invoked first so it is the top child and gets the same sm spacing as the
        // rest of the column.
        header?.invoke()
        // Lay endpoint, connector, endpoint out side-by-side when the cell is
        // wide, and stacked vertically when it is not.
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // This is a strict less-than, so a width exactly equal to relationStackBelow still
            // gets the horizontal row. Only narrower cells fall through to the stacked column.
            val stacked = maxWidth < ToolCardDensity.RelationStackBelow
            if (stacked) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ToolRelationEndpoint(
                        endpoint = content.subject,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // With vertical set to true the stem runs top to bottom and the arrowhead
                    // points down, from subject toward objectEnd.
                    ToolRelationConnector(
                        label = content.label,
                        directed = content.directed,
                        vertical = true,
                    )
                    ToolRelationEndpoint(
                        endpoint = content.objectEnd,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both endpoints carry weight(1f), so they split equally whatever width is
                    // left after the connector takes its fixed size plus padding.
                    ToolRelationEndpoint(
                        endpoint = content.subject,
                        modifier = Modifier.weight(1f),
                    )
                    ToolRelationConnector(
                        label = content.label,
                        directed = content.directed,
                        vertical = false,
                    )
                    ToolRelationEndpoint(
                        endpoint = content.objectEnd,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        // Notes are trimmed first. Null or whitespace-only notes skip both the dashed rule and the
        // text, so a rule never appears with nothing below it.
        content.notes?.trim()?.takeIf { it.isNotEmpty() }?.let { notes ->
            ToolDashedRule()
            Text(
                text = notes,
                color = Theme.colors.muted,
                style = Theme.text.displayNs,
            )
        }
    }
}

/** One endpoint — identity tile plus the leaf's name, on a tinted well. */
@Composable
private fun ToolRelationEndpoint(
    endpoint: ToolEndpoint?,
    modifier: Modifier = Modifier,
) {
    // A null endpoint composes nothing at all. In the row layout, the other weighted endpoint then
    // takes all the leftover width.
    endpoint ?: return
    // One hue feeds the tile, the 13% alpha fill and the 30% alpha border, so an endpoint's tint
    // stays consistent for each entity kind.
    val hue = entityHue(endpoint.kind)
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Row(
        modifier = modifier
            .background(hue.copy(alpha = 0.13f), shape)
            .border(ToolCardDensity.Hairline, hue.copy(alpha = 0.3f), shape)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ToolEntityTile(
            kind = endpoint.kind,
            hue = hue,
            size = ToolCardDensity.GroupRowTile,
            iconSize = ToolCardDensity.GroupRowIcon,
        )
        // Wrap and clamp a long endpoint name to two lines.
        val name = endpoint.name?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
            ?: toolNamelessLabel(endpoint.kind)
        // The label falls back to toolNamelessLabel(kind) whenever the name is null, blank after
        // trimming, or looksLikeOpaqueId accepts it. Because of this the text is never empty.
        Text(
            text = name,
            color = Theme.colors.offBlack,
            style = Theme.text.bodyS,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/** The relation verb above a drawn connector between the two endpoints. */
@Composable
private fun ToolRelationConnector(
    label: String?,
    directed: Boolean,
    vertical: Boolean,
) {
    val ink = Theme.colors.dim
    // humaniseEnumToken runs only on a non-blank, trimmed label. Otherwise shown stays null and no
    // verb text is composed.
    val shown = label?.trim()?.takeIf { it.isNotEmpty() }?.let { humaniseEnumToken(it) }
    Column(
        modifier = Modifier.padding(horizontal = Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        shown?.let {
            Text(
                text = it,
                color = Theme.colors.muted,
                style = Theme.text.monoTag,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The rule is always drawn, even when there is no label, so the two endpoints stay visibly
        // linked.
        ToolConnectorRule(ink = ink, directed = directed, vertical = vertical)
    }
}

/** The connecting line — vertical when the endpoints are stacked, horizontal
 *  otherwise — with an arrowhead at its end when the relation is directed. */
@Composable
private fun ToolConnectorRule(
    ink: Color,
    directed: Boolean,
    vertical: Boolean,
) {
    val length = ToolCardDensity.ConnectorLength
    val head = ToolCardDensity.ArrowHead
    val stroke = ToolCardDensity.Hairline
    // The cross-axis size is twice the arrowhead size, which leaves room for the wings that reach
    // headPx/2 either side of the centre line. For example, a head of 6dp gives a 12dp box, with
    // the wings spanning from 3dp to 9dp.
    val modifier = if (vertical) {
        Modifier.size(width = head * 2f, height = length)
    } else {
        Modifier.size(width = length, height = head * 2f)
    }
    Canvas(modifier = modifier) {
        // Stroke and head sizes are given in dp and are turned into pixels with the canvas's
        // density before any drawing.
        val strokePx = stroke.toPx()
        val headPx = head.toPx()
        if (vertical) {
            // The stem is centred on the box's width so the two wings stay symmetric about it.
            val x = size.width / 2f
            // Stem from top to bottom.
            drawLine(
                color = ink,
                start = Offset(x, 0f),
                end = Offset(x, size.height),
                strokeWidth = strokePx,
                cap = StrokeCap.Round,
            )
            // Arrowhead pointing down.
            if (directed) {
                // Each wing starts headPx/2 back along the stem and headPx/2 to one side, and ends
                // at the tip (x, size.height). With headPx at 8, the wings start at (x-4, h-4) and
                // (x+4, h-4), so each sits at 45 degrees. Round caps smooth the joint where they
                // meet the stem.
                drawLine(
                    color = ink,
                    start = Offset(x - headPx / 2f, size.height - headPx / 2f),
                    end = Offset(x, size.height),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round,
                )
                drawLine(
                    color = ink,
                    start = Offset(x + headPx / 2f, size.height - headPx / 2f),
                    end = Offset(x, size.height),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round,
                )
            }
        } else {
            // The stem is centred on the box's height, which is twice the head size, so the wings
            // above and below it fit inside the box.
            val y = size.height / 2f
            drawLine(
                color = ink,
                start = Offset(0f, y),
                end = Offset(size.width, y),
                strokeWidth = strokePx,
                cap = StrokeCap.Round,
            )
            // Arrowhead pointing right.
            if (directed) {
                // This mirrors the vertical case turned on its side: the tip is at (size.width, y)
                // and the wings start headPx/2 back along the line and headPx/2 above or below it.
                drawLine(
                    color = ink,
                    start = Offset(size.width - headPx / 2f, y - headPx / 2f),
                    end = Offset(size.width, y),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round,
                )
                drawLine(
                    color = ink,
                    start = Offset(size.width - headPx / 2f, y + headPx / 2f),
                    end = Offset(size.width, y),
                    strokeWidth = strokePx,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}
