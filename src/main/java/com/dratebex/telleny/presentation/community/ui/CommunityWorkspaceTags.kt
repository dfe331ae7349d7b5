/*
 * Fixed tag strings that name the community workspace's root, each of its three layouts and the
 * detail placeholder, so the shell and tests agree.
 */
package com.dratebex.telleny.presentation.community.ui

/** Stable accessibility/test tags for the community workspace shell + detail placeholder. */
object CommunityWorkspaceTags {
    const val ROOT = "community_workspace"
    const val COMPACT = "community_layout_compact"
    const val TWO_PANE = "community_layout_two_pane"
    const val WIDE_GRID = "community_layout_wide_grid"
    const val PLACEHOLDER = "community_detail_placeholder"
}
