/*
 * Strings that identify the feed mode selector and the continue-reading shelf.
 */
package com.dratebex.telleny.presentation.community.ui.feed

import com.dratebex.telleny.contracts.publishing.FeedMode

/** Stable test tags for the shelf surfaces. */
object FeedShelfTags {
    const val MODES = "community_feed_modes"
    const val CONTINUE = "community_continue_reading"

    /**
     * Built from the mode's wireValue, so a mode's tag changes whenever that value changes.
     */
    fun mode(mode: FeedMode): String = "community_feed_mode_${mode.wireValue}"
    /**
     * Builds one tag per resumable publication from its id.
     */
    fun resume(publicationId: String): String = "community_resume_$publicationId"
}
