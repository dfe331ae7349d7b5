/*
 * Chooses a tablet arrangement from the pane layout and input capability. The pure of function
 * holds all the rules, and currentTabletArrangement only feeds it the current composition values.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.runtime.Composable

/** How content is arranged on wide layouts. */
enum class TabletArrangement {
    /** No tablet arrangement. */
    None,

    /** Medium layout on touch-only input. */
    MediumTouch,

    /** Expanded touch layout. */
    ExpandedTouch;

    val isTablet: Boolean get() = this != None

    companion object {
        /** Pure: map the shared [PaneLayout] axis to the arrangement. */
        fun of(paneLayout: PaneLayout, input: InputCapability): TabletArrangement = when (paneLayout) {
            // Compact and pointer-driven expanded layouts both map to None, so isTablet is false
            // for them.
            PaneLayout.Compact, PaneLayout.ExpandedPointer -> None
            // A medium layout counts as tablet only when isTouchOnly is true.
            PaneLayout.Medium -> if (input.isTouchOnly) MediumTouch else None
            PaneLayout.ExpandedTouch -> ExpandedTouch
        }
    }
}

/**
 * Current [TabletArrangement], derived from [currentPaneLayout] and the current input capability.
 */
@Composable
fun currentTabletArrangement(): TabletArrangement =
    TabletArrangement.of(currentPaneLayout(), currentInputCapability())
