/*
 * Holds mutable state on whether an address was published and where any pending move began.
 */
package com.dratebex.telleny.navigation

/**
 * Whether the address has been published yet, and the path a pending move
 * was written from.
 */
internal class PublishState {

    var hasPublished = false

    /** The path a pending move was written from, or `null` when none is pending. */
    var awaitingMoveFrom: String? = null
}
