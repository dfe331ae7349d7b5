package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/** Result of the audience preview. */
@Serializable
data class AnnouncementAudiencePreviewResponse(
    val users: Int,
    val devices: Int,
    val devicesByPlatform: Map<String, Int> = emptyMap(),
    val usersByLanguage: Map<String, Int> = emptyMap(),
    val optedOutUsers: Int = 0,
)
