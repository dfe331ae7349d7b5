/*
 * The dashboard's latest work item, copied field for field from the backend's latest-activity
 * preview.
 */
package com.dratebex.telleny.presentation.dashboard.shell.state

/**
 * Plain immutable holder with no logic. Only chatId, conversationId and lastActivityAt are
 * required; every other field defaults to null, an empty map or 0, so a preview without story,
 * chapter or entity data still builds. lastActivityAt stays an unparsed String, and
 * totalEntityCount is stored as given rather than summed from the other counts here.
 */
data class DashboardLatestActivityUi(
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
