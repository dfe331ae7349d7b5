/*
 * Renders the confirmation panel for a pending containment change and adds a media URL helper. The
 * sheet reads the pending change and the graph nodes from WorldUiState and resolves their ids to
 * display names. It then passes the user's choice back to WorldViewModel, which either dismisses
 * the change or submits the placement. mediaUrl trims slashes where the two parts meet, so a base
 * ending in a slash and a path like /a.png still join with one slash.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_body
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_confirm
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_fallback_child
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_fallback_container
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_otherContainer
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_title
import com.dratebex.telleny.core.data.networking.UrlConstants
import com.dratebex.telleny.systemdesign.component.Button
import com.dratebex.telleny.systemdesign.component.ButtonVariant
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Confirmation panel shown while a containment change is pending; it stays composed and is
// only visible when there is a pending containment.
@Composable
fun ContainmentConfirmSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // These values are computed even when nothing is pending, because the panel stays composed; in
    // that case child and outOf use their fallback strings and into is null.
    val pending = state.pendingContainment
    // A missing graph acts like an empty node list, so each lookup falls back instead of failing.
    val nodes = state.graph?.nodes.orEmpty()
    // The first node with a matching id wins, so a duplicate id resolves to the earliest node.
    val child = pending?.let { p -> nodes.firstOrNull { it.ref.id == p.childId }?.ref?.name }
        ?: stringResource(Res.string.world_whatif_containment_fallback_child)
    // Unlike the other names, the target has no fallback; it stays null when no into id is set or
    // no node matches.
    val into = pending?.intoParentId?.let { id -> nodes.firstOrNull { it.ref.id == id }?.ref?.name }
    val outOf = pending?.outOfParentId?.let { id -> nodes.firstOrNull { it.ref.id == id }?.ref?.name }
        ?: stringResource(Res.string.world_whatif_containment_fallback_container)

    // Remembering the method reference keeps onDismiss the same object across recompositions while
    // viewModel is unchanged.
    WorldPanel(
        visible = pending != null,
        onDismissRequest = remember(viewModel) { viewModel::dismissContainment },
        sky = sky,
        skin = skin,
        header = {
            Text(
                text = stringResource(Res.string.world_whatif_containment_title),
                style = Theme.typography.headlineSmall,
                color = skin.inkPrimary,
            )
            Text(
                text = stringResource(Res.string.world_whatif_containment_body, child, outOf),
                style = Theme.typography.bodyLarge,
                color = skin.inkSecondary,
            )
        },
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // This button and the panel's own dismiss both end in dismissContainment.
            Button(
                text = stringResource(Res.string.world_whatif_containment_otherContainer),
                onClick = viewModel::dismissContainment,
                variant = ButtonVariant.Outline,
                modifier = Modifier.weight(1f),
            )
            Button(
                text = stringResource(Res.string.world_whatif_containment_confirm),
                onClick = { viewModel.confirmContainment() },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

// Joins the HTTP base URL and a media path with exactly one slash between them.
fun mediaUrl(path: String): String =
    UrlConstants.BASE_URL_HTTP.trimEnd('/') + "/" + path.trimStart('/')
