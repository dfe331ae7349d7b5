/*
 * Builds small composable pieces for a world dossier view: a pill-shaped status label, an
 * accept-or-dismiss button row for proposed story graph nodes, and an optional summary line. The
 * button row passes the node's id and a boolean decision to the view model, which handles the
 * outcome. The row and the summary render nothing when their input does not qualify, so callers
 * can invoke them without checking first.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_record_let_it_go_button
import com.dratebex.telleny.clientstory.generated.resources.world_record_make_it_canon_button
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Draws the text on a creamDark rounded pill. The tone parameter only changes the text color and
 * falls back to the muted color. Padding is applied after the background, so the spacing sits
 * inside the pill.
 */
@Composable
internal fun DossierStatusChip(
    text: String,
    tone: Color = Theme.colors.muted,
) {
    Text(
        text = text,
        modifier =
            Modifier
                .background(
                    color = Theme.colors.creamDark,
                    shape = RoundedCornerShape(Theme.shapes.pill),
                ).padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        color = tone,
        style = Theme.text.monoStamp,
    )
}

@Composable
internal fun DossierProposalRow(
    node: StoryGraphNodeDTO,
    viewModel: WorldViewModel,
) {
    // Only proposed nodes can be accepted or dismissed
    if (node.status !=
        NodeStatus.PROPOSED
    ) {
        // Returning early emits nothing at all, so a node that is not proposed leaves behind no
        // empty row or top padding.
        return
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = Theme.spacing.sm),
        horizontalArrangement =
            Arrangement.spacedBy(
                Theme.spacing.sm,
            ),
        verticalAlignment = Alignment.Top,
    ) {
        // The "let it go" button sends false and the primary "make it canon" button sends true.
        // Each button has weight 1f, so the two split the row width equally.
        EditorialSecondaryButton(
            label = stringResource(Res.string.world_record_let_it_go_button),
            onClick =
                remember(viewModel, node) {
                    { viewModel.decideNodeProposal(node.ref.id, false) }
                },
            modifier =
                Modifier
                    .weight(1f),
        )
        EditorialPrimaryButton(
            label = stringResource(Res.string.world_record_make_it_canon_button),
            onClick =
                remember(viewModel, node) {
                    { viewModel.decideNodeProposal(node.ref.id, true) }
                },
            modifier =
                Modifier
                    .weight(1f),
        )
    }
}

@Composable
internal fun DossierSummary(summary: String?) {
    // A null, empty or whitespace-only summary such as "   " renders nothing, which also drops the
    // top padding.
    if (summary ==
        null ||
        summary
            .isBlank()
    ) {
        return
    }
    Text(
        text = summary,
        modifier = Modifier.padding(top = Theme.spacing.sm),
        color = Theme.colors.muted,
        style = Theme.text.displayN,
    )
}
