/*
 * Fixed string tags that let tests find the tour callout and each of its parts, all sharing the
 * tour_callout prefix.
 */
package com.dratebex.telleny.systemdesign.component

/**
 * Test tags for the tour callout and its named parts.
 */
object TourCalloutTags {
    const val CALLOUT = "tour_callout"
    const val TEXT = "tour_callout_text"
    const val PROGRESS = "tour_callout_progress"
    const val SKIP = "tour_callout_skip"
    const val ACTION = "tour_callout_action"
    const val SECONDARY = "tour_callout_secondary"
    const val TASK = "tour_callout_task"
}
