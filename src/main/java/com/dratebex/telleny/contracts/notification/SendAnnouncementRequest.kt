/*
 * Serializable request with an audience and a test flag; omitted fields default to
 * AnnouncementAudienceDTO() and false.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class SendAnnouncementRequest(
    val audience: AnnouncementAudienceDTO = AnnouncementAudienceDTO(),
    val test: Boolean = false
)
