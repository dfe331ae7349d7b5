/*
 * Serializable request body carrying announcement text; when fields are omitted, useWritingAgent
 * defaults to true and title and sourceLanguage to null.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class CreateAnnouncementRequest(
    val text: String,
    val useWritingAgent: Boolean = true,
    val title: String? = null,
    val sourceLanguage: AnnouncementSourceLanguage? = null,
)
