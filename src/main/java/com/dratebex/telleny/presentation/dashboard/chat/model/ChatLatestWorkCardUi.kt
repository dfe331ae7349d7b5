/*
 * Immutable data for a chat's latest-work card, in which only chatId and title are required and
 * every other field defaults to null or an empty map.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

/**
 * Data-class equality and copy() cover every field, including both parameter maps.
 */
data class ChatLatestWorkCardUi(
    val chatId: String,
    val title: String,
    val titleKey: String? = null,
    val titleParams: Map<String, String> = emptyMap(),
    val subtitle: String? = null,
    val subtitleKey: String? = null,
    val subtitleParams: Map<String, String> = emptyMap(),
    val storySynopsis: String? = null,
    val latestVolumeNumber: Int? = null,
    val latestChapterNumber: Int? = null,
    val entitySummaryLabel: String? = null,
    val updatedAtIso: String? = null,
    val storyId: String? = null
)
