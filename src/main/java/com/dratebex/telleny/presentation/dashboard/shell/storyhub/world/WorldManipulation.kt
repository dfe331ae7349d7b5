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
import androidx.compose.ui.unit.round
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.modifier.rememberModalEscapeFocusAnchor
import com.dratebex.telleny.systemdesign.theme.Theme
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeCategoryMatrix
import com.dratebex.telleny.contracts.world.EndpointTypeKey
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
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
import org.jetbrains.compose.resources.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_appearance_caption
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.component.CharacterPresentation
import com.dratebex.telleny.systemdesign.component.EntityPlaceholder
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import androidx.compose.runtime.rememberCoroutineScope
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_heirloom_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_heirloom_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_relic_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_relic_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_weapon_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_artifact_weapon_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_antagonist_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_antagonist_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_foil_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_foil_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_mentor_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_mentor_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_protagonist_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_character_protagonist_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_catastrophe_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_catastrophe_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_reunion_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_reunion_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_turning_point_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_event_turning_point_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_city_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_city_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_ruin_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_ruin_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_sanctum_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_sanctum_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_wilds_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_location_wilds_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_order_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_order_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_rebellion_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_rebellion_name
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_syndicate_line
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_archetype_organization_syndicate_name
import com.dratebex.telleny.contracts.world.StoryNodeType
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.compose.rememberFilePickerLauncher
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import androidx.compose.foundation.layout.width
import androidx.compose.material3.TextButton
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import kotlin.math.roundToInt
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_edge_composer_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_edge_composer_title
import com.dratebex.telleny.systemdesign.modifier.invisibleDecorative
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_appearance_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_leave_it
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_it
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_place_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_it_out
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_out_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_containment_take_out_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_create_entity_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_create_entity_title
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_too_large
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_unreadable
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_unsupported
import com.dratebex.telleny.clientstory.generated.resources.world_appearance_image_upload_failed
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_margin_note_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_margin_note_title
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_subtitle_about_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_subtitle_default
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_title
import com.dratebex.telleny.contracts.world.ContinuityKind
import io.github.vinceglb.filekit.dialogs.compose.PickerResultLauncher
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_delete_subtitle
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_delete_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_fold_it_in
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_keep_them_apart
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_merge_subtitle_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_merge_title_format
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_strike_it_out_gloss
import com.dratebex.telleny.clientstory.generated.resources.world_whatif_strike_it_out_label
import com.dratebex.telleny.feature.dashboard.data.local.WorldMapAnnotation

private val WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH = 300.dp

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

/*
 * Shows the wide-layout quick-actions popover for one world node: a full-size scrim lies under a
 * glass box, and the box is placed next to the anchor point. The box's position comes from the
 * anchor, the last measured menu size and the bounds. That size is reported back through
 * onSizeChanged, so the first frame is placed with a zero size and the next frame corrects it.
 * Escape and scrim clicks go through the same close path. Two focus requesters and the
 * pendingBackwardWrap flag are shared with menuContent, so Tab-style focus movement can wrap
 * inside the popover.
 */

/**
 * Wide-mode quick actions popover for a world node. A click outside the popover, or Escape
 * on the base menu, closes the popover (and the quick-action state behind it).
 *
 * @param onDiscussInChat Passed to the menu rows to start a chat about this world node.
 */
@Composable
fun WorldWideQuickActionsMenu(
    viewModel: WorldViewModel,
    node: StoryGraphNodeDTO,
    nodeId: String,
    group: WorldNodeMenuGroup?,
    hasContents: Boolean,
    showFoldAction: Boolean,
    collapsed: Boolean,
    anchorOffset: Offset,
    boundsSize: IntSize,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    onDiscussInChat: (WorldTagRequest) -> Unit,
    onDismissed: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    val motion = Theme.motion
    val popoverShape = RoundedCornerShape(Theme.shapes.xl)
    // The remembered lambda is shared by the scrim click and the Escape handler. The view model's
    // quick-action state is cleared before onDismissed runs, so the caller sees the state already
    // closed.
    val close = remember(viewModel, onDismissed) {
        {
            viewModel.closeQuickActions()
            onDismissed()
        }
    }
    // Bloom-in (`durationBase`/`easingStandard`), restarted for each node.
    val enter = remember(nodeId) { Animatable(0f) }
    // The Animatable is also remembered by nodeId, so switching nodes gives a fresh value at 0
    // that fades up to 1 again.
    LaunchedEffect(nodeId) {
        enter.animateTo(
            1f,
            tween(durationMillis = motion.durationBase, easing = motion.easingStandard),
        )
    }
    // These requesters and the flag below are passed into menuContent; the onEnter handler further
    // down reads the flag and clears it.
    val firstRowFocusRequester = remember { FocusRequester() }
    val trailingSentinelFocusRequester = remember { FocusRequester() }
    val pendingBackwardWrap = remember { mutableStateOf(false) }
    // Lands focus on the first row whenever the node or the group changes.
    val escapeFocus = rememberModalEscapeFocusAnchor()
    // Group is a key too, so stepping back to the base menu with Escape lands focus on the first
    // row again.
    LaunchedEffect(nodeId, group) {
        escapeFocus.land(firstRowFocusRequester)
    }

    // Rows of the open group; no rows while no group is open.
    val nodeTypeLabel = worldTypeLabel(node.ref.type)
    val rowStrings = worldNodeMenuRowStrings()
    // Label and string values are keys as well, so the rows are rebuilt when their text changes.
    // The collapsed flag is passed on to worldNodeMenuRows.
    val rows: List<MenuRow> = remember(
        group, nodeId, node, hasContents, showFoldAction, collapsed,
        nodeTypeLabel, rowStrings,
    ) {
        if (group == null) {
            emptyList()
        } else {
            worldNodeMenuRows(
                group = group,
                node = node,
                nodeId = nodeId,
                showFoldAction = showFoldAction,
                collapsed = collapsed,
                viewModel = viewModel,
                onDiscussInChat = onDiscussInChat,
                nodeTypeLabel = nodeTypeLabel,
                strings = rowStrings,
            )
        }
    }

    // Starts at IntSize.Zero; each size change recomposes and moves the popover to a placement
    // based on the real measured size.
    var menuSize by remember { mutableStateOf(IntSize.Zero) }
    // Both spacings are turned into pixels because the placement works in pixel coordinates, like
    // anchorOffset and boundsSize.
    val popoverMargin = with(density) { Theme.spacing.xs.toPx() }
    val popoverEdgeInset = with(density) { Theme.spacing.sm.toPx() }
    // Worked out again on every recomposition, so a new anchor, bounds or measured size moves the
    // popover.
    val popoverPlacement = wideQuickActionsPlacement(
        anchor = anchorOffset,
        menuSize = menuSize,
        boundsSize = boundsSize,
        gapPx = popoverMargin,
        marginPx = popoverEdgeInset,
    )
    Box(modifier = Modifier.fillMaxSize()) {
        // Full-size scrim: a click outside the popover closes it.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = close,
                    ),
        )
        // The popover never grows wider than WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH.
        Box(
            modifier =
                Modifier
                    .offset {
                        // Returns the value computed during composition; the lambda form of offset
                        // applies it at placement time.
                        popoverPlacement.round()
                    }.widthIn(max = WORLD_WIDE_QUICK_ACTIONS_MAX_WIDTH)
                    .onSizeChanged { menuSize = it }
                    .graphicsLayer { alpha = enter.value }
                    .onPreviewKeyEvent { event ->
                        if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                            if (group != null) {
                                // Inside a group menu, Escape first goes back to the base menu.
                                viewModel.setQuickActionsGroup(null)
                            } else {
                                close()
                            }
                            // Returning true consumes the Escape press, so no other handler reacts
                            // to the same key.
                            true
                        } else {
                            false
                        }
                    }.focusProperties {
                        // Runs when focus moves into this group from outside. Clearing the flag
                        // first means only one entry goes to the trailing sentinel.
                        onEnter = {
                            // A pending backward wrap enters at the trailing sentinel, otherwise at the first row.
                            if (pendingBackwardWrap.value) {
                                pendingBackwardWrap.value = false
                                trailingSentinelFocusRequester.requestFocus()
                            } else {
                                firstRowFocusRequester.requestFocus()
                            }
                        }
                    }.focusGroup()
                    .then(escapeFocus.modifier)
                    .testTag("world_quick_actions_popover"),
        ) {
            val interactionSource = remember { MutableInteractionSource() }
            // matchParentSize sizes the glass to the popover without changing its measurement.
            // Because it is declared before the content, it is drawn beneath it.
            Box(
                modifier =
                    Modifier.matchParentSize().worldGlass(
                        sky = sky,
                        skin = skin,
                        shape = popoverShape,
                        interactionSource = interactionSource,
                        cornerRadius = Theme.shapes.xl,
                        prominence = GlassProminence.Thick,
                        paneLayout = paneLayout,
                    ),
            )
            InRoom(skin = skin) {
                // Receives the computed rows, which are empty while no group is open, along with
                // the shared focus requesters and flag.
                WorldWideQuickActionsMenuContent(
                    shape = popoverShape,
                    node = node,
                    nodeId = nodeId,
                    group = group,
                    rows = rows,
                    hasContents = hasContents,
                    viewModel = viewModel,
                    skin = skin,
                    firstRowFocusRequester = firstRowFocusRequester,
                    trailingSentinelFocusRequester = trailingSentinelFocusRequester,
                    focusManager = focusManager,
                    pendingBackwardWrap = pendingBackwardWrap,
                )
            }
        }
    }
}

/*
 * Places a quick-actions menu next to an anchor point, and shows two world-editor panels: one for
 * linking two graph nodes with an edge and one for creating an entity. The edge panel finds the
 * source and target nodes from the ids in the edge composer state. It then keeps only the edge
 * categories that the category matrix allows for their endpoint types. It opens only when both
 * nodes exist and at least one category fits.
 */

// Places the menu beside the anchor, flips it to the other side of the anchor when it
// would overflow the bounds, then clamps it inside the margins.
fun wideQuickActionsPlacement(
    anchor: Offset,
    menuSize: IntSize,
    boundsSize: IntSize,
    gapPx: Float,
    marginPx: Float,
): Offset {
    var left = anchor.x + gapPx
    var top = anchor.y + gapPx
    if (left + menuSize.width > boundsSize.width - marginPx) {
        // Example: with bounds width 300, menu width 200, margin 16, gap 8 and anchor x 150, left
        // starts at 158 and 358 exceeds 284, so left flips to 150 - 200 - 8 = -58.
        left = anchor.x - menuSize.width - gapPx
    }
    if (top + menuSize.height > boundsSize.height - marginPx) {
        top = anchor.y - menuSize.height - gapPx
    }
    // The floor at marginPx keeps max no lower than min for coerceIn when the menu is larger than
    // the space between margins; in the example maxLeft is 84, so -58 clamps to 16.
    val maxLeft = (boundsSize.width - menuSize.width - marginPx).coerceAtLeast(marginPx)
    val maxTop = (boundsSize.height - menuSize.height - marginPx).coerceAtLeast(marginPx)
    return Offset(
        left.coerceIn(marginPx, maxLeft),
        top.coerceIn(marginPx, maxTop),
    )
}

@Composable
fun EdgeComposerSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    val composer = state.edgeComposer
    val nodes = state.graph?.nodes.orEmpty()
    // A composer id that matches no node gives null, which keeps the panel hidden.
    val source = composer?.let { c -> nodes.firstOrNull { it.ref.id == c.sourceId } }
    val target = composer?.let { c -> nodes.firstOrNull { it.ref.id == c.targetId } }
    // The filter is recomputed only when an endpoint type changes.
    val allowedCategories = remember(source?.ref?.type, target?.ref?.type) {
        if (source == null || target == null) {
            emptyList()
        } else {
            // valueOf throws unless the node type name equals an EndpointTypeKey name.
            val sourceKey = EndpointTypeKey.valueOf(source.ref.type.name)
            val targetKey = EndpointTypeKey.valueOf(target.ref.type.name)
            EdgeCategory.entries.filter { category ->
                EdgeCategoryMatrix.allows(category, sourceKey, targetKey)
            }
        }
    }
    WorldPanel(
        visible = source != null && target != null && allowedCategories.isNotEmpty(),
        onDismissRequest = viewModel::dismissEdgeComposer,
        sky = sky,
        skin = skin,
        tourTarget = "world.edge_panel",
        header = { EdgeComposerSheetHeader(viewModel) },
    ) {
        EdgeComposerSheetBody(viewModel, source, target, allowedCategories)
    }
}

@Composable
fun CreateEntitySheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The panel shows while a createAt position is set.
    WorldPanel(
        visible = state.createAt != null,
        onDismissRequest = viewModel::dismissCreateAt,
        sky = sky,
        skin = skin,
        tourTarget = "world.create_panel",
        header = { createEntitySheetHeader(viewModel) },
    ) {
        createEntitySheetBody(state, viewModel)
    }
}

/*
 * Renders the confirmation panel for a pending containment change and adds a media URL helper. The
 * sheet reads the pending change and the graph nodes from WorldUiState and resolves their ids to
 * display names. It then passes the user's choice back to WorldViewModel, which either dismisses
 * the change or submits the placement. mediaUrl trims slashes where the two parts meet, so a base
 * ending in a slash and a path like /a.png still join with one slash.
 */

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
            // The panel lays its header in a Box, so title and body are stacked in a Column.
            Column {
                Text(
                    text = stringResource(Res.string.world_whatif_containment_title),
                    style = Theme.typography.headlineSmall,
                    color = skin.inkPrimary,
                )
                Text(
                    text = stringResource(Res.string.world_whatif_containment_body, child, into ?: outOf),
                    style = Theme.typography.bodyLarge,
                    color = skin.inkSecondary,
                )
            }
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

/*
 * Renders a story graph node as a full-width, 96dp-high clickable banner. One remembered
 * interaction source feeds hover, focus and click, so the background dims on hover, an accent
 * border shows on focus and taps go to onClick. The node's cover image fills the banner when it
 * has one, and an entity placeholder is shown otherwise. A fixed caption sits in the bottom-end
 * corner over either one.
 */

// Clickable entity banner: a cover image or a placeholder, with a caption,
// a hover background and a focus border.
@Composable
fun EntityBanner(node: StoryGraphNodeDTO, onClick: () -> Unit) {
    // The kind derived from the node's type name is used only in the placeholder branch, where it
    // picks both the placeholder and its hue.
    val kind = entityKindFor(node.ref.type.name)
    // Remembering the source keeps it across recompositions, and sharing it with hoverable and
    // clickable lets both state flows below observe the same interactions.
    val interaction = remember { MutableInteractionSource() }
    val hovered by interaction.collectIsHoveredAsState()
    val focused by interaction.collectIsFocusedAsState()
    // The one shape is reused for the background and the focus border, so the highlight follows
    // the same rounded corners.
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Hover lowers the background alpha from 1 to 0.7, and when not focused the empty Modifier
    // adds nothing; because padding comes before background, the fill and border sit inside the
    // horizontal inset.
    val base = Modifier
        .fillMaxWidth()
        .padding(horizontal = Theme.spacing.base)
        .height(96.dp)
        .background(if (hovered) Theme.colors.creamDark.copy(alpha = 0.7f) else Theme.colors.creamDark, shape)
        .then(if (focused) Modifier.border(1.dp, Theme.colors.accent, shape) else Modifier)

    // indication = null turns off the default click indication, so the only visual feedback comes
    // from the hover and focus styling in base.
    Box(
        modifier = base
            .hoverable(interaction)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Copying the property into a local val lets the null check below smart-cast it to a
        // non-null String.
        val cover = node.cover
        // A null, empty or whitespace-only cover, such as "  ", falls through to the placeholder.
        if (!cover.isNullOrBlank()) {
            AsyncImage(
                model = mediaUrl(cover),
                contentDescription = node.ref.name,
                modifier = Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(Theme.shapes.lg)),
                contentScale = ContentScale.Crop,
            )
        } else {
            // At 72dp inside the 96dp-high box, the placeholder is centred by the box's
            // contentAlignment.
            val presentation = CharacterPresentation.fromFacet(node.presentation)
            EntityPlaceholder(kind, modifier = Modifier.size(72.dp), presentation = presentation, ink = entityHue(kind))
        }
        // Caption tucked into the bottom-end corner.
        Text(
            text = stringResource(Res.string.world_whatif_appearance_caption),
            modifier = Modifier.align(Alignment.BottomEnd).padding(Theme.spacing.sm),
            style = TextStyle(
                color = Theme.colors.dim,
                fontSize = 11.sp,
                fontFamily = bodyFontFamily(),
            ),
        )
    }
}

/*
 * Builds two parts of the world editor's UI: a table of localized archetype suggestions keyed by
 * story node type, and a sheet that edits the look of one graph node. archetypesFor resolves every
 * pair through stringResource during composition, so it must be called from a composable and
 * follows the current locale. AppearanceSheet reads the node id held in WorldUiState, finds that
 * node in the loaded graph, and opens a WorldPanel only while the node is found. The image picker
 * it registers passes the chosen file, a remembered coroutine scope and the view model to
 * onCoverPicked.
 */

/** Archetype name/line pairs for [type]; empty for any other node type. */
@Composable
fun archetypesFor(type: StoryNodeType): List<Pair<String, String>> = when (type) {
    // Each pair holds the name first and its line second. Callers receive the pairs in the order
    // written here, so for characters that is protagonist, antagonist, mentor, then foil.
    // Characters and locations get four entries each, and the other listed types get three.
    StoryNodeType.CHARACTER ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_character_protagonist_name) to
                stringResource(Res.string.world_whatif_archetype_character_protagonist_line),
            stringResource(Res.string.world_whatif_archetype_character_antagonist_name) to
                stringResource(Res.string.world_whatif_archetype_character_antagonist_line),
            stringResource(Res.string.world_whatif_archetype_character_mentor_name) to
                stringResource(Res.string.world_whatif_archetype_character_mentor_line),
            stringResource(Res.string.world_whatif_archetype_character_foil_name) to
                stringResource(Res.string.world_whatif_archetype_character_foil_line),
        )

    // This has the same shape as the character case: four pairs with the name first and the line
    // second, ordered city, wilds, sanctum, ruin.
    StoryNodeType.LOCATION ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_location_city_name) to
                stringResource(Res.string.world_whatif_archetype_location_city_line),
            stringResource(Res.string.world_whatif_archetype_location_wilds_name) to
                stringResource(Res.string.world_whatif_archetype_location_wilds_line),
            stringResource(Res.string.world_whatif_archetype_location_sanctum_name) to
                stringResource(Res.string.world_whatif_archetype_location_sanctum_line),
            stringResource(Res.string.world_whatif_archetype_location_ruin_name) to
                stringResource(Res.string.world_whatif_archetype_location_ruin_line),
        )

    // Organizations get three pairs. Callers receive them in the order order, syndicate,
    // rebellion.
    StoryNodeType.ORGANIZATION ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_organization_order_name) to
                stringResource(Res.string.world_whatif_archetype_organization_order_line),
            stringResource(Res.string.world_whatif_archetype_organization_syndicate_name) to
                stringResource(Res.string.world_whatif_archetype_organization_syndicate_line),
            stringResource(Res.string.world_whatif_archetype_organization_rebellion_name) to
                stringResource(Res.string.world_whatif_archetype_organization_rebellion_line),
        )

    // Artifacts get three pairs, ordered relic, heirloom, weapon, with the name first in each
    // pair.
    StoryNodeType.ARTIFACT ->
        listOf(
            stringResource(Res.string.world_whatif_archetype_artifact_relic_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_relic_line),
            stringResource(Res.string.world_whatif_archetype_artifact_heirloom_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_heirloom_line),
            stringResource(Res.string.world_whatif_archetype_artifact_weapon_name) to
                stringResource(Res.string.world_whatif_archetype_artifact_weapon_line),
        )

    // Event is the last type with suggestions. Any StoryNodeType not named in this when falls to
    // the else branch and gets an empty list, so callers must handle having no archetypes to show.
    StoryNodeType.EVENT -> listOf(
        stringResource(Res.string.world_whatif_archetype_event_turning_point_name) to
            stringResource(Res.string.world_whatif_archetype_event_turning_point_line),
        stringResource(Res.string.world_whatif_archetype_event_catastrophe_name) to
            stringResource(Res.string.world_whatif_archetype_event_catastrophe_line),
        stringResource(Res.string.world_whatif_archetype_event_reunion_name) to
            stringResource(Res.string.world_whatif_archetype_event_reunion_line),
    )

    else -> emptyList()
}

/** Panel for editing the appearance of the selected node, with a cover image picker. */
@Composable
fun AppearanceSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // The node is null when no appearance target is set, when the graph is not loaded, or when no
    // node's ref.id matches, for example if the node was removed after the sheet opened. In each
    // of these cases the panel below stays closed. Because firstOrNull is used, if two nodes share
    // an id, the first one in the graph's node order is edited.
    val node = state.appearanceNodeId?.let { id ->
        state.graph?.nodes?.firstOrNull { it.ref.id == id }
    }
    // The scope is remembered, so it survives recomposition and is cancelled when this composable
    // leaves the composition. Any work launched through it from the picker callback therefore
    // stops when the sheet is removed.
    val scope = rememberCoroutineScope()
    // The picker allows only a single image. Its callback runs after the user picks, and it
    // forwards whatever the launcher delivers to onCoverPicked unchanged, along with the
    // remembered scope and the view model.
    val coverPicker = rememberFilePickerLauncher(FileKitType.Image, FileKitMode.Single) { file ->
        onCoverPicked(scope, viewModel, file)
    }
    // The open flag is derived from whether the node resolved. Clearing appearanceNodeId in state,
    // or the node disappearing from the graph, therefore closes the panel without any extra call.
    // Dismissing the panel calls dismissAppearance on the view model, and the title lambda
    // receives the node even when it is null.
    WorldPanel(
        visible = node != null,
        onDismissRequest = viewModel::dismissAppearance,
        sky = sky,
        skin = skin,
        header = { appearanceSheetHeader(node, viewModel) },
    ) {
        // The content receives the same possibly-null node, the launcher so it can open the
        // picker, and the full state, since it may need more than the node alone.
        appearanceSheetPanel(node, viewModel, coverPicker, state)
    }
}

/*
 * Renders the what-if sheet of the world view: a header naming the node the question is about and
 * the what-if panel, where each submitted counterfactual creates a continuity branch. Visibility
 * and the target node come from the WorldUiState passed in. DivergenceEventRow draws one history
 * entry with its own hover and focus feedback.
 */

/**
 * Holds no local state: whether it is open and what it is about are read from state.
 */
@Composable
fun WhatIfSheet(
    state: WorldUiState,
    viewModel: WorldViewModel,
    sky: GlassBackdrop,
    skin: WorldSkin,
) {
    // Node the what-if sheet is about, looked up in the current graph
    val about = state.whatIfAboutNodeId
        ?.let { id -> state.graph?.nodes?.firstOrNull { it.ref.id == id } }
    // Visibility follows state.whatIfOpen. The panel's dismiss and the header's close both set it
    // false through the view model, so both close the sheet the same way.
    WorldPanel(
        visible = state.whatIfOpen,
        onDismissRequest = { viewModel.setWhatIfOpen(false) },
        sky = sky,
        skin = skin,
        header = { whatIfSheetHeader(about, viewModel) },
    ) {
        whatIfPanel(state, about, viewModel)
    }
}

/**
 * Draws one tappable history row at least 48dp tall, with a hover background and a focus border in
 * place of a ripple.
 */
@Composable
private fun DivergenceEventRow(name: String, onClick: () -> Unit) {
    // One interaction source is shared by hoverable and clickable, so the hovered and focused
    // flags read below describe this same row.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // The same rounded shape is used for clipping and for the focus border, so the two outlines
    // line up.
    val shape = RoundedCornerShape(Theme.shapes.sm)
    // clip comes before background, so the hover fill follows the rounded corners. indication =
    // null turns off the default ripple, which leaves the hover fill and focus border as the only
    // visual feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .hoverable(interactionSource = interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clip(shape)
            .background(
                if (hovered) Theme.colors.creamDark
                else Color.Transparent
            )
            .then(
                // Keyboard focus indicator
                if (focused) Modifier.border(1.dp, Theme.colors.accent, shape)
                else Modifier
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Limited to one ellipsized line, so a long name cannot make the row taller.
        Text(
            text = name,
            style = androidx.compose.ui.text.TextStyle(
                fontFamily = displayFontFamily(),
                fontSize = 13.sp,
                color = Theme.colors.offBlack,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/*
 * Each sheet reads one pending id from WorldUiState, looks it up in the loaded annotations or
 * graph nodes, and passes the result to WorldPanel to decide visibility. The scrim dismissal, the
 * × button and the cancel or close button all call the same view-model method, so every exit path
 * clears state the same way. The confirm actions pass no id, so the view model must still hold the
 * pending target when they run.
 */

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

/*
 * Supplies the confirm-button row and the popup-menu helpers for a world-editing screen: a
 * composable lays out paired keep/act buttons, and small functions read and write a shared menu
 * size, turn a packed offset into whole pixels, drive fade-in alpha and read hover and focus
 * flags. The focus helpers share one pendingBackwardWrap flag: bindRowFocusExit installs onRowExit
 * as a row's exit handler, which may set the flag before sending focus to the trailing sentinel,
 * and focusStateChanged later reads and clears it when focus arrives.
 */

/**
 * Both buttons take weight 1f, so they split the row width equally with sm spacing between them;
 * only the primary button receives the destructive flag.
 */
@Composable
internal fun WorldConfirmActions(
    keepLabel: String,
    onKeep: () -> Unit,
    actLabel: String,
    onAct: () -> Unit,
    destructive: Boolean = false,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = Theme.spacing.md,
                    end = 0.dp,
                    bottom = Theme.spacing.sm,
                ),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // Keep is placed first (leftmost); the action button follows it.
        EditorialSecondaryButton(
            label = keepLabel,
            onClick = onKeep,
            modifier = Modifier.weight(1f),
        )
        EditorialPrimaryButton(
            label = actLabel,
            onClick = onAct,
            destructive = destructive,
            modifier = Modifier.weight(1f),
        )
    }
}

private fun readMenuSize(menuSize: MutableState<IntSize>): IntSize = menuSize.value

private fun writeMenuSize(menuSize: MutableState<IntSize>, size: IntSize) {
    menuSize.value = size
}

private fun entityBannerHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun entityBannerFocused(focused: State<Boolean>): Boolean = focused.value

private fun divergenceEventRowHovered(hovered: State<Boolean>): Boolean = hovered.value

private fun divergenceEventRowFocused(focused: State<Boolean>): Boolean = focused.value

// The placement packs two float coordinates as raw bits (x high, y low);
// each is rounded to the nearest pixel.
private fun menuPlacement(placement: Long, density: Density): IntOffset =
    IntOffset(
        x = Float.fromBits((placement shr 32).toInt()).roundToInt(),
        y = Float.fromBits((placement and 0xFFFFFFFFL).toInt()).roundToInt(),
    )

/**
 * Measured sizes go into the same MutableState that readMenuSize reads, so readers always get the
 * latest measurement.
 */
private fun menuSizeChanged(menuSize: MutableState<IntSize>, it: IntSize) {
    writeMenuSize(menuSize, it)
}

/**
 * Alpha tracks the Animatable's current value each time the layer block runs, so animating it from
 * 0f to 1f fades the menu in.
 */
private fun applyEnterAlpha(enter: Animatable<Float, *>, graphicsLayer: GraphicsLayerScope) {
    graphicsLayer.alpha = enter.value
}

// Wraps focus around the menu: moving forward out of it goes to the first row,
// moving backward goes to the trailing sentinel, which then steps back once more.
private fun onRowExit(
    firstRowFocusRequester: FocusRequester,
    pendingBackwardWrap: MutableState<Boolean>,
    trailingSentinelFocusRequester: FocusRequester,
    scope: FocusEnterExitScope,
) {
    // Only Next and Previous are redirected; every other direction leaves the default exit
    // unchanged.
    when (scope.requestedFocusDirection) {
        FocusDirection.Next ->
            if (!firstRowFocusRequester.requestFocus()) {
                // If the first row cannot take focus, cancelling keeps focus in the current row
                // rather than letting it leave the menu.
                scope.cancelFocusChange()
            }

        FocusDirection.Previous -> {
            // The flag is set before the request, so it is already true when the sentinel reports
            // gaining focus.
            pendingBackwardWrap.value = true
            if (!trailingSentinelFocusRequester.requestFocus()) {
                // Resetting on failure keeps a later, unrelated gain of focus from being treated
                // as a backward wrap.
                pendingBackwardWrap.value = false
                scope.cancelFocusChange()
            }
        }

        else -> Unit
    }
}

private fun bindRowFocusExit(
    firstRowFocusRequester: FocusRequester,
    pendingBackwardWrap: MutableState<Boolean>,
    trailingSentinelFocusRequester: FocusRequester,
    focusProperties: FocusProperties,
) {
    // The onExit lambda runs with FocusEnterExitScope as its receiver, which is why this is passed
    // as scope.
    focusProperties.onExit = {
        onRowExit(
            firstRowFocusRequester = firstRowFocusRequester,
            pendingBackwardWrap = pendingBackwardWrap,
            trailingSentinelFocusRequester = trailingSentinelFocusRequester,
            scope = this,
        )
    }
}

private fun focusStateChanged(pendingBackwardWrap: MutableState<Boolean>, focusManager: FocusManager, focusState: FocusState) {
    // Only a gain of focus acts; losing focus does nothing.
    if (focusState.isFocused) {
        if (pendingBackwardWrap.value) {
            // Clearing the flag first makes the backward step happen only once per wrap.
            pendingBackwardWrap.value = false
            focusManager.moveFocus(FocusDirection.Previous)
        } else {
            // With no pending wrap, arriving focus is passed straight on forward, so this element
            // does not keep focus itself.
            focusManager.moveFocus(FocusDirection.Next)
        }
    }
}

/*
 * Builds three private composables for the world screen: the contents of a node's quick-actions
 * menu, and the header and body of the edge composer sheet. Each one forwards to a shared
 * composable and passes callbacks wrapped in remember, keyed on the values they capture. That way
 * the same callback instance survives recomposition until one of those inputs changes. The menu
 * adds a focus sentinel after its rows, and the composer body draws only when both endpoint nodes
 * and at least one category are present.
 */

/**
 * Puts the menu body above a 1.dp focusable box. When that box's focus changes, the call goes to
 * onTrailingSentinelFocusChanged. The caller's pendingBackwardWrap state and focusManager are
 * passed along, so the caller and the handler share the same flag.
 */
@Composable
private fun WorldWideQuickActionsMenuContent(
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
private fun EdgeComposerSheetHeader(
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
private fun ColumnScope.EdgeComposerSheetBody(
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

/*
 * Builds the headers, bodies and callbacks for the world screen's sheets: creating an entity,
 * setting a node's cover art, and confirming that one entity is placed into or taken out of
 * another. Every user action becomes a WorldIntent passed to WorldViewModel.consumeEvent, so these
 * composables hold no state of their own and only render what they receive. Private factory
 * functions build the action lambdas, and the composables wrap them in remember keyed on the view
 * model. The cover path runs from a picked file through a launched coroutine that reads the file's
 * bytes and sends SetCoverArt.
 */

// — Acciones — la vista solo recibe (state, viewModel) —

private fun createEntityCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissCreateAt() }

/**
 * Returns a suspend block instead of reading right away, so the file is checked, read and
 * uploaded inside whichever coroutine runs it.
 */
private fun appearanceCoverPicker(file: PlatformFile, viewModel: WorldViewModel): suspend CoroutineScope.() -> Unit =
    { uploadPickedCover(file, viewModel) }

private fun appearanceCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissAppearance() }

private fun containmentKeepAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissContainment() }

private fun containmentActAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.confirmContainment() }

private fun containmentCloseAction(viewModel: WorldViewModel): () -> Unit =
    { viewModel.dismissContainment() }

// — Composables —

@Composable
private fun createEntitySheetHeader(viewModel: WorldViewModel) {
    // Because remember is keyed on viewModel, the close lambda stays the same across
    // recompositions and is rebuilt only when a different view model is passed.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_create_entity_title),
        onClose = remember(viewModel) { createEntityCloseAction(viewModel) },
        subtitle = stringResource(Res.string.world_whatif_create_entity_subtitle),
    )
}

@Composable
private fun ColumnScope.createEntitySheetBody(
    state: WorldUiState,
    viewModel: WorldViewModel,
) {
    WorldCreatePanelContent(state = state, viewModel = viewModel)
}

/** Método de portada: carga el archivo elegido en la entidad.
    Sin nada elegido, no hace nada. */
private fun onCoverPicked(scope: CoroutineScope, viewModel: WorldViewModel, file: PlatformFile?) {
    if (file != null) {
        // The read and the dispatch run in a coroutine on the caller's scope, so picking returns
        // at once and the work stops if that scope is cancelled.
        scope.launch(block = appearanceCoverPicker(file = file, viewModel = viewModel))
    }
}

// — Sheet de apariencia (portada) —

@Composable
private fun appearanceSheetHeader(node: StoryGraphNodeDTO?, viewModel: WorldViewModel) {
    // With no node, or a node without a ref or name, the subtitle is an empty string.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_appearance_title),
        onClose = remember(viewModel) { appearanceCloseAction(viewModel) },
        subtitle = node?.ref?.name.orEmpty(),
    )
}

// — Confirmación de contención —

@Composable
private fun containmentConfirmHeader(
    into: String?,
    child: String,
    outOf: String,
    viewModel: WorldViewModel,
) {
    // A non-null into means placing child inside into, and null means taking it out of outOf. For
    // child "Key" and into "Box", the place title is formatted with (Key, Box). With into null and
    // outOf "Box", the take-out title gets (Key, Box). outOf is ignored whenever into is set.
    val title = if (into != null) {
        stringResource(Res.string.world_whatif_containment_place_title_format, child, into)
    } else {
        stringResource(Res.string.world_whatif_containment_take_out_title_format, child, outOf)
    }
    // In the take-out case the subtitle format receives only child, not outOf.
    val subtitle = if (into != null) {
        stringResource(Res.string.world_whatif_containment_place_subtitle_format, child, into)
    } else {
        stringResource(Res.string.world_whatif_containment_take_out_subtitle_format, child)
    }
    AdaptiveSheetHeader(
        title = title,
        onClose = remember(viewModel) { containmentCloseAction(viewModel) },
        subtitle = subtitle,
    )
}

@Composable
private fun ColumnScope.containmentConfirmBody(viewModel: WorldViewModel, into: String?) {
    // Only the act label depends on into. onAct sends ContainmentAct in both cases, so this
    // composable never chooses between placing and taking out.
    WorldConfirmActions(
        keepLabel = stringResource(Res.string.world_whatif_containment_leave_it),
        onKeep = remember(viewModel) { containmentKeepAction(viewModel) },
        actLabel = if (into != null) {
            stringResource(Res.string.world_whatif_containment_place_it)
        } else {
            stringResource(Res.string.world_whatif_containment_take_it_out)
        },
        onAct = remember(viewModel) { containmentActAction(viewModel) },
    )
}

/*
 * Builds the headers and bodies of the world screen's appearance, what-if and margin-note sheets.
 * Data comes in through the node and WorldUiState, and every user action goes out through a
 * WorldViewModel method. Each callback is wrapped in remember, keyed on the view model or the
 * picker, so the child composables get the same lambda instance on every recomposition.
 */

// Body of the appearance sheet: the appearance editor for the node, followed by a note
// explaining why the last cover image could not be used, if any.
@Composable
private fun ColumnScope.appearanceSheetPanel(
    node: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
    coverPicker: PickerResultLauncher,
    state: WorldUiState,
) {
    // Without a node nothing is drawn, not even the image error note, so a pending error stays
    // hidden until a node is passed.
    if (node == null) return
    // The cover callback only launches the picker. The picked file is handled wherever the
    // launcher was created, not in this function.
    WorldAppearancePanelContent(
        node,
        remember(viewModel) { viewModel::setPresentation },
        remember(coverPicker) { { coverPicker.launch() } },
        remember(viewModel) { viewModel::removeCover },
    )
    // A null error draws no note, and any non-null error draws exactly one note below the editor.
    state.appearanceImageError?.let { error ->
        WorldFormNote(
            stringResource(
                when (error) {
                    // This `when` is used as a value, so it must cover every AppearanceImageError.
                    // Adding a new constant stops compilation here until it is mapped to a
                    // message.
                    AppearanceImageError.TOO_LARGE -> Res.string.world_appearance_image_too_large
                    AppearanceImageError.UNSUPPORTED -> Res.string.world_appearance_image_unsupported
                    AppearanceImageError.UNREADABLE -> Res.string.world_appearance_image_unreadable
                    AppearanceImageError.UPLOAD_FAILED -> Res.string.world_appearance_image_upload_failed
                },
            ),
        )
    }
}

// Header of the what-if sheet; the subtitle names the node the question is about, when there is one.
@Composable
private fun whatIfSheetHeader(
    about: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
) {
    // The default subtitle is used when `about`, its ref or the name is null. A node whose ref
    // name is "Harbor" gets the about-format string with "Harbor" filled in.
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_title),
        subtitle = about?.ref?.name?.let { name -> stringResource(Res.string.world_whatif_subtitle_about_format, name) }
            ?: stringResource(Res.string.world_whatif_subtitle_default),
        onClose = remember(viewModel) { { viewModel.setWhatIfOpen(false) } },
    )
}

// Body of the what-if sheet: each submitted counterfactual creates a continuity branch.
@Composable
private fun ColumnScope.whatIfPanel(
    state: WorldUiState,
    about: StoryGraphNodeDTO?,
    viewModel: WorldViewModel,
) {
    // A null eventId is passed unchanged to createContinuity.
    WorldWhatIfPanelContent(
        state,
        about,
        remember(viewModel) {
            { name: String, kind: ContinuityKind, eventId: String? ->
                viewModel.createContinuity(name, kind, eventId)
            }
        },
    )
}

// Header of the margin-note annotation sheet.
@Composable
private fun annotationSheetHeader(viewModel: WorldViewModel) {
    // Closing goes through closeAnnotation, unlike the what-if header, which calls
    // setWhatIfOpen(false).
    AdaptiveSheetHeader(
        title = stringResource(Res.string.world_whatif_margin_note_title),
        subtitle = stringResource(Res.string.world_whatif_margin_note_subtitle),
        onClose = remember(viewModel) { viewModel::dismissAnnotation },
    )
}

/*
 * Builds the parts of the world map's what-if sheets: the annotation text with a remove row, the
 * merge confirmation header and button pair, and the delete confirmation header. Each part only
 * renders strings and passes taps on to WorldViewModel methods, keeping no state beyond its
 * remembered callbacks. The ColumnScope functions must be called inside a Column, while the two
 * headers can be placed anywhere in a sheet.
 */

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
