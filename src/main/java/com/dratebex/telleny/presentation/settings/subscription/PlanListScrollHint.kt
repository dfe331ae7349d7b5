/*
 * Draws a fading overlay at the bottom of a lazy plan list and lets the user move the list down
 * from it. Visibility is driven by canScrollForward on the caller's LazyListState, and the button
 * animates a scroll on that same state. The caller must therefore own the list and place this hint
 * inside the Box that holds it, while the exported tag lets UI tests find the button.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.OutlinedIconButton
import com.dratebex.telleny.systemdesign.theme.Theme
import kotlinx.coroutines.launch

/**
 * Public so UI tests can find the arrow button through its testTag, which means tests must use
 * this exact string.
 */
const val PLAN_LIST_SCROLL_HINT_TAG = "plan_list_scroll_hint"

/**
 * Share of the viewport height scrolled per tap: with a 1000 px viewport a tap moves 800 px, so
 * about a fifth of the previous view stays on screen.
 */
private const val HINT_SCROLL_FRACTION = 0.8f

/**
 * Bottom overlay that hints there is more of the plan list below. It is shown
 * while the list can still scroll forward and fades out once it reaches the end.
 * Painted as a bottom fade scrim so the partial card reads as "more below";
 * tapping the arrow button scrolls the list by most of one viewport.
 */
@Composable
fun BoxScope.PlanListScrollHint(listState: LazyListState) {
    // onClick is not a suspend function, so the animated scroll needs a coroutine scope that is
    // bound to this composition and cancelled when it leaves.
    val scope = rememberCoroutineScope()
    // canScrollForward is snapshot state, so this recomposes as the list moves and hides the
    // overlay once the end is reached, scaling between 85% and full size.
    AnimatedVisibility(
        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
        visible = listState.canScrollForward,
        enter = fadeIn() + scaleIn(initialScale = 0.85f),
        exit = fadeOut() + scaleOut(targetScale = 0.85f),
    ) {
        val theme = Theme.colors
        // The 72 dp scrim is transparent at its top edge, 92% opaque about 40 dp down (0.55 of the
        // height) and solid cream at the bottom, so list content fades out beneath the button.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .background(
                    Brush.verticalGradient(
                        0f to theme.cream.copy(alpha = 0f),
                        0.55f to theme.cream.copy(alpha = 0.92f),
                        1f to theme.cream,
                    ),
                ),
            contentAlignment = Alignment.BottomCenter,
        ) {
            OutlinedIconButton(
                onClick = {
                    scope.launch {
                        // Viewport height in pixels, taken from the latest layout at tap time so
                        // it matches the list's current size.
                        val viewport = listState.layoutInfo.run {
                            viewportEndOffset - viewportStartOffset
                        }
                        // animateScrollBy suspends until the animation ends and cannot pass the
                        // end of the list, so a tap near the bottom scrolls only what remains.
                        listState.animateScrollBy(viewport * HINT_SCROLL_FRACTION)
                    }
                },
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(40.dp)
                    .testTag(PLAN_LIST_SCROLL_HINT_TAG),
                shape = CircleShape,
                colors = IconButtonDefaults.outlinedIconButtonColors(
                    containerColor = theme.cream,
                    contentColor = theme.accent,
                ),
                border = BorderStroke(0.5.dp, theme.border),
            ) {
                // The 20 dp arrow sits centred in the 40 dp circular button, leaving a 10 dp
                // margin on every side.
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
        }
    }
}
