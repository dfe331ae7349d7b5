/*
 * Renders a single entry of an interaction's write plan as a tinted icon tile beside a label and
 * an optional detail line. The item's entity type is turned into an icon key, and that key feeds
 * both the icon kind and the localized type label; the kind also feeds the tile's hue. When no
 * kind resolves for the key, a generic icon with a dim tint is used instead.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolCardDensity
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.toolTypeHue
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPlanItemState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.entityReadableInk
import com.dratebex.telleny.systemdesign.foundation.icon.entityIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyUnknownKindIcon
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Draws one write-plan row with its icon, label and optional detail text.
@Composable
internal fun WritePlanRow(item: InteractionPlanItemState) {
    val colors = Theme.colors
    // The key is the single source for the kind, the label resource and the test tag, so they
    // always agree for a given entity type.
    val iconKey = writePlanIconKey(item.entityType)
    // The kind can be null, which selects the fallback icon branch below; it is still passed to
    // toolTypeHue in that case.
    val kind = writePlanIconKind(iconKey)
    // The localized type label serves as the icon's content description; the visible row text
    // comes from item.label.
    val label = stringResource(writePlanTypeLabelResource(iconKey))
    val hue = toolTypeHue(kind)
    // One shape is shared by the clip and the border so the fill and outline follow the same
    // rounded corners.
    val tileShape = RoundedCornerShape(6.dp)

    // Top alignment keeps the tile level with the first text line when a detail line makes the
    // column taller.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The hue is drawn at 13% alpha for the fill and 30% for the border. Clipping comes before
        // the background so the fill stays inside the rounded corners.
        Box(
            modifier = Modifier
                .size(ToolCardDensity.GroupRowTile)
                .clip(tileShape)
                .background(hue.copy(alpha = 0.13f))
                .border(1.dp, hue.copy(alpha = 0.3f), tileShape),
            contentAlignment = Alignment.Center,
        ) {
            // Both branches use the same test tag, so tests can find the icon by key whether or
            // not a kind resolved.
            if (kind != null) {
                Icon(
                    imageVector = entityIcon(kind),
                    contentDescription = label,
                    tint = entityReadableInk(kind),
                    modifier = Modifier
                        .size(ToolCardDensity.GroupRowIcon)
                        .testTag("write-plan-icon-$iconKey"),
                )
            } else {
                Icon(
                    imageVector = tellenyUnknownKindIcon,
                    contentDescription = label,
                    tint = colors.dim,
                    modifier = Modifier
                        .size(ToolCardDensity.GroupRowIcon)
                        .testTag("write-plan-icon-$iconKey"),
                )
            }
        }

        // Weight 1 gives the text column whatever width the fixed tile and the 10dp gap leave, so
        // long text wraps instead of pushing the tile aside.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.label,
                color = colors.offBlack,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.Medium),
            )
            // A null, empty or whitespace-only detail adds no second Text, and therefore no extra
            // 2dp gap.
            item.detail?.takeIf { it.isNotBlank() }?.let { detail ->
                Text(
                    text = detail,
                    color = colors.muted,
                    style = Theme.text.bodyXs,
                )
            }
        }
    }
}
