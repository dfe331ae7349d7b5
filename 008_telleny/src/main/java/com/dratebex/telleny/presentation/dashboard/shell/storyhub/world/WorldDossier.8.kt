/*
 * Builds the header row of a world-record dossier from one StoryGraphNodeDTO, holding no state of
 * its own. The node's ref type name picks an entity kind for the portrait, the ref's name and type
 * fill the text column, and the node goes whole to the status chips; onClose passes straight to
 * the close button.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_unnamed
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.EditorialSheetCloseButton
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Identity header of the world dossier: a portrait, the record name, a type label and
// status chips, with a close button at the end of the row.
@Composable
internal fun DossierIdentity(
    node: StoryGraphNodeDTO,
    onClose: () -> Unit,
) {
    // Looks up the kind from the type's enum name string; here it only styles the portrait.
    val kind = entityKindFor(node.ref.type.name)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacing.md),
        verticalAlignment = Alignment.Top,
    ) {
        DossierPortrait(node = node, kind = kind, size = Theme.spacing.huge)
        // weight(1f) gives this column only the width left after the portrait and close button, so
        // a long name is ellipsized instead of pushing the button out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Theme.spacing.md),
        ) {
            // A null name falls back to the localized unnamed-record string.
            Text(
                text = node.ref.name ?: stringResource(Res.string.world_record_unnamed),
                style = Theme.text.displayS,
                color = Theme.colors.offBlack,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // lowercase() uses the invariant locale, so the result does not depend on the device
            // language.
            Text(
                text = worldTypeLabel(node.ref.type).lowercase(),
                style = Theme.text.monoTag,
                color = Theme.colors.dim,
                modifier = Modifier.padding(top = Theme.spacing.xs),
            )
            DossierStatusChips(
                node = node,
                modifier = Modifier.padding(top = Theme.spacing.sm),
            )
        }
        EditorialSheetCloseButton(onClose)
    }
}
