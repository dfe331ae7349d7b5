/*
 * Draws a vertical glass rail of world tool buttons, grouped by category in a fixed order. Tools
 * without a category are dropped. The rest are grouped in WorldRailCategory declaration order, and
 * each tool becomes a WorldRailItem. WorldRailItem works out the open, armed and pinned flags from
 * the caller's open group and pinned set, then wraps a WorldRailButton in a tooltip. A click
 * either reports the tool's group through onGroup or runs the tool's own onClick. The constants at
 * the end of the file set the sizes of marks, gaps and labels.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.component.EditorialTooltip
import com.dratebex.telleny.systemdesign.component.EditorialTooltipPlacement
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme

import java.util.Locale

/**
 * The compact instrument rail: a glass plate listing the categorised world tools, grouped by
 * category with a faint rule between categories, one icon + tiny label button per tool.
 *
 * Nothing is drawn when no tool has a category.
 */
@Composable
fun WorldInstrumentRail(
    items: List<WorldTool>,
    open: WorldRailGroup?,
    pinned: Set<WorldRailGroup>,
    onGroup: (WorldRailGroup) -> Unit,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    topInset: Dp,
    maxHeight: Dp,
    modifier: Modifier = Modifier,
) {
    // Keyed on items, so filtering happens again only when a different list arrives. A tool with a
    // group but no category never reaches the rail.
    val railTools = remember(items) { items.filter { it.category != null } }
    // Returning before WorldGlassPlate means an empty plate is never drawn.
    if (railTools.isEmpty()) return
    // Categories in declaration order, each with its non-empty list of tools.
    val grouped = remember(railTools) {
        // Tools keep their input order within a category, and each tool appears exactly once. For
        // example, with entries A, B and C and tools only in A and C, grouped is [(A, …), (C, …)],
        // so only one rule is drawn.
        WorldRailCategory.entries.mapNotNull { category ->
            railTools.filter { it.category == category }.takeIf { it.isNotEmpty() }?.let { category to it }
        }
    }
    // The modifier order places the glass inside the navigation-bar padding and below topInset,
    // and caps its height at maxHeight.
    WorldGlassPlate(
        sky = sky,
        skin = skin,
        paneLayout = paneLayout,
        glassIdiom = glassIdiom,
        modifier = modifier
            // Stays inside the navigation bar inset and never grows taller than maxHeight;
            // its inner column scrolls instead.
            .navigationBarsPadding()
            .padding(
                start = Theme.spacing.base,
                top = topInset + Theme.spacing.xs,
                bottom = Theme.spacing.base,
            )
            .width(Theme.layout.worldInstrumentRailWidth)
            .heightIn(max = maxHeight)
            .testTag("world_instrument_rail"),
    ) {
        // The rail's buttons render within the skin's room palette.
        InRoom(skin) {
            // Clipping comes before verticalScroll, so scrolled content cannot draw past the
            // plate's rounded corners. The later vertical padding is scrolled along with the
            // items.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(worldPlateShape())
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = Theme.spacing.sm),
                verticalArrangement = Arrangement.spacedBy(WORLD_RAIL_ITEM_GAP),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A rule is drawn only before categories after the first, so k categories give k −
                // 1 rules. spacedBy also counts the rule as a child. The space from the last item
                // of one category to the first of the next is 8 + (5 + 1 + 5) + 8 = 27dp, with the
                // line centred in it.
                grouped.forEachIndexed { index, (_, tools) ->
                    if (index > 0) WorldRailCategoryRule(skin)
                    // Both flags require a non-null group. Without that check, a groupless tool
                    // would read as open whenever open is null, because null == null.
                    tools.forEach { tool ->
                        WorldRailItem(
                            tool = tool,
                            open = tool.group != null && tool.group == open,
                            pinned = tool.group != null && tool.group in pinned,
                            skin = skin,
                            onGroup = onGroup,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Binds one tool to a rail button, adding hover tracking and a tooltip. Each call remembers its
 * own state. Since the surrounding forEach has no key, that state follows the item's position in
 * the list rather than the tool itself.
 */
@Composable
private fun WorldRailItem(
    tool: WorldTool,
    open: Boolean,
    pinned: Boolean,
    skin: WorldSkin,
    onGroup: (WorldRailGroup) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The button registers hover interactions on this same source through hoverable, so this value
    // changes when the pointer enters or leaves the button.
    val hovered by interactionSource.collectIsHoveredAsState()
    // A groupless tool can be armed only through its own active flag.
    val armed = open || tool.active
    val description = tool.railDescription()
    // The tooltip shows the same description that is used as the button's content description.
    EditorialTooltip(text = description, placement = EditorialTooltipPlacement.End) {
        // The test tag is lowercased with Locale.ROOT, so it does not change with the device
        // language. Two tools with the same label get the same tag.
        WorldRailButton(
            mark = tool.mark,
            label = tool.label,
            armed = armed,
            pinned = pinned,
            hovered = hovered,
            skin = skin,
            interactionSource = interactionSource,
            contentDescription = description,
            // A tool with a group reports the group; otherwise it runs its own click action.
            onClick = { tool.group?.let(onGroup) ?: tool.onClick() },
            testTag = "world_instrument_rail_item_${tool.label.lowercase(Locale.ROOT)}",
        )
    }
}

/** A faint rule separating rail categories. */
@Composable
private fun WorldRailCategoryRule(skin: WorldSkin) {
    // The outer vertical padding sets the gap above and below the line. The 12dp horizontal inset
    // keeps the line short of the plate's edges. Because the background comes after height, only
    // the 1dp line itself is tinted.
    Box(
        Modifier
            .padding(vertical = WORLD_RAIL_CATEGORY_GAP / 2)
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(1.dp)
            .background(skin.furnitureBorder.copy(alpha = 0.5f)),
    )
}

/** A rail button's description, used for both the tooltip and assistive technology. */
internal fun WorldTool.railDescription(): String = "$label — $description"

/**
 * One self-describing rail button: a mark glyph above an always-visible tiny label. A `pinned`
 * button shows a small accent dot in the corner; an `armed` button is tinted with the accent.
 */
@Composable
fun WorldRailButton(
    mark: WorldMark,
    label: String,
    armed: Boolean,
    pinned: Boolean,
    hovered: Boolean,
    skin: WorldSkin,
    interactionSource: MutableInteractionSource,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    /** Resting ink override; null uses the skin's furniture ink. */
    ink: Color? = null,
) {
    // This one shape is shared by the focus ring, the clip and the background tint, so all three
    // line up.
    val shape = RoundedCornerShape(Theme.shapes.md)
    // A null ink falls back to the skin's furniture ink. The label and the unarmed mark both use
    // it.
    val restingInk = ink ?: skin.furnitureInk
    // The focus ring comes before clip, so the clip does not cut it off. Clip comes before
    // background, so the tint follows the rounded corners. The padding is applied after clickable,
    // so the padded area still responds to clicks.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .let { base -> testTag?.let { base.testTag(it) } ?: base }
            // Shared keyboard focus ring, drawn in the button's shape.
            .editorialFocusRing(shape)
            .clip(shape)
            .background(
                when {
                    // armed is checked first and wins over hover. A hovered, armed button shows
                    // the accent at 16% alpha, not the hover fill.
                    armed -> Theme.colors.accent.copy(alpha = 0.16f)
                    // The hover fill appears only while not armed.
                    hovered -> skin.furnitureBg.copy(alpha = 0.55f)
                    else -> Color.Transparent
                },
            )
            // Hover tracking, hand cursor, click without indication and a content description.
            .hoverable(interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .semantics { this.contentDescription = contentDescription }
            .padding(vertical = WORLD_RAIL_LABEL_PADDING),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The mark is centred in a box of the glass minimum target size. The pinned dot is placed
        // relative to this box, not the whole button.
        Box(modifier = Modifier.size(WORLD_RAIL_MARK_BOX), contentAlignment = Alignment.Center) {
            // The mark takes the accent when armed, the resting ink otherwise.
            WorldMarkIcon(
                mark = mark,
                tint = if (armed) Theme.colors.accent else restingInk,
                modifier = Modifier.size(WORLD_RAIL_MARK_SIZE),
            )
            // A pinned group shows a small accent dot in the corner.
            if (pinned) {
                // A 4dp circle at the box's top-end corner, filled with the accent colour.
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(Theme.colors.accent),
                )
            }
        }
        // The label is kept to one line and ellipsized. Its horizontal padding is half of
        // WORLD_RAIL_LABEL_PADDING, which is 2dp on each side.
        Text(
            text = label,
            style = TextStyle(
                color = if (armed) Theme.colors.accent else restingInk,
                fontSize = WORLD_RAIL_LABEL_SIZE,
                fontFamily = bodyFontFamily(),
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            modifier = Modifier.fillMaxWidth().padding(horizontal = WORLD_RAIL_LABEL_PADDING / 2),
        )
    }
}
/** Rail icon glyph size. */
private val WORLD_RAIL_MARK_SIZE = 20.dp
/** Spacing between rail items. */
internal val WORLD_RAIL_ITEM_GAP = 8.dp
/** Breathing room between rail categories without making them read as disconnected modules. */
internal val WORLD_RAIL_CATEGORY_GAP = 10.dp
/** Vertical padding inside each rail button. */
internal val WORLD_RAIL_LABEL_PADDING = 4.dp
/** Box around each rail mark, sized to the glass minimum target. */
internal val WORLD_RAIL_MARK_BOX = WORLD_GLASS_MIN_TARGET

/** Tiny tool label under each icon. */
internal val WORLD_RAIL_LABEL_SIZE = 10.sp
