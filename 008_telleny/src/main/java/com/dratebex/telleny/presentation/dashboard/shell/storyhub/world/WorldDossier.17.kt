/*
 * Builds the action pieces of a world-graph node's dossier: a button that opens the node's record,
 * a private button that enters the node's scope with a one-line summary of what the scope holds,
 * and a small heading for dossier sections. Every label comes from string resources during
 * composition and is passed to helpers that pick or assemble the final text. Clicks go out through
 * the caller's callback or the view model. Each click lambda is remembered against its callback
 * and node, so recomposition reuses the same lambda until one of those changes.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import com.dratebex.telleny.clientstory.generated.resources.*
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.component.GhostButtonPill
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Button that opens the node's own record. The label follows the node's
 * record type; the click reports the type name and the record id.
 */
@Composable
fun DossierOpenRecordCta(node: StoryGraphNodeDTO, onOpen: (String, String) -> Unit) {
    // All nine labels are looked up here because stringResource works only during composition.
    // openLabelFor then gets them together with node.ref.type.
    val label = openLabelFor(
        node.ref.type,
        character = stringResource(Res.string.world_record_open_character),
        location = stringResource(Res.string.world_record_open_location),
        organization = stringResource(Res.string.world_record_open_organization),
        artifact = stringResource(Res.string.world_record_open_artifact),
        event = stringResource(Res.string.world_record_open_event),
        arc = stringResource(Res.string.world_record_open_arc),
        culture = stringResource(Res.string.world_record_open_culture),
        worldRule = stringResource(Res.string.world_record_open_world_rule),
        continuity = stringResource(Res.string.world_record_open_continuity),
    )
    // The callback gets the type's name string instead of the type value, plus the record id. For
    // example, it receives a name and an id such as ("X", "42").
    GhostButtonPill(
        label = label,
        onClick = remember(onOpen, node) { { onOpen(node.ref.type.name, node.ref.id) } },
        modifier = Modifier
            .padding(top = Theme.spacing.lg)
            .pointerHoverIcon(PointerIcon.Hand),
    )
}

/** Button that enters the node's scope, followed by a line describing the scope's contents. */
@Composable
internal fun DossierEnterScopeCta(node: StoryGraphNodeDTO, viewModel: WorldViewModel, scopeContents: ScopeContentsBreakdown?) {
    Column(
        modifier = Modifier.padding(top = Theme.spacing.sm),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fallback string is looked up only when node.ref.name is null. The click passes only
        // the record id to viewModel.enterScope.
        GhostButtonPill(
            // Name the specific land so the reader knows what this door leads into.
            label = stringResource(Res.string.world_record_enter_world_format, node.ref.name ?: stringResource(Res.string.world_record_this_fallback)),
            onClick = remember(viewModel, node) { { viewModel.enterScope(node.ref.id) } },
            modifier = Modifier.pointerHoverIcon(PointerIcon.Hand),
        )
        // The scope's contents clauses joined into one line; nothing is drawn when it is empty.
        val contents = scopeContents?.let { worldScopeContentsClauses(breakdown = it) }.orEmpty().joinToString(" · ")
        // A null scopeContents gives no clauses. Two clauses "a" and "b" become "a · b", and one
        // clause shows as it is.
        if (contents.isNotEmpty()) {
            Text(
                text = contents,
                modifier = Modifier.padding(start = Theme.spacing.xs, top = Theme.spacing.xs),
                color = Theme.colors.dim,
                style = Theme.text.monoStamp,
            )
        }
    }
}

/**
 * Labels a dossier section in dim monospace text, with medium top padding to set it apart from the
 * content above.
 */
@Composable
fun DossierSectionEyebrow(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = Theme.spacing.md),
        color = Theme.colors.dim,
        style = Theme.text.monoLabel,
    )
}
