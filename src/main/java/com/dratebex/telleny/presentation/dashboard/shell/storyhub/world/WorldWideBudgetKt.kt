/*
 * Decides the inspector's width and docking, the navigator's form and whether the rail scrolls.
 * Each function takes the available size and the Dp already claimed by neighbouring chrome, then
 * compares what remains against a floor or a component size. They keep no state, so a caller can
 * evaluate them in any order.
 */
@file:JvmName("WorldWideBudgetKt")

package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.unit.Dp

/**
 * The width a docked inspector may claim: [availableWidth] less the [leadingClaim], the [verbStripClaim] and a [floor] the canvas keeps,
 * capped at [hardMax].
 */
fun worldInspectorWidthCeiling(
    availableWidth: Dp,
    leadingClaim: Dp,
    verbStripClaim: Dp,
    floor: Dp,
    hardMax: Dp,
): Dp {
    // Nothing clamps this from below, so spare is zero or negative when the claims exceed
    // availableWidth. Example: 1000 - 72 - 56 - 400 = 472dp.
    val spare = availableWidth - leadingClaim - verbStripClaim - floor
    // This acts as minOf(spare, hardMax), so the 472dp spare becomes 360dp when hardMax is 360dp.
    return if (spare > hardMax) hardMax else spare
}

/**
 * Whether the inspector docks side-by-side: true iff the width left after the rail, the flyout and the [trailingClaim] still
 * covers [floor] (at-floor docks); otherwise it stays a flyout.
 */
fun worldFlyoutDocks(
    availableWidth: Dp,
    railWidth: Dp,
    flyoutWidth: Dp,
    trailingClaim: Dp,
    floor: Dp,
): Boolean = availableWidth - railWidth - flyoutWidth - trailingClaim >= floor

/**
 * [WorldNavigatorForm.Absent] unless the band ([availableWidth] less [leadingClaim] and [trailingClaim]) clears [navigatorWidth] and the
 * height left after [verticalChrome] still holds [collapsedHeight]; in that case [WorldNavigatorForm.Collapsed] when that height is below
 * [navigatorHeight], else [WorldNavigatorForm.Docked].
 */
fun worldNavigatorForm(
    availableWidth: Dp,
    availableHeight: Dp,
    leadingClaim: Dp,
    trailingClaim: Dp,
    navigatorWidth: Dp,
    navigatorHeight: Dp,
    collapsedHeight: Dp,
    verticalChrome: Dp,
): WorldNavigatorForm =
    if (
        availableWidth - leadingClaim - trailingClaim >= navigatorWidth &&
        availableHeight - verticalChrome >= collapsedHeight
    ) {
        // This is reached only when the collapsed height already fits. Example: 600dp less 120dp
        // chrome leaves 480dp, which gives Collapsed for a navigatorHeight of 500dp.
        if (availableHeight - verticalChrome < navigatorHeight) {
            WorldNavigatorForm.Collapsed
        } else {
            WorldNavigatorForm.Docked
        }
    } else {
        WorldNavigatorForm.Absent
    }

/**
 * Whether the rail must scroll: true iff its items, the gaps between them and the gaps between categories are taller than the height
 * left after [verticalChrome]. An empty rail never scrolls.
 */
fun worldRailScrolls(
    availableHeight: Dp,
    verticalChrome: Dp,
    itemCount: Int,
    itemHeight: Dp,
    itemGap: Dp,
    categoryCount: Int,
    categoryGap: Dp,
): Boolean {
    if (itemCount <= 0) return false
    // There is one gap fewer than items, so 3 items of 40dp with 8dp gaps need 136dp.
    val items = (itemHeight * itemCount + itemGap * (itemCount - 1))
    // maxOf keeps zero or one category from producing a negative gap total.
    val hairlines = categoryGap * maxOf(0, categoryCount - 1)
    // The comparison is strict, so content that exactly fills the height does not scroll.
    return items + hairlines > availableHeight - verticalChrome
}
