/*
 * Draws a world-shell pane's foldable header band, a round icon action that sits beside it, and a
 * hairline separator between sections. Both interactive pieces follow one pattern: a remembered
 * interaction source reports hover, hover drives a translucent furniture-background tint, and the
 * same source goes to clickable with no indication, so the hover tint is the only pointer
 * feedback. The header never stores its fold state. The caller owns `open` and must flip it in
 * `onClick` for the chevron, the accessibility text and the pane itself to change. Colors come
 * from the passed WorldSkin plus Theme.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_pane_header_folded_format
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_pane_header_showing_format
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.modifier.editorialFocusRing
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/** Icon size shared by [WorldPaneHeader]'s mark and [WorldPaneHeaderAction]'s mark, so the two pair. */
private val WORLD_PANE_HEADER_MARK_SIZE = 20.dp

/**
 * World-shell pane-header band: chevron + optional mark + display-font label + optional summary
 * and trailing slot. The *entire* band is the toggle.
 *
 * **Chevron points right when folded, down when open** — the disclosure glyph rotates with the
 * fold state, so it reads that this band folds and unfolds rather than navigating.
 *
 * Does NOT draw any rails / atmosphere / shadow.
 *
 * @param label pane title.
 * @param open expanded flag — down chevron when true, right when false.
 * @param summary optional mono caption pushed to the right edge.
 * @param mark optional leading glyph (see [WorldMark]) tinted with the band's ink.
 * @param enabled when false the band drops the click, the hover handling and the hover tint,
 *   and its ink dims to [WorldSkin.inkSecondary].
 * @param trailing optional slot at the end of the band.
 */
@Composable
fun WorldPaneHeader(
    label: String,
    open: Boolean,
    skin: WorldSkin,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    summary: String? = null,
    mark: WorldMark? = null,
    enabled: Boolean = true,
    trailing: (@Composable () -> Unit)? = null,
) {
    // The source is remembered so that the hover state survives recomposition; a fresh source on
    // each pass would lose the Enter event and reset `hovered` to false.
    val interactionSource = remember { MutableInteractionSource() }
    // Derived from the Enter and Exit events that `hoverable` emits into the shared source. While
    // disabled, `hoverable` emits nothing new, and the background check also tests `enabled`, so
    // no tint appears.
    val hovered by interactionSource.collectIsHoveredAsState()
    // Rotates the chevron 90° when the pane is open.
    val turn by animateFloatAsState(
        targetValue = if (open) 90f else 0f,
        label = "worldPaneChevron",
    )
    // Disabled state folds into the INK: the band's chevron/mark/label all read one color,
    // so a dimmed ink dims every glyph together.
    val ink = if (enabled) skin.furnitureInk else skin.inkSecondary
    // Accessibility label for the toggle: the section name and its fold state.
    val foldStateDescription = if (open) {
        // The pane label fills the format string, so the whole row is announced as that section
        // with its current fold state.
        stringResource(Res.string.world_toolbar_pane_header_showing_format, label)
    } else {
        stringResource(Res.string.world_toolbar_pane_header_folded_format, label)
    }
    // The background comes before the horizontal padding, so the hover tint spans the full band,
    // padded edges included. `heightIn` keeps the band at least WORLD_GLASS_MIN_TARGET tall, but
    // it can grow if the content needs more height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = WORLD_GLASS_MIN_TARGET)
            .editorialFocusRing()
            .background(if (hovered && enabled) skin.furnitureBg.copy(alpha = 0.4f) else Color.Transparent)
            // hoverable and clickable share one interaction source; the hand cursor shows on hover.
            .hoverable(interactionSource = interactionSource, enabled = enabled)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .semantics { contentDescription = foldStateDescription }
            .padding(horizontal = Theme.spacing.base),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The chevron is a text glyph rotated by `turn`. It sits at 0° when folded and at 90° when
        // open, and it animates between the two when `open` changes.
        Text(
            text = "›",
            modifier = Modifier.rotate(turn),
            style = TextStyle(
                color = ink,
                fontFamily = monoFontFamily(),
                fontSize = 13.sp,
            ),
        )
        // Drawn only when a mark is supplied. It uses the same ink as the chevron and the label,
        // so it dims with them when the band is disabled.
        mark?.let { WorldMarkIcon(mark = it, tint = ink, modifier = Modifier.size(WORLD_PANE_HEADER_MARK_SIZE)) }
        // Both this label and the Spacer below carry weight 1, so they split the width left after
        // the unweighted children. With fill = false, the label takes only its natural width, up
        // to its half. For example, if 200dp remain, the label gets at most 100dp and ellipsizes
        // beyond that.
        Text(
            text = label,
            modifier = Modifier.weight(1f, fill = false),
            style = TextStyle(
                color = ink,
                fontFamily = displayFontFamily(),
                fontSize = 14.sp,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Takes all width the label leaves unused, which pushes the summary and the trailing slot
        // to the row's end.
        Spacer(Modifier.weight(1f))
        // The summary uses Theme.colors.dim rather than `ink`, so its color does not change with
        // `enabled`. It stays on one line and ellipsizes.
        summary?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontFamily = monoFontFamily(),
                    fontSize = 11.sp,
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Rendered last inside the same row, after the summary, using the row's spacing and
        // vertical centering.
        trailing?.invoke()
    }
}

/**
 * The header's sibling action: a [WorldMark] glyph inside a circular, minimum-size hit target —
 * furniture ink at rest, a tint on hover, and a hand cursor.
 *
 * [active] tints the glyph with the accent color while the action is engaged.
 */
@Composable
fun WorldPaneHeaderAction(
    mark: WorldMark,
    contentDescription: String,
    skin: WorldSkin,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    active: Boolean = false,
) {
    // Uses the same hover pattern as the header, but this action takes no `enabled` flag, so it is
    // always hoverable and clickable.
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    // A fixed square of WORLD_GLASS_MIN_TARGET on each side. Its hover tint is stronger than the
    // header's (0.55 against 0.4 alpha), and the icon is centered.
    Box(
        modifier = modifier
            .size(WORLD_GLASS_MIN_TARGET)
            .editorialFocusRing(CircleShape)
            .background(if (hovered) skin.furnitureBg.copy(alpha = 0.55f) else Color.Transparent, CircleShape)
            .hoverable(interactionSource = interactionSource)
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // Only `active` changes the glyph's color. Hover changes the background alone, so an
        // engaged action keeps the accent color while hovered.
        WorldMarkIcon(
            mark = mark,
            tint = if (active) Theme.colors.accent else skin.furnitureInk,
            modifier = Modifier.size(WORLD_PANE_HEADER_MARK_SIZE),
        )
    }
}

/**
 * A 1-dp hairline rule in the world's furniture border at half alpha, separating sections.
 */
@Composable
fun WorldPaneDivider(skin: WorldSkin, modifier: Modifier = Modifier) {
    // A content-less Box takes its size only from the modifier: full width and 1dp tall, filled
    // with the border color at half alpha.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(skin.furnitureBorder.copy(alpha = 0.5f)),
    )
}
