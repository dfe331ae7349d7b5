/*
 * Each sheet reads one pending id from WorldUiState, looks it up in the loaded annotations or
 * graph nodes, and passes the result to WorldPanel to decide visibility. The scrim dismissal, the
 * × button and the cancel or close button all call the same view-model method, so every exit path
 * clears state the same way. The confirm actions pass no id, so the view model must still hold the
 * pending target when they run.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.dratebex.telleny.systemdesign.component.ButtonVariant
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.dashboard_cancel
import com.dratebex.telleny.clientstory.generated.resources.world_delete_confirm
import com.dratebex.telleny.clientstory.generated.resources.world_delete_title
import com.dratebex.telleny.clientstory.generated.resources.world_merge_confirm
import com.dratebex.telleny.clientstory.generated.resources.world_merge_title
import com.dratebex.telleny.clientstory.generated.resources.world_note_close
import com.dratebex.telleny.clientstory.generated.resources.world_note_delete
import com.dratebex.telleny.clientstory.generated.resources.world_note_edit
import com.dratebex.telleny.clientstory.generated.resources.world_note_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fallback_this
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_merge_fallback_keep
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import org.jetbrains.compose.resources.stringResource

// Three confirmation sheets of the world screen: annotation, merge and delete.
@Composable
fun AnnotationSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The sheet is keyed by id, not by object. If the id points at an annotation that is no longer
    // in the list, the lookup gives null and the panel stays hidden even though the id is still
    // set.
    val noteId = state.annotationSheetId
    val note = noteId?.let { id -> state.annotations.firstOrNull { it.id == id } }
    WorldPanel(
        visible = note != null,
        onDismissRequest = viewModel::dismissAnnotation,
        sky = sky,
        skin = skin,
        header = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.world_note_title),
                    fontFamily = FontFamily.Serif,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f),
                )
                // This uses the same handler as onDismiss, so closing with × behaves exactly like
                // tapping outside the panel.
                TextButton(onClick = viewModel::dismissAnnotation) { Text("×") }
            }
        },
    ) {
        // When note is null the body shows an empty string rather than failing.
        Text(
            note?.text.orEmpty(),
            fontFamily = FontFamily.Serif,
            fontSize = 14.sp,
            fontStyle = FontStyle.Italic,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
        )
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            PanelButton(stringResource(Res.string.world_note_close), viewModel::dismissAnnotation)
        }
        // This checks noteId rather than note, so these buttons can be composed while the lookup
        // failed. In that case the panel is not visible. Because noteId is a local val, it is
        // smart-cast to non-null inside the click lambdas below.
        if (noteId != null) {
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                PanelButton(stringResource(Res.string.world_note_edit)) { viewModel.startEditingAnnotation(noteId) }
                Spacer(Modifier.width(12.dp))
                PanelButton(stringResource(Res.string.world_note_delete), destructive = true) {
                    // Only the id is passed here; what happens to the annotation is decided in the
                    // view model.
                    viewModel.deleteAnnotation(noteId)
                }
            }
        }
    }
}

@Composable
fun MergeConfirmSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    val pending = state.pendingMerge
    // A missing graph gives an empty list, so both name lookups below fall back instead of
    // throwing.
    val nodes = state.graph?.nodes.orEmpty()
    // Each side resolves its own name. For example, if keepId matches a node but mergedId matches
    // none, the title shows the fallback text for the merged side and the real name for the kept
    // side.
    val merged = pending?.let { p -> nodes.firstOrNull { it.ref.id == p.mergedId }?.ref?.name }
        ?: stringResource(Res.string.world_whatif_fallback_this)
    val keep = pending?.let { p -> nodes.firstOrNull { it.ref.id == p.keepId }?.ref?.name }
        ?: stringResource(Res.string.world_whatif_merge_fallback_keep)
    // Unlike the other two sheets, visibility depends only on pending and not on the node lookups.
    // The sheet can therefore open with fallback names when the nodes are not found.
    WorldPanel(
        visible = pending != null,
        onDismissRequest = viewModel::cancelMerge,
        sky = sky,
        skin = skin,
        destructive = true,
        header = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The format arguments are passed in the order merged, then keep, which is the
                // order the title string expects.
                Text(
                    stringResource(Res.string.world_merge_title, merged, keep),
                    fontFamily = FontFamily.Serif,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = viewModel::cancelMerge) { Text("×") }
            }
        },
    ) {
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            PanelButton(stringResource(Res.string.dashboard_cancel), viewModel::cancelMerge)
            Spacer(Modifier.width(12.dp))
            // confirmMerge takes no arguments, so it works from the pendingMerge held in the view
            // model, not from the names shown here.
            PanelButton(stringResource(Res.string.world_merge_confirm), destructive = true) { viewModel.confirmMerge() }
        }
    }
}

@Composable
fun DeleteConfirmSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    val deleteId = state.pendingDeleteNodeId
    // This yields null when nothing is pending, when the graph is not loaded, or when no node has
    // that id. Any of these keeps the panel hidden.
    val node = deleteId?.let { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id } }
    WorldPanel(
        visible = node != null,
        onDismissRequest = viewModel::dismissDeleteNode,
        sky = sky,
        skin = skin,
        destructive = true,
        header = {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // orEmpty only matters while node is null, and then the panel is not visible.
                Text(
                    stringResource(Res.string.world_delete_title, node?.ref?.name.orEmpty()),
                    fontFamily = FontFamily.Serif,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = viewModel::dismissDeleteNode) { Text("×") }
            }
        },
    ) {
        Spacer(Modifier.height(16.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            PanelButton(stringResource(Res.string.dashboard_cancel), viewModel::dismissDeleteNode)
            Spacer(Modifier.width(12.dp))
            // As with merge, the target comes from pendingDeleteNodeId in the view model, not from
            // this composable.
            PanelButton(stringResource(Res.string.world_delete_confirm), destructive = true) { viewModel.confirmDeleteNode() }
        }
    }
}

/** A sheet's action button: outlined, or filled in the rejected colour when [destructive]. */
@Composable
private fun PanelButton(label: String, onClick: () -> Unit) = PanelButton(label, destructive = false, onClick = onClick)

@Composable
private fun PanelButton(label: String, destructive: Boolean, onClick: () -> Unit) {
    com.dratebex.telleny.systemdesign.component.Button(
        text = label,
        onClick = onClick,
        variant = if (destructive) ButtonVariant.Filled else ButtonVariant.Outline,
        color = if (destructive) Theme.colors.rejected else Theme.colors.offBlack,
    )
}
