/*
 * Holds one dashboard preview of a chat's latest activity as a serializable value object. Only the
 * chat and conversation ids and the last-activity text are required; story, title keys, volume,
 * chapter and entity-count fields default to null, empty maps or zero.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from incoming data. totalEntityCount is stored as given
 * and is not computed from the other counts.
 */
@Serializable
data class DashboardLatestActivityPreviewDTO(
    val chatId: String,
    val conversationId: String,
    val title: String? = null,
    val storyId: String? = null,
    val storyTitle: String? = null,
    val storySynopsis: String? = null,
    val lastActivityAt: String,
    val latestMessagePreview: String? = null,
    val titleKey: String? = null,
    val titleParams: Map<String, String> = emptyMap(),
    val previewDisplayKey: String? = null,
    val previewDisplayParams: Map<String, String> = emptyMap(),
    val latestVolumeNumber: Int? = null,
    val latestVolumeTitle: String? = null,
    val latestChapterId: String? = null,
    val latestChapterNumber: Int? = null,
    val latestChapterTitle: String? = null,
    val characterCount: Int = 0,
    val locationCount: Int = 0,
    val artifactCount: Int = 0,
    val organizationCount: Int = 0,
    val worldRuleCount: Int = 0,
    val cultureCount: Int = 0,
    val eventCount: Int = 0,
    val timelineCount: Int = 0,
    val relationshipCount: Int = 0,
    val locationFeatureCount: Int = 0,
    val totalEntityCount: Int = 0,
)
