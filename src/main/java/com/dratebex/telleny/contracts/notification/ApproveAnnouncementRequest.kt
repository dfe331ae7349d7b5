/*
 * Serializable request body wrapping one AnnouncementCopyDTO as the approval payload.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class ApproveAnnouncementRequest(
    val copy: AnnouncementCopyDTO,
)
