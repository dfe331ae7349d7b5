/*
 * Wraps any content so that a small text bubble pops up beside it once the pointer has rested on
 * it for a delay, or at once when forced. Hover state from an interaction source drives a delayed
 * visibility flag. The flag, together with the suppressed and forced inputs, decides whether a
 * non-focusable popup is composed. EditorialTooltipPositionProvider places that popup with a pixel
 * gap.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.delay

/**
 * The wait between the start of a hover and the tooltip appearing, in milliseconds.
 */
private const val EDITORIAL_TOOLTIP_HOVER_DELAY_MS = 450L
private val EDITORIAL_TOOLTIP_GAP = 6.dp
private val EDITORIAL_TOOLTIP_MAX_WIDTH = 220.dp

/**
 * Wraps [content] with a hover-triggered tooltip popup.
 */
@Composable
fun EditorialTooltip(
    text: String,
    modifier: Modifier = Modifier,
    placement: EditorialTooltipPlacement = EditorialTooltipPlacement.Top,
    forceVisible: Boolean = false,
    suppressed: Boolean = false,
    content: @Composable () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val hovered by interactionSource.collectIsHoveredAsState()
    var visible by remember { mutableStateOf(false) }

    // The effect restarts whenever hovered changes, which cancels any pending delay. So if the
    // pointer leaves before 450 ms, visible is never set to true.
    LaunchedEffect(hovered) {
        if (hovered) {
            delay(EDITORIAL_TOOLTIP_HOVER_DELAY_MS)
            visible = true
        } else {
            visible = false
        }
    }

    Box(
        modifier = modifier.hoverable(interactionSource),
        contentAlignment = Alignment.TopStart,
    ) {
        content()

        // Because && binds tighter than ||, this reads (visible && !suppressed) || forceVisible.
        // That means forceVisible overrides suppressed, but blank text always prevents the popup.
        if ((visible && !suppressed || forceVisible) && text.isNotBlank()) {
            val density = LocalDensity.current
            val gapPx = with(density) { EDITORIAL_TOOLTIP_GAP.roundToPx() }
            // The provider is rebuilt only when placement or the pixel gap changes; for example, 6
            // dp at density 2 gives a 12 px gap.
            val positionProvider = remember(placement, gapPx) {
                EditorialTooltipPositionProvider(
                    placement = placement,
                    gapPx = gapPx,
                )
            }
            // The popup neither takes focus nor dismisses itself, so it leaves only when the
            // condition above turns false.
            val popupProperties = remember {
                PopupProperties(
                    focusable = false,
                    dismissOnClickOutside = false,
                    dismissOnBackPress = false,
                )
            }
            Popup(
                popupPositionProvider = positionProvider,
                properties = popupProperties,
            ) {
                EditorialTooltipBubble(text = text)
            }
        }
    }
}

@Composable
private fun EditorialTooltipBubble(
    text: String,
) {
    // The width cap of 220 dp and the two-line ellipsis limit bound the bubble's size for long
    // text.
    Text(
        text = text,
        modifier = Modifier
            .widthIn(max = EDITORIAL_TOOLTIP_MAX_WIDTH)
            .background(
                color = Theme.colors.offBlack,
                shape = RoundedCornerShape(Theme.shapes.sm),
            )
            .padding(horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs),
        style = Theme.text.bodyXs,
        color = Theme.colors.cream,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
