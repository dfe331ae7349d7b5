package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Lifecycle of a canon relation (a [StoryNodeLink]).
 *
 * Status is only this four-value set.
 */
@Serializable
enum class EdgeStatus {
    /** Active canon fact. */
    CANON,

    /** Proposed, not yet accepted. */
    PROPOSED,

    /** Was true, now ended. */
    ENDED,

    /** No longer shown. */
    ARCHIVED,
}
