/*
 * Builds three private composables for the world screen: the contents of a node's quick-actions
 * menu, and the header and body of the edge composer sheet. Each one forwards to a shared
 * composable and passes callbacks wrapped in remember, keyed on the values they capture. That way
 * the same callback instance survives recomposition until one of those inputs changes. The menu
 * adds a focus sentinel after its rows, and the composer body draws only when both endpoint nodes
 * and at least one category are present.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_edge_composer_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_edge_composer_title
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeCategoryMatrix
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.systemdesign.modifier.invisibleDecorative
import org.jetbrains.compose.resources.stringResource

/**
 * Puts the menu body above a 1.dp focusable box. When that box's focus changes, the call goes to
 * onTrailingSentinelFocusChanged. The caller's pendingBackwardWrap state and focusManager are
 * passed along, so the caller and the handler share the same flag.
 */
@Composable
internal fun WorldWideQuickActionsMenuContent(
    shape: RoundedCornerShape,
    node: StoryGraphNodeDTO,
    nodeId: String,
    group: WorldNodeMenuGroup?,
    rows: List<MenuRow>,
    hasContents: Boolean,
    viewModel: WorldViewModel,
    skin: WorldSkin,
    firstRowFocusRequester: FocusRequester,
    trailingSentinelFocusRequester: FocusRequester,
    focusManager: FocusManager,
    pendingBackwardWrap: MutableState<Boolean>,
) {
    // Clipping the whole column to shape keeps both the rows and the sentinel inside the rounded
    // outline.
    Column(modifier = Modifier.clip(shape)) {
        // Passing the caller's firstRowFocusRequester into the body lets the caller move focus
        // straight to the first row.
        WorldNodeMenuBody(
            node,
            nodeId,
            group,
            rows,
            hasContents,
            viewModel,
            skin,
            firstRowFocusRequester = firstRowFocusRequester,
        )
        // Invisible 1.dp focus sentinel after the menu rows.
        Box(
            modifier = Modifier
                .size(1.dp)
                .focusRequester(trailingSentinelFocusRequester)
                .onFocusChanged(
                    remember(focusManager) {
                        { focusState ->
                            focusStateChanged(
                                pendingBackwardWrap,
                                focusManager,
                                focusState,
                            )
                        }
                    },
                )
                .focusable()
                .invisibleDecorative(),
        )
    }
}

@Composable
internal fun EdgeComposerSheetHeader(
    viewModel: WorldViewModel,
) {
    // Remembering the close callback with viewModel as its key reuses the same reference on each
    // recomposition until the view model changes.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_edge_composer_title),
        subtitle = stringResource(Res.string.world_whatif_edge_composer_subtitle),
        onClose = remember(viewModel) { viewModel::dismissEdgeComposer },
    )
}

@Composable
internal fun ColumnScope.EdgeComposerSheetBody(
    viewModel: WorldViewModel,
    source: StoryGraphNodeDTO?,
    target: StoryGraphNodeDTO?,
    options: List<EdgeCategory>,
) {
    // Returns without drawing anything if either endpoint is null or no categories are offered.
    // For example, a non-null source with a null target produces an empty sheet body.
    if (source == null || target == null || options.isEmpty()) return

    // The label rule reads only EdgeCategoryMatrix, so it is remembered once without keys.
    // onSubmit is keyed on source and target, so replacing either node builds a new lambda that
    // sends the current ref ids.
    WorldEdgeComposerContent(
        source = source,
        target = target,
        allowed = options,
        labelRequired = remember {
            { category: EdgeCategory -> EdgeCategoryMatrix.rule(category).labelRequired }
        },
        onSwap = remember(viewModel) { viewModel::swapEdgeComposer },
        onSubmit = remember(viewModel, source, target) {
            { category, label, intensity, secret ->
                viewModel.submitEdge(
                    sourceId = source.ref.id,
                    targetId = target.ref.id,
                    category = category,
                    label = label,
                    intensity = intensity,
                    secret = secret,
                )
            }
        },
    )
}
