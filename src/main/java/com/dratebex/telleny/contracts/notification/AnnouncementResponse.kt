/*
 * Holds one announcement as a kotlinx-serializable payload, with its original text, polished and
 * optionally approved copy, translations, audience, delivery and timestamps. Fields with defaults
 * may be left out of incoming JSON and take those defaults.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Decoding fails when a field without a default is missing, such as id, polished or createdBy.
 * Timestamps stay raw strings and are never parsed.
 */
@Serializable
data class AnnouncementResponse(
    val id: String,
    val status: AnnouncementStatus,
    val sourceLanguage: AnnouncementSourceLanguage,
    val originalText: String,
    val polished: AnnouncementCopyDTO,
    val rationale: String = "",
    val writtenByAgent: Boolean = true,
    val warnings: List<String> = emptyList(),
    val approved: AnnouncementCopyDTO? = null,
    val counterpartPreview: AnnouncementTranslationDTO? = null,
    val translations: List<AnnouncementTranslationDTO> = emptyList(),
    val audience: AnnouncementAudienceDTO? = null,
    val delivery: AnnouncementDeliveryDTO? = null,
    val error: String? = null,
    val revisionCount: Int = 0,
    val createdBy: String,
    val createdAt: String,
    val updatedAt: String,
    val sentAt: String? = null
)
