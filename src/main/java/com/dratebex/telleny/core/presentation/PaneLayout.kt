/*
 * Classifies a window into one of four pane arrangements and exposes boolean views of that choice,
 * so callers branch on derived flags instead of on width, height and input directly; the
 * companion's of function is the single mapping from window class and input capability to a value.
 */
package com.dratebex.telleny.core.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The layout the content pane(s) are arranged in, derived from the window
 * class and, for widths beyond medium, the input device.
 */
enum class PaneLayout {
    /** Compact width, or medium width with compact height. */
    Compact,
    /** Medium width with a height that is not compact. */
    Medium,
    /** Expanded width with a touch-only device. */
    ExpandedTouch,
    /** Expanded width with a pointer/keyboard device. */
    ExpandedPointer,
    /**
     * The semicolon ends the constant list, which Kotlin requires before the members that follow.
     */
    ;

    val isCompact get() = this == Compact
    val isMedium get() = this == Medium
    val isExpandedTouch get() = this == ExpandedTouch
    val isExpandedPointer get() = this == ExpandedPointer

    /** Whether content is arranged as two panes. Only expanded forms ever are. */
    val usesMultiPane get() = this == ExpandedTouch || this == ExpandedPointer

    /** Whether content is arranged as a single pane (compact or medium). */
    val isSinglePane get() = !usesMultiPane

    /** Whether content uses the touch arrangement: true for [Medium] and [ExpandedTouch]. */
    val usesTouchArrangement get() = this == Medium || this == ExpandedTouch

    /** Suffix for per-layout test tags. */
    val tagSuffix
        get() =
            when (this) {
                Compact -> "_compact"
                Medium -> "_medium"
                ExpandedTouch -> "_expandedtouch"
                ExpandedPointer -> "_expandedpointer"
            }

    companion object {
        /**
         * Resolves the layout. [input] only matters for widths beyond
         * [WidthClass.Medium]; a medium-width window with compact height
         * falls back to [Compact].
         */
        fun of(
            windowClass: WindowClass,
            input: InputCapability,
        ): PaneLayout =
            when {
                windowClass.width == WidthClass.Compact -> Compact
                // Example: medium width with compact height yields Compact rather than Medium, and
                // input is ignored here.
                windowClass.width == WidthClass.Medium ->
                    if (windowClass.height == HeightClass.Compact) Compact else Medium
                // Reached only when width is neither compact nor medium; expanded width with
                // touch-only input gives ExpandedTouch, and any other input gives ExpandedPointer.
                input.isTouchOnly -> ExpandedTouch
                else -> ExpandedPointer
            }
    }
}

/*
 * Chooses which of four composable slots to show from the pane that the window size class and
 * input capability resolve to, and can wrap that slot in a full-size box with a test tag.
 * currentPaneLayout supplies the pane. ResponsiveLayout reads it once per composition, selects the
 * matching slot, and then composes it either directly or inside the tagged box.
 */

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
