/*
 * Holds one library entry for a dashboard as a serializable record: the story's identity, its
 * latest volume and chapter position, and counts of story entities by kind.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent when decoding, so missing counts read as 0 and missing
 * latest-position fields as null. totalEntityCount is its own stored value and is not summed from
 * the other counts here.
 */
@Serializable
data class DashboardLibraryItemDTO(
    val chatId: String,
    val conversationId: String,
    val storyId: String,
    val storyTitle: String,
    val storySynopsis: String? = null,
    val lastActivityAt: String,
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
