/*
 * Composables that draw the floating controls over the world canvas: a scope breadcrumb (as a
 * plain pill or inside glass), a story-title pill, a scrollable column of regions, and a name
 * plate for a dragged entity. WorldBreadcrumbRow and WorldScopePath both delegate to ScopeCrumbs,
 * which reports a tap through onCrumb as -1 for the root or as the tapped frame's index in
 * scopeStack. WorldSectionColumn builds one WorldSectionRow per region and marks a row active when
 * its key equals activeKey. storyDisplayTitle and WorldStoryTitle share isPlaceholderStoryTitle.
 * Each public composable returns early and draws nothing when it has no content to show.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_canvas_root_crumb
import com.dratebex.telleny.clientstory.generated.resources.world_untitled_story
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.component.MonoLink
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import com.dratebex.telleny.systemdesign.foundation.color.entityHue
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.glass.GlassProminence
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Floating chrome drawn over the world: the scope breadcrumb, the
 * story-title pill, the section column and the drag name plate.
 */
@Composable
fun WorldBreadcrumbRow(
    scopeStack: List<WorldScopeFrame>,
    onCrumb: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole scope path is one pill; hidden at the root.
    if (scopeStack.isEmpty()) return
    // The skin comes from the LocalWorldSkin composition local here, while the other composables
    // in this file take it as a parameter.
    val skin = LocalWorldSkin.current
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // Background and border come before padding, so the horizontal padding sits inside the pill
    // outline rather than outside it.
    val base = modifier
        .testTag("world_breadcrumb")
        .background(skin.furnitureBg.copy(alpha = 0.95f), shape)
        .border(1.dp, skin.furnitureBorder, shape)
        .padding(horizontal = Theme.spacing.sm)
    // The styled modifier becomes ScopeCrumbs' base, so its scroll is appended after the padding
    // and scrolls within the padded pill.
    ScopeCrumbs(scopeStack, onCrumb, skin, base)
}

/**
 * The scope crumbs: a root link, then each frame's name separated by `›`.
 * The last frame is plain text, the others are links. Scrolls
 * horizontally inside the caller's modifier for a deep chain.
 */
@Composable
private fun ScopeCrumbs(
    scopeStack: List<WorldScopeFrame>,
    onCrumb: (Int) -> Unit,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
) {
    // horizontalScroll comes after the caller's modifier, so the caller's bounds set the viewport
    // and a long chain scrolls instead of wrapping.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The root reports -1, which can never collide with a frame index (0 to lastIndex). Keying
        // remember on onCrumb keeps the same lambda across recompositions until the callback
        // changes.
        MonoLink(stringResource(Res.string.world_canvas_root_crumb), onClick = remember(onCrumb) { { onCrumb(-1) } })
        // A separator precedes every frame, including the first. For a stack [A, B], this renders
        // "root › A › B", where A is a link calling onCrumb(0) and B is plain text.
        scopeStack.forEachIndexed { index, frame ->
            Text(
                text = "›",
                style = TextStyle(
                    color = skin.inkSecondary,
                    fontSize = 12.sp,
                    fontFamily = monoFontFamily(),
                ),
                modifier = Modifier.padding(horizontal = 2.dp),
            )
            // Only the last frame counts as current. A one-frame stack shows the root link, a
            // separator and that frame's name as plain text.
            val isCurrent = index == scopeStack.lastIndex
            if (isCurrent) {
                Text(
                    text = frame.name,
                    style = TextStyle(
                        color = skin.inkPrimary,
                        fontSize = 12.sp,
                        fontFamily = monoFontFamily(),
                    ),
                    modifier = Modifier.padding(horizontal = Theme.spacing.xs),
                )
            } else {
                // Keying on index as well means each link's lambda captures its own position
                // rather than a shared one.
                MonoLink(frame.name, onClick = remember(onCrumb, index) { { onCrumb(index) } })
            }
        }
    }
}

/**
 * Floating-glass section column: one row per region with its hue dot,
 * label and count. Tapping a row reports the region through [onSection].
 */
@Composable
fun WorldSectionColumn(
    regions: List<WorldRegion>,
    activeKey: String?,
    onSection: (WorldRegion) -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    paneLayout: PaneLayout = PaneLayout.Compact,
) {
    // Fewer than two regions have nowhere to navigate to.
    if (regions.size < 2) return
    // Cap the column at a fraction of the window height; rows scroll inside.
    val density = LocalDensity.current
    // containerSize is in pixels and is converted to dp through the current density before the
    // fraction is applied.
    val windowHeightPx = LocalWindowInfo.current.containerSize.height
    // For example, a 1000 px window at density 2 gives 500 dp, and 500 × 0.42 caps the column at
    // 210 dp.
    val maxHeight = with(density) { windowHeightPx.toDp() } * WORLD_SECTION_COLUMN_MAX_HEIGHT_FRACTION
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // The lg corner is passed both as the shape and as a separate radius argument, with thick
    // prominence, matching WorldScopePath's prominence.
    WorldGlassPill(
        sky,
        skin,
        modifier.testTag("world_section_column"),
        shape,
        Theme.shapes.lg,
        GlassProminence.Thick,
        paneLayout,
    ) {
        // heightIn comes before verticalScroll, so the cap sets the scroll viewport and rows
        // beyond it scroll inside the pill.
        Column(
            modifier = Modifier
                .heightIn(max = maxHeight)
                .verticalScroll(rememberScrollState())
                // Intrinsic width keeps the column as wide as its widest row.
                .width(IntrinsicSize.Max),
            horizontalAlignment = Alignment.Start,
        ) {
            // The first row has no divider above it, so n regions get n − 1 dividers.
            regions.forEachIndexed { index, region ->
                // Thin divider between rows.
                if (index > 0) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(skin.furnitureBorder.copy(alpha = 0.5f)),
                    )
                }
                // The click lambda is remembered per onSection and region, so each row reports its
                // own region and the lambda is rebuilt only when either changes.
                WorldSectionRow(
                    region,
                    region.key == activeKey,
                    remember(onSection, region) { { onSection(region) } },
                    skin,
                )
            }
        }
    }
}

/**
 * The title counts as a placeholder when it is blank, or when its trimmed text equals "Story "
 * plus the first eight characters of storyId. For example, storyId "abcdef123456" matches the
 * title " Story abcdef12 ". A storyId shorter than eight characters is used whole.
 */
fun isPlaceholderStoryTitle(title: String, storyId: String): Boolean =
    title.isBlank() || title.trim() == "Story " + storyId.take(8)

/**
 * This must be composable because stringResource is only callable during composition.
 */
@Composable
fun storyDisplayTitle(title: String, storyId: String): String =
    if (isPlaceholderStoryTitle(title, storyId)) {
        stringResource(Res.string.world_untitled_story)
    } else {
        title
    }

// Story-title pill floating over the canvas. Hidden when no title is set.
@Composable
fun WorldStoryTitle(
    title: String?,
    storyId: String,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    paneLayout: PaneLayout = PaneLayout.Compact,
) {
    // Only null hides the pill. A blank title still passes this check and shows as the localized
    // untitled text.
    if (title == null) return
    // A generated placeholder title shows as the localized "untitled" text.
    val displayTitle = if (isPlaceholderStoryTitle(title, storyId)) {
        stringResource(Res.string.world_untitled_story)
    } else {
        title
    }
    // No shape or prominence is passed, so this pill uses WorldGlassPill's defaults, unlike the
    // thick scope path and section column.
    WorldGlassPill(
        sky,
        skin,
        modifier.testTag("world_story_title"),
        paneLayout = paneLayout,
    ) {
        // A single line with ellipsis keeps the pill one line tall however long the title is.
        Text(
            text = displayTitle,
            style = TextStyle(
                color = skin.furnitureInk,
                fontSize = 15.sp,
                fontFamily = displayFontFamily(),
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(
                horizontal = Theme.spacing.md,
                vertical = Theme.spacing.sm,
            ),
        )
    }
}

/**
 * Floating-glass scope path: the same crumbs as [WorldBreadcrumbRow]
 * inside a thick glass pill. Hidden at the root.
 */
@Composable
fun WorldScopePath(
    scopeStack: List<WorldScopeFrame>,
    onCrumb: (Int) -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
    paneLayout: PaneLayout = PaneLayout.Compact,
) {
    // Returning before WorldGlassPill means an empty glass pill is never drawn at the root.
    if (scopeStack.isEmpty()) return
    WorldGlassPill(
        sky,
        skin,
        modifier.testTag("world_scope_path"),
        prominence = GlassProminence.Thick,
        paneLayout = paneLayout,
    ) {
        // The padding goes on the crumbs inside the pill, which keeps the root link and the last
        // name off the pill's rounded edges.
        ScopeCrumbs(
            scopeStack = scopeStack,
            onCrumb = onCrumb,
            skin = skin,
            modifier = Modifier.padding(horizontal = Theme.spacing.sm),
        )
    }
}

/**
 * Name plate shown beside a dragged entity: a hue dot for its kind and
 * its name, painted opaque from the skin's furniture colors.
 */
private val WORLD_DRAG_PLATE_HUE_DOT = 6.dp

// Longer names are ellipsized at this width.
private val WORLD_DRAG_PLATE_MAX_NAME = 220.dp

/**
 * The background uses furnitureBg without the alpha reduction the breadcrumb applies, so the plate
 * is drawn fully opaque.
 */
@Composable
fun WorldDragNamePlate(
    name: String,
    kind: TellenyEntityKind,
    skin: WorldSkin,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(Theme.shapes.pill)
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        modifier = modifier
            .testTag("world_drag_name_plate")
            .background(skin.furnitureBg, shape)
            .border(1.dp, skin.furnitureBorder, shape)
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
    ) {
        // The dot's color comes from entityHue for the dragged entity's kind.
        Box(
            modifier = Modifier
                .size(WORLD_DRAG_PLATE_HUE_DOT)
                .background(entityHue(kind), CircleShape),
        )
        // The width cap applies to the name only; the dot, spacing and padding add to the plate's
        // total width.
        Text(
            text = name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                color = skin.furnitureInk,
                fontSize = 13.sp,
                lineHeight = 16.sp,
                fontFamily = displayFontFamily(),
            ),
            modifier = Modifier.widthIn(max = WORLD_DRAG_PLATE_MAX_NAME),
        )
    }
}

/**
 * Scale applied to the accent tint's alpha behind the active section row.
 */
const val WORLD_SECTION_ACTIVE_TINT_SCALE = 0.45f

internal val WORLD_SECTION_DOT_SIZE = 8.dp

/**
 * This is a minimum height, so a row can grow taller if its content needs it.
 */
internal val WORLD_SECTION_ROW_HEIGHT = 44.dp

@Composable
private fun WorldSectionRow(
    region: WorldRegion,
    active: Boolean,
    onClick: () -> Unit,
    skin: WorldSkin,
) {
    // One interaction source feeds both hoverable and clickable, so the hover state read here
    // drives the row background. With indication set to null, that background is the only visual
    // feedback.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    val indicatorModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = WORLD_SECTION_ROW_HEIGHT)
        .background(
            if (active) {
                // Active takes precedence over hover. The tint keeps its own color and scales its
                // alpha; for example, an accent tint alpha of 0.2 becomes 0.09.
                Theme.colors.accentTint.copy(alpha = Theme.colors.accentTint.alpha * WORLD_SECTION_ACTIVE_TINT_SCALE)
            } else if (hovered) {
                skin.furnitureBg.copy(alpha = 0.4f)
            } else {
                // Idle rows are transparent, so the glass behind the column shows through.
                Color.Transparent
            },
        )
        .hoverable(interactionSource)
        .pointerHoverIcon(PointerIcon.Hand)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick,
        )
        .padding(horizontal = Theme.spacing.md)

    Row(
        modifier = indicatorModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // Hue dot: the region kind's color, or the secondary ink without a kind.
        Box(
            modifier = Modifier
                .size(WORLD_SECTION_DOT_SIZE)
                .background(region.kind?.let { entityHue(it) } ?: skin.inkSecondary, CircleShape),
        )
        // weight(1f, fill = false) lets a long label shrink and ellipsize to leave room for the
        // count, without stretching a short label across the row.
        Text(
            text = region.label,
            style = TextStyle(
                color = if (active) {
                    // The active label and its count both switch to accentDark, which keeps them
                    // legible on the accent tint.
                    Theme.colors.accentDark
                } else {
                    skin.furnitureInk
                },
                fontSize = 13.sp,
                fontFamily = displayFontFamily(),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f, fill = false),
        )
        // Entity count beside each row.
        Text(
            text = region.count.toString(),
            style = TextStyle(
                color = if (active) {
                    Theme.colors.accentDark
                } else {
                    skin.inkSecondary
                },
                fontSize = 11.sp,
                fontFamily = monoFontFamily(),
            ),
        )
    }
}

// Section column height as a fraction of the window height.
private const val WORLD_SECTION_COLUMN_MAX_HEIGHT_FRACTION = 0.42f
