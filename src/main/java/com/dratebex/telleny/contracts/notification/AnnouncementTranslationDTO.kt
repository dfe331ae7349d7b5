package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * One translated locale of an announcement.
 */
@Serializable
data class AnnouncementTranslationDTO(
    val locale: String,
    val title: String,
    val body: String,
)
