/*
 * Builds a floating panel for a world rail group, drawn as a glass plate over the enclosing Box,
 * with an optional pin that keeps it open. WorldFlyout first adds the full-size tap-catching
 * scrim, unless pinned, and then the plate, so the plate is the later child and draws above the
 * scrim. Inside the plate, WorldFlyoutHeader stays fixed above a divider and the caller's body
 * scrolls beneath it. FlyoutActions supplies the pin toggle and the close button. The same
 * onDismiss serves both the scrim and the close button.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_flyout_close_format
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_flyout_keep_open_format
import com.dratebex.telleny.clientstory.generated.resources.world_toolbar_flyout_unpin_format
import com.dratebex.telleny.core.presentation.PaneLayout
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.glass.GlassBackdrop
import com.dratebex.telleny.systemdesign.theme.Theme

import org.jetbrains.compose.resources.stringResource

/**
 * Scrim that closes a [WorldFlyout] on any tap outside it.
 *
 * The tap is consumed by the scrim and never reaches anything behind it.
 */
@Composable
internal fun BoxScope.WorldDismissCatcher(onDismiss: () -> Unit) {
    // Remembered so the same source survives recomposition; paired with a null indication, taps on
    // the scrim show no ripple or press effect.
    val source = remember { MutableInteractionSource() }
    // fillMaxSize inside BoxScope stretches the scrim over the whole parent Box, so a tap anywhere
    // outside the plate reaches onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = source, indication = null, onClick = onDismiss),
    )
}

/**
 * Flyout panel for [group], laid over the pane at its top-start corner, offset by [leadingInset]
 * and [topInset].
 *
 * Unless [pinned] is true, an outside tap dismisses it through [WorldDismissCatcher].
 *
 * [maxHeight] caps the panel's height; [body] scrolls vertically inside it.
 *
 * The header shows the group's category, name and gloss, a pin toggle when [pinned] and
 * [onTogglePin] are both given, and a close action.
 */
@Composable
internal fun BoxScope.WorldFlyout(
    group: WorldRailGroup,
    width: Dp,
    leadingInset: Dp,
    topInset: Dp,
    maxHeight: Dp,
    sky: GlassBackdrop,
    skin: WorldSkin,
    paneLayout: PaneLayout,
    glassIdiom: Boolean,
    onDismiss: () -> Unit,
    pinned: Boolean? = null,
    onTogglePin: (() -> Unit)? = null,
    body: @Composable () -> Unit,
) {
    // Both null (no pin support) and false install the scrim; only true lets the flyout survive
    // outside taps, leaving the close button as its way out.
    if (pinned != true) WorldDismissCatcher(onDismiss)
    // Computed once and reused below to clip the inner column, so the content follows the plate's
    // outline.
    val shape = worldPlateShape()

    // Padding comes before width and heightIn, so the insets lie outside the panel size: with
    // leadingInset 48.dp the panel starts 48.dp plus the xs spacing from the start edge. The plate
    // can reach maxHeight plus its top and bottom padding.
    WorldGlassPlate(
        sky,
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(
                start = leadingInset + Theme.spacing.xs,
                top = topInset + Theme.spacing.xs,
                bottom = Theme.spacing.base,
            )
            .width(width)
            .heightIn(max = maxHeight)
            .testTag("world_rail_flyout"),
        skin = skin,
        paneLayout = paneLayout,
        glassIdiom = glassIdiom,
    ) {
        InRoom(skin) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(shape),
            ) {
                // The header sits outside the scrolling column, so the title and actions stay in
                // view while the body scrolls.
                WorldFlyoutHeader(group, skin, pinned, onTogglePin, onDismiss)
                WorldPaneDivider(skin = skin)
                // verticalScroll is applied before padding, so the padding scrolls with the
                // content. The scroll state is remembered here, so it starts at the top each time
                // the flyout enters composition.
                Column(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
                ) {
                    body()
                }
            }
        }
    }
}

/**
 * Category caption, the group's title with its actions, and the group's gloss.
 */
@Composable
private fun WorldFlyoutHeader(
    group: WorldRailGroup,
    skin: WorldSkin,
    pinned: Boolean?,
    onTogglePin: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    // Only start and top padding are set, so the actions reach the end edge; the gloss adds its
    // own end padding instead.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = Theme.spacing.base, top = Theme.spacing.sm),
    ) {
        // Spaces the caption, title row and gloss 2.dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = group.category.label,
                style = TextStyle(
                    color = Theme.colors.dim,
                    fontSize = 11.sp,
                    fontFamily = monoFontFamily()
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // fill = false lets the title be narrower than its weighted share, but it never
                // exceeds it. With the spacer also at weight 1f, a long title gets at most half
                // the width left after the actions: 200.dp left gives at most 100.dp, and the rest
                // is ellipsized.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = group.label,
                    style = TextStyle(
                        color = skin.furnitureInk,
                        fontSize = 17.sp,
                        fontFamily = displayFontFamily()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                // Takes the remaining weighted space so a short title stays at the start and the
                // actions are pushed to the end.
                Box(Modifier.weight(1f))
                FlyoutActions(
                    group = group,
                    skin = skin,
                    pinned = pinned,
                    onTogglePin = onTogglePin,
                    onDismiss = onDismiss,
                )
            }
            // With softWrap false the gloss breaks only at explicit newlines, so the two-line
            // limit applies only when the text contains one.
            Text(
                modifier = Modifier.padding(end = Theme.spacing.base),
                text = group.gloss,
                style = TextStyle(
                    color = skin.inkSecondary,
                    fontSize = 12.sp,
                    fontFamily = bodyFontFamily()
                ),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
            )
        }
    }
}

/**
 * Pin toggle (only when [pinned] and [onTogglePin] are both given) and close. Both labels name the
 * group they act on.
 */
@Composable
private fun FlyoutActions(
    group: WorldRailGroup,
    skin: WorldSkin,
    pinned: Boolean?,
    onTogglePin: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
        // Both are required: a pinned state without a callback, or a callback without a state,
        // shows no toggle.
        if (pinned != null && onTogglePin != null) {
            WorldPaneHeaderAction(
                mark = WorldMark.Tack,
                contentDescription = if (pinned) {
                    // The description follows the current state: unpin while pinned, keep-open
                    // otherwise. Both strings name the group through group.label.
                    stringResource(Res.string.world_toolbar_flyout_unpin_format, group.label)
                } else {
                    stringResource(Res.string.world_toolbar_flyout_keep_open_format, group.label)
                },
                skin = skin,
                onClick = onTogglePin,
                active = pinned,
            )
        }
        // The close button is always shown and calls the same onDismiss as the scrim, so a pinned
        // flyout can still be closed.
        WorldPaneHeaderAction(
            mark = WorldMark.Close,
            contentDescription = stringResource(
                Res.string.world_toolbar_flyout_close_format,
                group.label
            ),
            skin = skin,
            onClick = onDismiss,
        )
    }
}
