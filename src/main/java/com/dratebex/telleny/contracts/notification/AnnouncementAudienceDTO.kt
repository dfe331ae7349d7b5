/*
 * Serializable announcement audience filter by platform, user ID and language, each set defaulting
 * to empty.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when a set is absent from the input.
 */
@Serializable
data class AnnouncementAudienceDTO(
    val platforms: Set<NotificationPlatformContract> = emptySet(),
    val userIds: Set<String> = emptySet(),
    val languages: Set<String> = emptySet(),
)
