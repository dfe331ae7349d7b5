package com.dratebex.telleny.presentation.community.mine

import com.dratebex.telleny.contracts.publishing.PublicationStatus

/** Whether a publication with this status can be unpublished. */
fun PublicationStatus.canUnpublish(): Boolean =
    this == PublicationStatus.PUBLISHED ||
        this == PublicationStatus.PENDING_REVIEW ||
        this == PublicationStatus.HELD

/** Whether a publication with this status can be republished. */
fun PublicationStatus.canRepublish(): Boolean = this == PublicationStatus.UNPUBLISHED
