/*
 * Shared bubble sizes: a 40dp visible bubble inside a larger 48dp touch target.
 */
package com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object StoryCanvasOverlayDimensions {
    val BubbleSize: Dp = 40.dp
    val BubbleTouchTarget: Dp = 48.dp
}
