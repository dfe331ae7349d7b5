/*
 * Collapses the five publication statuses into the three outcomes shown to the author.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.PublicationStatus

/** Maps a publication status to the outcome shown to the author. */
fun PublicationStatus.toOutcome(): PublishOutcome = when (this) {
    PublicationStatus.PUBLISHED -> PublishOutcome.PUBLISHED
    PublicationStatus.HELD -> PublishOutcome.HELD
    // Unpublished and taken-down statuses are shown as pending review, with no outcome of their
    // own.
    PublicationStatus.PENDING_REVIEW, PublicationStatus.UNPUBLISHED, PublicationStatus.TAKEN_DOWN ->
        PublishOutcome.PENDING_REVIEW
}
