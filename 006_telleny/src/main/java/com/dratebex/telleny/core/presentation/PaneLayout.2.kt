/*
 * Chooses which of four composable slots to show from the pane that the window size class and
 * input capability resolve to, and can wrap that slot in a full-size box with a test tag.
 * currentPaneLayout supplies the pane. ResponsiveLayout reads it once per composition, selects the
 * matching slot, and then composes it either directly or inside the tagged box.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Composable hook that resolves the current pane from the live window size
 * class and input capability. Every [ResponsiveLayout] call reads this
 * once.
 */
@Composable
fun currentPaneLayout(): PaneLayout = PaneLayout.of(
    windowClass = currentWindowClass(),
    input = currentInputCapability(),
)

/**
 * Responsive branch point for layout forks. Resolves the current
 * [PaneLayout] and runs the matching slot.
 *
 * [medium] defaults to [compact] and [expandedTouch] defaults to
 * [expandedPointer], so a screen only has to pass its own variant for the
 * panes that need one.
 *
 * When [layoutTag] is set, the chosen slot is wrapped in a full-size box
 * tagged with [layoutTag] followed by the pane's tag suffix.
 */
@Composable
fun ResponsiveLayout(
    compact: @Composable () -> Unit,
    expandedPointer: @Composable () -> Unit,
    medium: @Composable () -> Unit = compact,
    expandedTouch: @Composable () -> Unit = expandedPointer,
    layoutTag: String? = null,
) {
    // The pane is resolved once and used for both the slot choice and the tag suffix, so the tag
    // always names the pane whose slot is shown.
    val pane = currentPaneLayout()
    // The defaults decide what runs when a slot is not passed. On a Medium pane, a caller that
    // passed only compact and expandedPointer gets compact. On ExpandedTouch, that caller gets
    // expandedPointer.
    val content: @Composable () -> Unit = when (pane) {
        PaneLayout.Compact -> compact
        PaneLayout.Medium -> medium
        PaneLayout.ExpandedTouch -> expandedTouch
        PaneLayout.ExpandedPointer -> expandedPointer
    }
    // With no tag there is no wrapper box, and the slot lays out directly in the caller's layout.
    if (layoutTag != null) {
        val suffix = pane.tagSuffix
        // The tag wrapper fills the window, like the screens it wraps.
        Box(modifier = Modifier.fillMaxSize().testTag(layoutTag + suffix)) {
            content()
        }
    } else {
        content()
    }
}
