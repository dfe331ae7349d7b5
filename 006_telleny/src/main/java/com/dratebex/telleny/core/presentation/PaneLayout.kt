/*
 * Classifies a window into one of four pane arrangements and exposes boolean views of that choice,
 * so callers branch on derived flags instead of on width, height and input directly; the
 * companion's of function is the single mapping from window class and input capability to a value.
 */
package com.dratebex.telleny.core.presentation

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
