/*
 * Builds the parts of the world map's what-if sheets: the annotation text with a remove row, the
 * merge confirmation header and button pair, and the delete confirmation header. Each part only
 * renders strings and passes taps on to WorldViewModel methods, keeping no state beyond its
 * remembered callbacks. The ColumnScope functions must be called inside a Column, while the two
 * headers can be placed anywhere in a sheet.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_delete_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_delete_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fallback_this
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fold_it_in
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_keep_them_apart
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_merge_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_merge_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_strike_it_out_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_strike_it_out_label
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapAnnotation
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Content of the what-if sheets on the world map:
 *
 * - The **annotation** sheet shows the note text and a destructive
 *   "strike-it-out" row that removes the annotation.
 * - The **merge** confirm uses "Keep them apart" and a destructive "Fold it in".
 * - The **delete** confirm names the node, falling back to a generic label when
 *   the node has no name.
 */

@Composable
private fun ColumnScope.annotationNoteActions(note: WorldMapAnnotation?, viewModel: WorldViewModel, noteId: Long?) {
    // A null note renders nothing here, not even the remove row, so a missing annotation leaves no
    // way to reach deleteAnnotation from this function.
    if (note == null) return
    Text(
        note.text,
        style = TextStyle(color = Theme.colors.offBlack, fontSize = 15.sp, fontFamily = displayFontFamily()),
        modifier = Modifier.fillMaxWidth().padding(vertical = Theme.spacing.md),
    )
    // The click lambda is remembered per viewModel and noteId, so the row gets a stable callback
    // across recompositions, and a new noteId builds a fresh lambda for that id. The id comes from
    // the noteId parameter, not from note.
    WorldActionRow(
        label = stringResource(Res.string.world_whatif_strike_it_out_label),
        gloss = stringResource(Res.string.world_whatif_strike_it_out_gloss),
        tone = WorldRowTone.Danger,
        onClick = remember(viewModel, noteId) { { noteId?.let { viewModel.deleteAnnotation(it) } } },
    )
}

@Composable
private fun mergeConfirmHeader(merged: String, keep: String, viewModel: WorldViewModel) {
    // The two format strings take the names in opposite orders. For merged "Ash" and keep "Birch",
    // the title receives ("Ash", "Birch") and the subtitle receives ("Birch", "Ash").
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_merge_title_format, merged, keep),
        subtitle = stringResource(Res.string.world_whatif_merge_subtitle_format, keep, merged),
        onClose = remember(viewModel) { viewModel::cancelMerge },
    )
}

@Composable
private fun ColumnScope.mergeConfirmActions(viewModel: WorldViewModel) {
    // Keep goes to keepApart and the destructive act goes to foldIn. Closing the header calls
    // dismissMerge instead.
    WorldConfirmActions(
        keepLabel = stringResource(Res.string.world_whatif_keep_them_apart),
        onKeep = remember(viewModel) { viewModel::cancelMerge },
        actLabel = stringResource(Res.string.world_whatif_fold_it_in),
        onAct = remember(viewModel) { viewModel::confirmMerge },
        destructive = true,
    )
}

@Composable
private fun deleteConfirmHeader(node: StoryGraphNodeDTO?, viewModel: WorldViewModel) {
    // The fallback label is used when node, its ref or the name is null. An empty name is not
    // replaced.
    val name = node?.ref?.name ?: stringResource(Res.string.world_whatif_fallback_this)
    // Closing this header calls dismissDelete. No confirm buttons are built alongside it here.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_delete_title_format, name),
        subtitle = stringResource(Res.string.world_whatif_delete_subtitle),
        onClose = remember(viewModel) { viewModel::dismissDeleteNode },
    )
}
