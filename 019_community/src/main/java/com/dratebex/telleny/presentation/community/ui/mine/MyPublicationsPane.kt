/*
 * Renders a screen listing the author's own publications as one lazy grid driven entirely by a
 * MyPublicationsState snapshot. User actions go up as MyPublicationsIntent values through
 * onIntent, while opening a publication, going back and opening worlds go through their own
 * callbacks. The grid stacks the masthead with its notes, then the loading, error or empty view,
 * or the publication cards with a load-more row. Dialogs are drawn after the layout from the same
 * state.
 */
package com.dratebex.telleny.presentation.community.ui.mine

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.presentation.community.mine.MyPublicationsIntent
import com.dratebex.telleny.presentation.community.mine.MyPublicationsState
import com.dratebex.telleny.presentation.community.ui.PaneTopStrip
import com.dratebex.telleny.systemdesign.theme.Theme


/**
 * The caller owns the state and reacts to the intents. Passing null for onBack or onOpenSidebar
 * hands that null on to PaneTopStrip, and wideDialogs also switches the grid to its wider sizing.
 */
@Composable
fun MyPublicationsPane(
    state: MyPublicationsState,
    onIntent: (MyPublicationsIntent) -> Unit,
    onOpenPublication: (id: String) -> Unit,
    onBack: (() -> Unit)?,
    onOpenSidebar: (() -> Unit)?,
    modifier: Modifier = Modifier,
    wideDialogs: Boolean = false,
    onOpenWorlds: () -> Unit = {},
) {
    // Keying on Unit sends Appear once when the pane enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { myPublicationsAppearEffect(onIntent) }
    // The top strip stays fixed above the grid, so only the grid below it scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTag("community_mine_pane"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PaneTopStrip(onBack = onBack, onOpenSidebar = onOpenSidebar)
        // The wide sizing gives each card a wider minimum cell.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = if (wideDialogs) 360.dp else 300.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = Theme.spacing.base, vertical = Theme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            myPublicationsGridItems(
                state = state,
                full = { GridItemSpan(maxLineSpan) },
                onIntent = onIntent,
                onOpenWorlds = onOpenWorlds,
                onOpenPublication = onOpenPublication,
            )
        }
    }
    // Diálogos de la pantalla, según `state`.
    MineDialogs(state = state, onIntent = onIntent, wide = wideDialogs)
}
