/*
 * Renders the chrome of a world node's dossier: a row of lowercase status chips and a portrait
 * slot. The chip row always shows one chip for the node's status, then adds chips for the veiled
 * and world-line flags when they are set. The portrait shows the node's cover through AsyncImage
 * or, without one, a placeholder. Both use Theme tokens, and the portrait is bordered in the
 * entity kind's hue.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_status_veiled
import com.dratebex.telleny.clientstory.generated.resources.world_record_status_world_line
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.component.CharacterPresentation
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Chips come in a fixed order: status, then veiled, then world-line. A secret canon node with a
 * continuityId therefore shows three chips.
 */
@Composable
fun DossierStatusChips(node: StoryGraphNodeDTO, modifier: Modifier = Modifier) {
    // Lowercasing makes the status chip's casing match however the label text is cased.
    val label = worldNodeStatusLabel(node.status).lowercase()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        verticalAlignment = Alignment.Top,
    ) {
        // This `when` is exhaustive over NodeStatus, so a new status value fails to compile until
        // it gets a branch here. CANON and ARCHIVED share the default tone.
        when (node.status) {
            NodeStatus.CANON -> DossierStatusChip(label)
            NodeStatus.PROPOSED -> DossierStatusChip(label, tone = Theme.colors.accentDark)
            NodeStatus.PLANNED -> DossierStatusChip(label, tone = Theme.colors.warn)
            NodeStatus.ARCHIVED -> DossierStatusChip(label)
        }
        if (node.secret) DossierStatusChip(stringResource(Res.string.world_record_status_veiled))
        // Only the presence of continuityId matters here; its value is never shown.
        if (node.continuityId != null) {
            DossierStatusChip(stringResource(Res.string.world_record_status_world_line))
        }
    }
}

/** Portrait slot: the cover image, or a kind-hued placeholder. */
@Composable
internal fun DossierPortrait(node: StoryGraphNodeDTO, kind: TellenyEntityKind, size: Dp) {
    val shape = RoundedCornerShape(Theme.shapes.lg)
    val cover = node.cover
    // A cover that is null, empty or only whitespace falls through to the placeholder rather than
    // being loaded.
    if (!cover.isNullOrBlank()) {
        AsyncImage(
            model = mediaUrl(cover),
            contentDescription = node.ref.name,
            modifier = Modifier
                .size(size)
                .clip(shape)
                .border(1.dp, entityHue(kind), shape),
            contentScale = ContentScale.Crop,
        )
        // This early return keeps the placeholder box from also drawing under the image.
        return
    }
    Box(
        modifier = Modifier
            .size(size)
            .background(Theme.colors.creamDark, shape)
            .border(1.dp, entityHue(kind), shape),
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder fills 70% of the slot, so a 48.dp slot gives a 33.6.dp figure centred
        // inside it.
        EntityPlaceholder(
            kind = kind,
            modifier = Modifier.size(size * 0.7f),
            presentation = CharacterPresentation.fromFacet(node.presentation),
            ink = entityHue(kind),
        )
    }
}
