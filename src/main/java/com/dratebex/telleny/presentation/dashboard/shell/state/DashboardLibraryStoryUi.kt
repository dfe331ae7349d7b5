/*
 * One story row of the dashboard library, copied field for field from the backend's library item.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

/**
 * As a data class, two rows are equal when every field matches, and copy() can change single
 * fields. totalEntityCount is stored as given and is not summed from the ten per-kind counts. All
 * eleven counts default to 0, and the synopsis and each latest-volume or latest-chapter field
 * default to null.
 */
data class DashboardLibraryStoryUi(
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
