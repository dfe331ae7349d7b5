/*
 * Draws a modal card over a dimmed full-screen backdrop, with a header built from a stamp line,
 * title and close button. EditorialDialog fades the backdrop and card in from one progress value,
 * moves focus inside on open, and closes on a backdrop tap or Escape. Its focus rules keep Tab and
 * Shift+Tab cycling inside the card, using a hidden sentinel and a shared flag.
 * EditorialDialogHeader can fill the header slot. Passing the same FocusRequester to both the
 * dialog and the header makes initial focus and forward Tab wrapping land on the header's close
 * button, whose focus ring and hover ring come from pointerCloseAffordance.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.modifier.invisibleDecorative
import com.dratebex.telleny.systemdesign.modifier.rememberModalEscapeFocusAnchor
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * System Design editorial dialog shell.
 *
 * Full-screen centered overlay rendered inline. Backdrop tap and Escape dismiss.
 * On open, focus is moved through [rememberModalEscapeFocusAnchor] to
 * [initialFocusRequester] when supplied, otherwise to [closeButtonFocusRequester].
 *
 * On appear the scrim fades in and the card fades and scales from 0.96 to 1.0,
 * driven by a single [Animatable] progress value.
 *
 * Tab focus cycles within the card: leaving it forward returns to the close button,
 * leaving it backward goes through a trailing focus sentinel.
 *
 * - [header]: optional slot shown above a hairline divider.
 * - [content]: `ColumnScope` body slot; the caller owns any scrolling.
 * - [footer]: optional slot shown below a dashed divider.
 */
@Composable
fun EditorialDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    initialFocusRequester: FocusRequester? = null,
    closeButtonFocusRequester: FocusRequester = remember { FocusRequester() },
    maxWidth: Dp = 560.dp,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
    contentBottomPadding: Dp = 18.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = Theme.colors
    val motion = Theme.motion
    // The focus manager is captured here because the sentinel's focus callback needs it to forward
    // focus onward.
    val focusManager = LocalFocusManager.current
    // Trailing invisible focus sentinel: when focused it hands focus on, either
    // forward or (after a backward wrap out of the card) backward.
    val trailingSentinelFocusRequester = remember { FocusRequester() }
    // Targets the card's focus group, so requesting it moves focus to the first focusable inside.
    val cardFocusRequester = remember { FocusRequester() }
    // Set by the card's onExit just before it focuses the sentinel, then read and cleared by the
    // sentinel's onFocusChanged, so one flag tells the sentinel which way to pass focus on.
    var pendingBackwardWrap by remember { mutableStateOf(false) }

    // Entry-only motion: a single 0 -> 1 progress drives the scrim alpha and
    // the card scale/alpha.
    val enter = remember { Animatable(0f) }
    // Keyed on Unit, so the animation runs once per entry into composition and does not restart
    // when the dialog recomposes.
    LaunchedEffect(Unit) {
        enter.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = motion.durationMedium,
                easing = motion.easingStandard,
            ),
        )
    }

    // Its modifier goes on the card, and its land() call below takes the opening focus target.
    val escapeFocus = rememberModalEscapeFocusAnchor()

    // Move focus into the dialog on open.
    LaunchedEffect(Unit) {
        // The target is chosen once: the caller's requester if given, otherwise the close button.
        // Changing initialFocusRequester later does not move focus again.
        escapeFocus.land(initialFocusRequester ?: closeButtonFocusRequester)
    }

    val backdropSource = remember { MutableInteractionSource() }
    // The scrim keeps its own alpha, scaled by progress; for example, a scrim alpha of 0.5 at
    // progress 0.5 draws at 0.25. The backdrop click has no indication, so tapping it shows no
    // ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.scrim.copy(alpha = colors.scrim.alpha * enter.value))
            .clickable(
                interactionSource = backdropSource,
                indication = null,
                onClick = onDismissRequest,
            )
            .onPreviewKeyEvent { event ->
                if (event.type == KeyEventType.KeyDown && event.key == Key.Escape) {
                    // This runs in the preview pass on the outer box, so Escape is seen before any
                    // focused child inside the card can handle it. Only KeyDown is consumed; the
                    // matching KeyUp and all other keys pass through.
                    onDismissRequest()
                    true
                } else {
                    false
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        val source = remember { MutableInteractionSource() }
        // The caller's modifier is applied first, ahead of the width cap, padding and animation
        // layer added here.
        Box(
            modifier = modifier
                // Max-only + fillMaxWidth gives "fill up to maxWidth, shrink below".
                .widthIn(max = maxWidth)
                .fillMaxWidth()
                .padding(horizontal = Theme.spacing.xl, vertical = Theme.spacing.xl)
                .graphicsLayer {
                    // The card alpha follows progress directly, with no extra easing beyond the
                    // tween.
                    alpha = enter.value
                    // The scale goes from 0.96 at progress 0 to 0.98 at 0.5 and 1.0 at 1.
                    scaleX = 0.96f + 0.04f * enter.value
                    scaleY = 0.96f + 0.04f * enter.value
                }
                .elevationFloat(RoundedCornerShape(Theme.shapes.xxxl))
                // Clip, paper fill and border share the same radius so the
                // outline is continuous.
                .clip(RoundedCornerShape(Theme.shapes.xxxl))
                .background(colors.paper)
                .border(
                    width = 1.dp,
                    color = colors.border,
                    shape = RoundedCornerShape(Theme.shapes.xxxl),
                )
                // Swallow taps inside the dialog so they don't reach the backdrop
                // and dismiss the surface.
                .clickable(
                    interactionSource = source,
                    indication = null,
                    onClick = {},
                )
                .focusProperties {
                    // Keep Tab focus inside the card.
                    onExit = {
                        if (requestedFocusDirection == FocusDirection.Next) {
                            // Tabbing forward past the last focusable wraps to the close button.
                            // If that requester cannot take focus, for example because no element
                            // is attached to it, focus wraps to the first focusable in the card.
                            if (!closeButtonFocusRequester.requestFocus() &&
                                !cardFocusRequester.requestFocus()
                            ) cancelFocusChange()
                        } else if (requestedFocusDirection == FocusDirection.Previous) {
                            // The flag must be set before the request, because the sentinel's
                            // focus callback reads it while the request is being handled.
                            pendingBackwardWrap = true
                            if (!trailingSentinelFocusRequester.requestFocus()) {
                                // The flag is cleared when the sentinel request fails, so a later
                                // forward pass through the sentinel is not mistaken for a backward
                                // wrap.
                                pendingBackwardWrap = false
                                cancelFocusChange()
                            }
                        }
                    }
                }
                .focusRequester(cardFocusRequester)
                .focusGroup()
                .then(escapeFocus.modifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Stacks header, body, footer and the trailing sentinel in that order. The sentinel
            // must come last so that it sits after every real focusable in focus order.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = contentBottomPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Optional header strip, separated from the body by a hairline rule.
                if (header != null) {
                    // The header gets the same 20dp side inset as the body and footer, so their
                    // edges line up.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        header()
                    }
                    HorizontalDivider(
                        thickness = 0.5.dp,
                        color = colors.border,
                    )
                    // 14dp separates the hairline from the body. When there is no header, the body
                    // starts right at the card top.
                    Spacer(Modifier.height(14.dp))
                }

                // Body slot: `weight(1f, fill = false)` gives the content its
                // intrinsic height while leaving room for the footer rows.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    content()
                }

                // When a footer is present it is set off by 16dp, a dashed rule, and 12dp. Without
                // a footer, only contentBottomPadding follows the body.
                if (footer != null) {
                    Spacer(Modifier.height(16.dp))
                    EditorialSheetDashedDivider()
                    Spacer(Modifier.height(12.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        footer()
                    }
                }

                // Trailing focus sentinel, hidden from pointer and accessibility.
                Box(
                    modifier = Modifier
                        .size(1.dp)
                        .focusRequester(trailingSentinelFocusRequester)
                        .onFocusChanged { state ->
                            if (state.isFocused) {
                                // This is a backward wrap. Moving Previous from the sentinel lands
                                // on the last real focusable before it, such as a footer button,
                                // so Shift+Tab from the first element reaches the end of the card.
                                if (pendingBackwardWrap) {
                                    pendingBackwardWrap = false
                                    focusManager.moveFocus(FocusDirection.Previous)
                                } else {
                                    // This is a forward arrival, reached by Tab from the last real
                                    // element. Moving Next leaves the group, which triggers onExit
                                    // with Next and sends focus to the close button.
                                    focusManager.moveFocus(FocusDirection.Next)
                                }
                            }
                        }
                        .focusable()
                        .invisibleDecorative(),
                )
            }
        }
    }
}

/**
 * Editorial dialog header: an optional accent-dot meta stamp, an optional
 * right accessory and the close button on one row, then the display title and
 * an optional subtitle.
 */
@Composable
internal fun EditorialDialogHeader(
    title: String,
    onClose: () -> Unit,
    stamp: String? = null,
    subtitle: String? = null,
    closeButtonFocusRequester: FocusRequester? = null,
    closeContentDescription: String? = null,
    rightAccessory: (@Composable () -> Unit)? = null,
) {
    val colors = Theme.colors
    // A 4dp gap separates the button row, the title and the subtitle. The 4dp top and 12dp bottom
    // padding frame the whole header.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // SpaceBetween puts the stamp at the start of the row and the accessory-plus-close cluster
        // at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Meta line: accent dot + monospace stamp.
            if (stamp != null) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        Modifier
                            .size(5.dp)
                            .clip(CircleShape)
                            .background(colors.accent),
                    )
                    Text(
                        text = stamp,
                        color = colors.muted,
                        style = Theme.text.monoLabel,
                    )
                }
            } else {
                // This placeholder keeps two children in the SpaceBetween row. With only one
                // child, the close cluster would sit at the start instead of the end.
                Spacer(Modifier.size(1.dp))
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The accessory, when given, sits just left of the close button with an 8dp gap.
                rightAccessory?.invoke()
                // The modifier from pointerCloseAffordance is what attaches
                // closeButtonFocusRequester. Without a requester here, the dialog's
                // closeButtonFocusRequester has nothing to focus.
                EditorialSheetCloseButton(
                    onClick = onClose,
                    modifier = pointerCloseAffordance(closeButtonFocusRequester),
                    contentDescription = closeContentDescription,
                )
            }
        }
        Text(
            text = title,
            color = colors.offBlack,
            style = Theme.text.displayM,
        )
        // When the subtitle is null, the column ends at the title with no extra gap.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = colors.muted,
                style = Theme.text.displayNs,
            )
        }
    }
}

/** Focus halo, hover ring and hand pointer for the close button. */
@Composable
private fun pointerCloseAffordance(focusRequester: FocusRequester?): Modifier {
    val colors = Theme.colors
    // Written by the onFocusChanged in the returned modifier and read by both color animations.
    // The remembered state belongs to the calling composable, so it survives recomposition at that
    // call site.
    var isFocused by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Hover is tracked through the interaction source that the hoverable in the returned modifier
    // feeds.
    val isHovered by interactionSource.collectIsHoveredAsState()
    // The 3dp halo shows only while the button is focused and fades to transparent otherwise.
    val haloColor by animateColorAsState(
        targetValue = if (isFocused) colors.accentGlow else Color.Transparent,
        label = "dialogCloseHalo",
    )
    // Focus takes priority over hover. A focused button shows the accent ring even while hovered,
    // and hover alone gives the lighter accentBorder ring.
    val ringColor by animateColorAsState(
        targetValue = when {
            isFocused -> colors.accent
            isHovered -> colors.accentBorder
            else -> Color.Transparent
        },
        label = "dialogCloseRing",
    )
    // onFocusChanged sits ahead of the focusRequester appended below, so it observes the focus
    // state of the element the requester targets.
    val base = Modifier
        .onFocusChanged { isFocused = it.isFocused }
        .border(3.dp, haloColor, CircleShape)
        .border(1.dp, ringColor, CircleShape)
        .hoverable(interactionSource)
        .pointerHoverIcon(PointerIcon.Hand)
    // The requester is attached only when one is supplied. Otherwise the button stays focusable
    // through its own semantics, but nothing outside can target it.
    return if (focusRequester != null) {
        base.focusRequester(focusRequester)
    } else {
        base
    }
}
