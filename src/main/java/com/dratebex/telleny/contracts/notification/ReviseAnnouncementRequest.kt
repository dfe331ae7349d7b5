/*
 * Serializable request body holding a single required feedback string.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class ReviseAnnouncementRequest(
    val feedback: String
)
