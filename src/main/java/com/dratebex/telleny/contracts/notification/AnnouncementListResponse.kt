/*
 * Wraps the list so the serialized output is an object with one items field.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementListResponse(
    val items: List<AnnouncementResponse>,
)
