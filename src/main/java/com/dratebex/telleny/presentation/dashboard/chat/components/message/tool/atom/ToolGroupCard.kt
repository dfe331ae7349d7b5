/*
 * Renders a grouped card of tool rows. ToolGroupCard draws an optional header, then each row with
 * a dashed rule between neighbours, then a count of hidden rows. It alone owns which rows are
 * open, as a set of row keys. Each ToolGroupRowItem gets only its expanded flag and a toggle
 * callback that adds or removes its key. Rows without hidden detail get no click, hover tint or
 * disclosure indicator. The open set is rebuilt empty whenever toolCallId changes, because it is
 * remembered with that key.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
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
 * Presentational shell for a grouped run of tool traces.
 *
 * The component only lays out already derived [ToolGroupContent]: one
 * expandable row per entry, separated by dashed rules, plus an optional
 * overflow line.
 *
 * @param content Group rows plus optional hidden-overflow count.
 * @param modifier Applied to the outer group card.
 * @param toolCallId Owning tool call id; when it changes, all rows close again.
 */
@Composable
fun ToolGroupCard(
    content: ToolGroupContent,
    modifier: Modifier = Modifier,
    toolCallId: String? = null,
) {
    // Header content comes from a composition local. When none is provided this is null, and the
    // safe call below draws nothing in its place.
    val header = LocalToolCardHeader.current
    val shape = RoundedCornerShape(Theme.shapes.lg)

    // Keys of the rows that are currently expanded.
    var openRows by remember(toolCallId) { mutableStateOf(emptySet<String>()) }

    // animateContentSize animates the card's height when a row expands or collapses, since the
    // child content changes size.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .toolCardSurface()
            .padding(Theme.spacing.md)
            .animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        header?.invoke()

        // Open state is looked up by row.key, not by index. Two rows sharing a key would open and
        // close together, and a row keeps its state if its position shifts.
        content.rows.forEachIndexed { index, row ->
            if (index > 0) {
                // The rule is drawn only before rows after the first, so three rows give two rules
                // and a single row gives none.
                ToolDashedRule()
            }
            val selected = row.key in openRows
            ToolGroupRowItem(
                row = row,
                expanded = selected,
                onToggle = {
                    openRows = if (row.key in openRows) {
                        // The set is immutable, so both branches build a new set and assign it.
                        // That assignment is what the state notices to trigger recomposition;
                        // mutating in place would not.
                        openRows - row.key
                    } else {
                        openRows + row.key
                    }
                },
            )
        }

        // Only a positive overflow shows the line. For example, an overflow of 3 is passed as "3"
        // into the format string, while zero shows nothing.
        if (content.overflow > 0) {
            Text(
                text = stringResource(Res.string.chat_tool_roster_more_format, content.overflow.toString()),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}

/** Row with compact identity first; toggles expanded detail on click when it has hidden detail. */
@Composable
private fun ToolGroupRowItem(
    row: ToolGroupRow,
    expanded: Boolean,
    onToggle: () -> Unit,
) {
    // This shadows the parameter with its content, so every later use of row means the content,
    // not the group row holding the key.
    val row = row.content
    val hue = entityHue(row.kind)
    // One flag gates the hover tint, the hand cursor, click handling and the disclosure indicator
    // together.
    val canExpand = row.hasHiddenDetail
    // A single interaction source is shared by hoverable and clickable, so hovered tracks the
    // pointer over this row. It is remembered per row item.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val localShape = RoundedCornerShape(Theme.shapes.sm)
    // The clip comes before the background so the hover tint follows the rounded corners. The tint
    // appears only when the row is both hovered and expandable.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Theme.spacing.huge)
            .clip(localShape)
            .background(if (hovered && canExpand) Theme.colors.creamDark else Theme.colors.paper)
            .then(
                if (canExpand) {
                    // The indication is null, so there is no ripple; the hover background is the
                    // only visual feedback. Rows that cannot expand get a bare Modifier and ignore
                    // clicks.
                    Modifier
                        .hoverable(interaction)
                        .pointerHoverIcon(PointerIcon.Hand)
                        .clickable(
                            interactionSource = interaction,
                            indication = null,
                            onClick = onToggle,
                        )
                } else Modifier,
            )
            .padding(vertical = Theme.spacing.xs),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolEntityTile(
                kind = row.kind,
                hue = hue,
                size = ToolCardDensity.GroupRowTile,
                iconSize = ToolCardDensity.GroupRowIcon,
            )
            Column(Modifier.weight(1f)) {
                // The row falls back to the kind's nameless label when the name is null, blank
                // after trimming, or looksLikeOpaqueId accepts it. For example, a name of "  "
                // shows toolNamelessLabel(row.kind).
                val name = row.name
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
                    ?: toolNamelessLabel(row.kind)
                Text(
                    text = name,
                    color = Theme.colors.offBlack,
                    fontWeight = FontWeight.Medium,
                    style = Theme.text.bodyS,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The second line is skipped entirely when the summary is null or blank after
                // trimming, leaving the name alone.
                row.summary?.trim()?.takeIf { it.isNotEmpty() }?.let { sub ->
                    Text(
                        text = sub,
                        color = Theme.colors.muted,
                        style = Theme.text.displayNs,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }

            if (canExpand) {
                ToolDisclosureIndicator(expanded = expanded)
            }
        }

        if (expanded) {
            // Detail is indented by the tile size so it starts past the entity tile column instead
            // of under it.
            ToolChipFlow(
                chips = row.expandedChips,
                modifier = Modifier.padding(start = ToolCardDensity.GroupRowTile),
            )
            // The gloss column is composed only when there are glosses, so an empty list adds no
            // extra spacing.
            if (row.glosses.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(start = ToolCardDensity.GroupRowTile),
                    verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
                ) {
                    row.glosses.forEach { gloss -> ToolGloss(gloss) }
                }
            }
        }
    }
}
