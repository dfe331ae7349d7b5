/*
 * Draws the world navigator, a glass plate that shows a title bar with tab and fold controls and,
 * when not folded, either a grid of region cells or a minimap. Folding comes from two sources: the
 * caller's collapsed flag and a Collapsed form. Only a Docked form offers the fold toggle. Tab
 * changes, fold toggles and region taps go back to the caller through callbacks, so this code
 * keeps no state of its own beyond hover tracking. The regions grid and the minimap share the same
 * SpatialCanvasState, so both reflect and drive the same canvas.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_navigator_empty
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_navigator_fold
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_navigator_show
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_region_cell_description_format
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.component.SegmentedOption
import com.dratebex.telleny.systemdesign.component.ThemeSegmentedPicker
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme
import androidx.compose.ui.geometry.Offset
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId
import io.github.darkryh.spatial.SpatialMinimap
import io.github.darkryh.spatial.SpatialThumbnail
import org.jetbrains.compose.resources.stringResource

private const val WORLD_NAVIGATOR_MAP_RATIO = 1.5f
/**
 * Smallest width a region cell may take; the adaptive grid fits as many columns of at least this
 * width as the row allows, never fewer than one.
 */
private val WORLD_REGION_CELL_MIN_WIDTH = 108.dp
private val WORLD_REGION_CELL_MAP_HEIGHT = 56.dp
/**
 * Converted to pixels and passed to every thumbnail as minSpanPx.
 */
private val WORLD_REGION_CELL_MIN_SPAN = 224.dp
/**
 * Cap on dots a thumbnail may draw per region.
 */
private const val WORLD_REGION_CELL_MAX_DOTS = 60
/**
 * Member count above which thumbnails switch to smaller dots: 13 members get radius 1.2, and 12 or
 * fewer get 2.0.
 */
private const val WORLD_REGION_CELL_DENSE_COUNT = 12

/**
 * The navigator — a frosted glass plate with two sections: Regions (a grid of
 * region cells) and Map (a mini-map). The title bar folds it to its collapsed height.
 */
@Composable
fun WorldNavigator(
    form: WorldNavigatorForm,
    tab: WorldNavigatorTab,
    collapsed: Boolean,
    regions: List<WorldRegion>,
    canvasState: SpatialCanvasState,
    selectedNodeId: String?,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    onTab: (WorldNavigatorTab) -> Unit,
    onCollapse: (Boolean) -> Unit,
    onSection: (WorldRegion) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An Absent form emits nothing at all, not even the plate.
    if (form == WorldNavigatorForm.Absent) return
    val slot = Theme.layout
    // A Collapsed form stays folded whatever the caller passes, because the fold toggle is offered
    // only for Docked.
    val folded = collapsed || form == WorldNavigatorForm.Collapsed
    // The plate height switches between the full and collapsed heights from the layout theme, so
    // folding shrinks the plate rather than hiding it.
    WorldGlassPlate(
        sky = sky,
        skin = skin,
        paneLayout = paneLayout,
        glassIdiom = glassIdiom,
        modifier = modifier
            .navigationBarsPadding()
            .width(slot.worldNavigatorWidth)
            .height(if (folded) slot.worldNavigatorCollapsedHeight else slot.worldNavigatorHeight)
            .testTag("world_navigator"),
    ) {
        InRoom(skin) {
            // Clipping the column to the plate shape keeps the grid and minimap from drawing past
            // the rounded plate edges.
            Column(Modifier.fillMaxSize().clip(worldPlateShape())) {
                WorldNavigatorBar(
                    tab = tab,
                    folded = folded,
                    canFold = form == WorldNavigatorForm.Docked,
                    skin = skin,
                    onTab = onTab,
                    onCollapse = onCollapse,
                )
                // When folded only the title bar remains, and its height equals the collapsed
                // plate height, so it fills the plate exactly.
                if (!folded) {
                    WorldPaneDivider(skin)
                    when (tab) {
                        // Regions is the only tab that receives the selection and the section
                        // callback; the Map tab needs only the canvas state.
                        WorldNavigatorTab.Regions -> WorldNavigatorRegions(regions, canvasState, selectedNodeId, skin, onSection)
                        WorldNavigatorTab.Map -> WorldNavigatorMap(canvasState, skin)
                    }
                }
            }
        }
    }
}

/** Section tabs + the fold control in the title bar. */
@Composable
private fun WorldNavigatorBar(
    tab: WorldNavigatorTab,
    folded: Boolean,
    canFold: Boolean,
    skin: WorldSkin,
    onTab: (WorldNavigatorTab) -> Unit,
    onCollapse: (Boolean) -> Unit,
) {
    val spacing = Theme.spacing
    // The bar is pinned to the collapsed navigator height, which is what lets a folded plate show
    // exactly this row.
    Row(
        Modifier
            .fillMaxWidth()
            .height(Theme.layout.worldNavigatorCollapsedHeight)
            .padding(horizontal = spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Options are keyed by enum name and mapped back with valueOf, so every key the picker
        // reports must be an entry name or valueOf throws.
        ThemeSegmentedPicker(
            options = WorldNavigatorTab.entries.map { SegmentedOption(it.name, it.label) },
            selectedId = tab.name,
            onOptionSelected = { onTab(WorldNavigatorTab.valueOf(it)) },
        )
        // The weighted empty box takes the spare width and pushes the fold control to the far end
        // of the bar.
        Box(Modifier.weight(1f))
        if (canFold) {
            // The icon and its spoken label flip together: a folded bar offers the Map mark with
            // the show string, and an open bar offers Close with the fold string.
            val mark = if (folded) WorldMark.Map else WorldMark.Close
            val a11y = stringResource(
                if (folded) Res.string.world_toolbar_navigator_show else Res.string.world_toolbar_navigator_fold,
            )
            // Reports the opposite of the current folded value; the caller decides whether to
            // apply it.
            WorldPaneHeaderAction(mark, a11y, skin, onClick = { onCollapse(!folded) })
        }
    }
}

/**
 * The Regions tab — an adaptive grid with one cell per region; an empty list
 * shows a note instead. The selected node is emphasized in the accent color.
 */
@Composable
private fun WorldNavigatorRegions(
    regions: List<WorldRegion>,
    canvasState: SpatialCanvasState,
    selectedNodeId: String?,
    skin: WorldSkin,
    onSection: (WorldRegion) -> Unit,
) {
    // With no regions the tab shows the empty-state note and skips building the grid.
    if (regions.isEmpty()) {
        WorldFormNote(stringResource(Res.string.world_toolbar_navigator_empty))
        return
    }
    val accent = Theme.colors.accent
    // Remembered on the selected id and accent, so the same lambda instance is reused until either
    // changes; it is null when nothing is selected.
    val emphasizeFor = remember(selectedNodeId, accent) {
        // For a selected id, only the matching SpatialId gets the accent and every other id gets
        // null.
        selectedNodeId?.let { id -> { spatialId: SpatialId -> if (spatialId == SpatialId(id)) accent else null } }
    }
    // The thumbnail takes its minimum span in pixels, so the dp constant is converted with the
    // current density.
    val minSpanPx = with(LocalDensity.current) { WORLD_REGION_CELL_MIN_SPAN.toPx() }
    LazyVerticalGrid(
        columns = GridCells.Adaptive(WORLD_REGION_CELL_MIN_WIDTH),
        modifier = Modifier.fillMaxSize().testTag("world_navigator_tab_regions"),
        contentPadding = PaddingValues(Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // Items are keyed by region key so cells keep their identity when the list reorders; lazy
        // grids reject duplicate keys, so region keys must be unique.
        items(regions.size, key = { regions[it].key }) { index ->
            val region = regions[index]
            // Each click lambda captures its own region, so a tap reports that region rather than
            // an index.
            WorldRegionCell(region, canvasState, emphasizeFor, minSpanPx, skin) { onSection(region) }
        }
    }
}

/**
 * One Regions-tab cell — a `SpatialThumbnail` of the region's own members over
 * a hue dot, the label, and the count.
 */
@Composable
private fun WorldRegionCell(
    region: WorldRegion,
    canvasState: SpatialCanvasState,
    emphasizeFor: ((SpatialId) -> Color?)?,
    minSpanPx: Float,
    skin: WorldSkin,
    onClick: () -> Unit,
) {
    // Regions without a kind fall back to the skin's secondary ink for both the dot and the
    // thumbnail dots.
    val hue = region.kind?.let { entityHue(it) } ?: skin.inkSecondary
    // Member ids are wrapped and collected into a set only when memberIds changes, and duplicates
    // collapse into one entry.
    val ids = remember(region.memberIds) { region.memberIds.map { SpatialId(it) }.toSet() }
    val shape = RoundedCornerShape(Theme.shapes.md)
    // The accessible description is formatted from the label and the count, in that argument
    // order.
    val description = stringResource(
        Res.string.world_toolbar_region_cell_description_format,
        region.label,
        region.count,
    )
    // One interaction source feeds both hover tracking and the clickable, so hovering the
    // clickable area is what tints the cell.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // Clip comes before the background so the hover tint follows the rounded corners. With
    // indication set to null, the tint is the only pointer feedback. The padding comes last, so
    // the whole cell, inset included, is hoverable and clickable.
    Column(
        Modifier
            .testTag("world_region_card:${region.key}")
            .clip(shape)
            .background(if (hovered) skin.furnitureBg.copy(alpha = 0.55f) else Color.Transparent)
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .semantics {
                // This replaces the label and count text as what accessibility services announce
                // for the cell.
                contentDescription = description
            }
            .padding(4.dp),
    ) {
        // The thumbnail draws only this region's member ids within the region's bounds. Dot size
        // drops from 2.0 to 1.2 once the count exceeds the dense threshold. emphasizeFor lets the
        // selected node take the accent color.
        SpatialThumbnail(
            state = canvasState,
            ids = ids,
            bounds = region.bounds,
            minSpanPx = minSpanPx,
            maxDots = WORLD_REGION_CELL_MAX_DOTS,
            backgroundColor = skin.furnitureBg,
            dotColor = hue.copy(alpha = 0.75f),
            dotRadius = if (region.count > WORLD_REGION_CELL_DENSE_COUNT) 1.2f else 2.0f,
            dotColorFor = emphasizeFor,
            modifier = Modifier
                .fillMaxWidth()
                .height(WORLD_REGION_CELL_MAP_HEIGHT)
                .clip(RoundedCornerShape(Theme.shapes.sm))
                .border(1.dp, skin.furnitureBorder, RoundedCornerShape(Theme.shapes.sm)),
        )
        // The row below the thumbnail holds the hue dot, the label and the count.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(hue),
            )
            // The weighted label takes whatever the dot and count leave and ellipsizes on one
            // line, so a long label never pushes the count out.
            Text(
                text = region.label,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = skin.furnitureInk,
                    fontFamily = displayFontFamily(),
                    fontSize = 11.sp,
                ),
            )
            // The count is set in the mono family so digits keep a fixed width.
            Text(
                text = region.count.toString(),
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontFamily = monoFontFamily(),
                    fontSize = 10.sp,
                ),
            )
        }
    }
}

/** The Map tab — the pan viewport drawn as a small minimap. Tap jumps the viewport there. */
@Composable
private fun WorldNavigatorMap(canvasState: SpatialCanvasState, skin: WorldSkin) {
    // Centers the minimap within padding from the spacing theme.
    Box(
        modifier = Modifier.fillMaxSize().padding(Theme.spacing.sm).testTag("world_navigator_tab_map"),
        contentAlignment = Alignment.Center,
    ) {
        // The minimap reads the same canvas state the grid uses. On a tap, onJumpTo keeps the
        // current scale and moves only the offset, which spaceJumpOffset computes from the tapped
        // map point.
        SpatialMinimap(
            state = canvasState,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(Theme.shapes.lg))
                .border(1.dp, skin.furnitureBorder, RoundedCornerShape(Theme.shapes.lg)),
            backgroundColor = skin.furnitureBg,
            viewportColor = skin.furnitureInk.copy(alpha = 0.85f),
            viewportFill = Theme.colors.accent,
            onJumpTo = { mapPoint ->
                canvasState.viewport.snapTo(canvasState.viewport.scale, spaceJumpOffset(canvasState, mapPoint))
            },
        )
    }
}

/** The camera offset that puts the space point [spacePoint] at the centre of the visible area. */
private fun spaceJumpOffset(canvasState: SpatialCanvasState, spacePoint: Offset): Offset {
    val viewport = canvasState.viewport
    val insets = viewport.insets
    val centre = Offset(
        (insets.left + viewport.viewportSize.width - insets.right) / 2f,
        (insets.top + viewport.viewportSize.height - insets.bottom) / 2f,
    )
    return centre - spacePoint * viewport.scale
}
