/*
 * Builds the body of a delete confirmation sheet: a warning row with a tinted tile and text, then
 * a pair of actions wired to the view model. Keep calls cancelDelete and the act button calls
 * confirmDelete, so the view model owns the outcome and this composable holds no state. As a
 * ColumnScope extension it must run inside a Column.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_cannot_be_undone
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_keep_them
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_unmake_them
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Panel content of the delete confirmation: an irreversibility warning, then keep / unmake actions.
@Composable
private fun ColumnScope.DeleteConfirmSheetContent(
    viewModel: WorldViewModel,
) {
    // The Row fills the width, and weight(1f) on the text gives it the space left after the tile,
    // so long text wraps instead of pushing the tile out.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tile uses the same rejected colour as the text, so icon and warning read as one
        // message.
        WorldMarkTile(
            mark = WorldMark.Warning,
            tint = Theme.colors.rejected,
            soft = true,
        )
        Text(
            text = stringResource(Res.string.world_whatif_cannot_be_undone),
            style = TextStyle(fontFamily = bodyFontFamily(), fontSize = 13.sp, color = Theme.colors.rejected),
            modifier = Modifier.weight(1f),
        )
    }
    val keep = stringResource(Res.string.world_whatif_keep_them)
    // remember keyed on viewModel keeps the same callback references across recompositions until
    // the view model instance changes.
    WorldConfirmActions(
        keepLabel = keep,
        onKeep = remember(viewModel) { viewModel::dismissDeleteNode },
        actLabel = stringResource(Res.string.world_whatif_unmake_them),
        onAct = remember(viewModel) { viewModel::confirmDeleteNode },
        destructive = true,
    )
}
