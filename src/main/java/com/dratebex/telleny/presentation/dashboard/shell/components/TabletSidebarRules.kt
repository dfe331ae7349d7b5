/*
 * Decides the tablet layout from window width and arrangement, without touching UI state.
 * canvasIsPane allows a docked canvas only in the ExpandedTouch arrangement and above a minimum
 * width. sidebarOverlays combines the same arrangement check with sidebarFitsBesideCanvas. That
 * check hands the width arithmetic to StoryCanvasPaneWidth.shedsIndex, using the sidebar's width
 * as the index width.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.core.presentation.TabletArrangement
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.StoryCanvasPaneWidth

/**
 * Pure tablet chrome arbitration: decides when the canvas takes a real pane and when the
 * sidebar has to overlay the content instead of standing beside it.
 */
object TabletSidebarRules {
    /**
     * Smallest window width that may carry a canvas pane.
     */
    val CanvasPaneMinWindow = 880.dp

    /**
     * Both conditions must hold. An 880 dp window in another arrangement is still not a pane, and
     * neither is an ExpandedTouch window of 879 dp.
     */
    fun canvasIsPane(
        arrangement: TabletArrangement,
        windowWidth: Dp,
    ): Boolean =
        arrangement == TabletArrangement.ExpandedTouch &&
            windowWidth >= CanvasPaneMinWindow

    /**
     * Whether the sidebar can stand beside the canvas, i.e. [StoryCanvasPaneWidth.shedsIndex]
     * would not shed an index of the sidebar's width.
     */
    fun sidebarFitsBesideCanvas(
        windowWidth: Dp,
        fraction: Float,
    ): Boolean =
        !StoryCanvasPaneWidth.shedsIndex(
            contentWidth = windowWidth,
            indexWidth = TabletSidebarWidth,
            fraction = fraction,
        )

    /**
     * Whether the sidebar overlays the content: always outside [TabletArrangement.ExpandedTouch];
     * otherwise when the canvas is shown and the sidebar does not fit beside it, or when
     * settings use two panes.
     */
    fun sidebarOverlays(
        arrangement: TabletArrangement,
        windowWidth: Dp,
        canvasShown: Boolean,
        canvasFraction: Float,
        settingsTwoPane: Boolean,
    ): Boolean =
        arrangement != TabletArrangement.ExpandedTouch ||
            (canvasShown && !sidebarFitsBesideCanvas(windowWidth, canvasFraction)) ||
            settingsTwoPane
}
