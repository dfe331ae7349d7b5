/*
 * Renders one row of a world dossier's connection list for a single story edge. One interaction
 * source supplies the hover and focus states, which drive the highlight background and border. The
 * hover state is also reported to WorldViewModel, and a click asks the same view model to select
 * the far endpoint.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.systemdesign.theme.Theme
import java.util.Locale

// Draws one connection row in the dossier, showing the other end of the edge with its
// label and intensity, and highlights the row while it is hovered or focused.
@Composable
internal fun DossierConnectionRow(
    edge: StoryEdgeDTO,
    selfId: String,
    viewModel: WorldViewModel,
) {
    // The row belongs to the node selfId, so the end that does not match it is shown. When both
    // ends equal selfId, the target (the same node) is shown. When neither matches, the source is
    // shown.
    val other: WorldEndpointRefDTO = if (edge.source.id == selfId) edge.target else edge.source
    // Both hoverable and clickable share this source, so hover, focus and press all feed the same
    // state flows.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Report the hovered endpoint to the view model so the graph can highlight it.
    LaunchedEffect(hovered, other.id) {
        // Keyed on hovered and other.id, so the effect reruns when either changes. Hover-out sends
        // null, which clears the reported node.
        viewModel.setHoveredNode(if (hovered) other.id else null)
    }
    val shape = RoundedCornerShape(Theme.shapes.sm)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 44.dp)
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(if (hovered) Theme.colors.creamDark else Color.Transparent)
            .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)
            .clickable(interactionSource = interactionSource, indication = null) {
                // With indication set to null there is no ripple, so the background and focus
                // border are the only visual feedback. The click selects the other endpoint, never
                // selfId.
                viewModel.selectNode(other.id)
            }
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all leftover width, so the intensity stamp keeps its
        // natural size at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = other.name ?: "?",
                style = Theme.text.bodyM,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // Without a label, the category's display label is shown in lower case. Locale.ROOT
            // keeps the lowercasing independent of the device locale.
            Text(
                text = edge.label ?: worldEdgeCategoryLabel(edge.category).lowercase(Locale.ROOT),
                style = Theme.text.bodyS,
                color = Theme.colors.muted,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        edge.intensity?.let {
            // Intensity 7 shows as "7/10". A null intensity adds nothing to the row.
            Text(text = "$it/10", style = Theme.text.monoStamp, color = Theme.colors.dim)
        }
    }
}
