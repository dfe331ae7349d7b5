/*
 * Supplies the confirm-button row and the popup-menu helpers for a world-editing screen: a
 * composable lays out paired keep/act buttons, and small functions read and write a shared menu
 * size, turn a packed offset into whole pixels, drive fade-in alpha and read hover and focus
 * flags. The focus helpers share one pendingBackwardWrap flag: bindRowFocusExit installs onRowExit
 * as a row's exit handler, which may set the flag before sending focus to the trailing sentinel,
 * and focusStateChanged later reads and clears it when focus arrives.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlin.math.roundToInt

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

internal fun focusStateChanged(pendingBackwardWrap: MutableState<Boolean>, focusManager: FocusManager, focusState: FocusState) {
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
