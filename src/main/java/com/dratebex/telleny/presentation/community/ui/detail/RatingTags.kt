/*
 * Fixed strings that identify the rating panels and the viewer's own rating, grouped under the
 * community_panel and community_my_rating prefixes; star tags are built from the star number, so
 * star 5 gives community_my_rating_star_5.
 */
package com.dratebex.telleny.presentation.community.ui.detail

/**
 * Stable test tags for the rating panels on the detail surface.
 */
object RatingTags {
    const val ROW = "community_panels"
    const val CAROUSEL = "community_panels_carousel"
    const val AI_PANEL = "community_panel_ai"
    const val WRITERS_PANEL = "community_panel_writers"
    const val READERS_PANEL = "community_panel_readers"

    /** The viewer's own rating. */
    const val MY_RATING = "community_my_rating"

    /** The tappable star glyph number [n]. */
    fun star(n: Int): String = "community_my_rating_star_$n"

    /** The "remove my rating" affordance. */
    const val REMOVE = "community_my_rating_remove"
}
