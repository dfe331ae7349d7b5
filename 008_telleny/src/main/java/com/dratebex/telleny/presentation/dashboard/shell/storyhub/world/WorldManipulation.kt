/*
 * Holds the world screen's cover-image limits and the adaptive header shared by its dialogs, and
 * composes the quick-actions menu for one node. QuickActionsSheet reads the chosen node id from
 * WorldUiState, finds that node in the graph, works out its container flags and an anchor point,
 * and passes all of it to WorldWideQuickActionsMenu.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.systemdesign.component.EditorialDialogHeader
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop

internal val WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH = 300.dp

/** Cover rule: pick up to 20MB; store as JPEG/PNG, at most 2MB and 2048px. */
internal val COVER_PICKABLE_MIMES = setOf(
    "image/jpeg",
    "image/png",
    "image/webp",
    "image/heic",
    "image/heif",
)
/**
 * Sizes use binary megabytes in Long arithmetic. The pick limit is 20 × 1024 × 1024 = 20,971,520
 * bytes, and the stored limit below is 2,097,152 bytes.
 */
private const val COVER_MAX_PICK_BYTES = 20L * 1024 * 1024
private const val COVER_MAX_STORED_BYTES = 2L * 1024 * 1024
private const val COVER_MAX_DIMENSION = 2048
internal val COVER_STORABLE_MIMES = setOf("image/jpeg", "image/png")

//==
// Shared adaptive dialog chrome: sheet header in single-pane layouts,
// dialog header otherwise.
//
// Callers must resolve the layout from the composition that owns the dialog.
//==

@Composable
internal fun AdaptiveSheetHeader(
    title: String,
    onClose: () -> Unit,
    stamp: String? = null,
    subtitle: String? = null,
) = if (currentPaneLayout().isSinglePane) {
    EditorialSheetHeader(title, onClose, stamp, subtitle)
} else {
    EditorialDialogHeader(title, onClose, stamp, subtitle)
}

@Composable
internal fun QuickActionsSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    anchorOffset: Offset?,
    boundsSize: IntSize,
    sky: GlassBackdrop,
    skin: WorldSkin,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    focusRestore: (() -> Unit)? = {},
) {
    // Composes nothing while no node is chosen for quick actions.
    val nodeId = state.quickActionsNodeId ?: return
    // Also composes nothing when the graph is null or no longer holds that id, so a stale
    // selection just hides the menu.
    val node = state.graph?.nodes?.firstOrNull { it.ref.id == nodeId } ?: return
    val paneLayout = currentPaneLayout()

    // Keyed on the graph, so the counts are rebuilt only when the graph key changes, not on every
    // recomposition.
    val contentsCounts = remember(state.graph) { containerContentsCounts(state.graph) }
    val containerHasContents = (contentsCounts[nodeId] ?: 0) > 0
    // A node is a container only at the top level. Inside any scope, a node with contents, such as
    // a count of 3, still gets isContainer false.
    val isContainer = containerHasContents && state.scopeStack.isEmpty()

    val isContainerCollapsed = state.collapsedContainerIds.contains(nodeId)

    // Without an explicit anchor, fall back to the far corner of the bounds.
    val anchor = anchorOffset
        ?: Offset(
            x = boundsSize.width.toFloat(),
            y = boundsSize.height.toFloat(),
        )

    WorldWideQuickActionsMenu(
        viewModel = viewModel,
        node = node,
        nodeId = nodeId,
        group = state.quickActionsGroup,
        hasContents = containerHasContents,
        showFoldAction = isContainer,
        collapsed = isContainerCollapsed,
        anchorOffset = anchor,
        boundsSize = boundsSize,
        sky = sky,
        skin = skin,
        paneLayout = paneLayout,
        onDiscussInChat = onDiscussInChat,
        onDismissed = focusRestore ?: {},
    )
}
