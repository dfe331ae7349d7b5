/*
 * Defines a Room table holding one cached dashboard row per story. Because the primary key is
 * storyId, a story cannot have two rows. The indexes on lastActivityAt and storyTitle speed up
 * lookups or ordering on those columns.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.Index
import androidx.room3.PrimaryKey

/**
 * Cached dashboard summary for one story.
 */
@Entity(
    tableName = "dashboard_library_items",
    indices = [
        Index(value = ["lastActivityAt"]),
        Index(value = ["storyTitle"]),
    ],
)
/**
 * The latest-volume and latest-chapter fields are nullable, so a story without them still gets a
 * row. The per-kind counts are non-null.
 */
data class DashboardLibraryItemEntity(
    @PrimaryKey val storyId: String,
    val chatId: String,
    val conversationId: String,
    val storyTitle: String,
    val storySynopsis: String?,
    val lastActivityAt: Long,
    val lastActivityAtIso: String,
    val latestVolumeNumber: Int?,
    val latestVolumeTitle: String?,
    val latestChapterId: String?,
    val latestChapterNumber: Int?,
    val latestChapterTitle: String?,
    val characterCount: Int,
    val locationCount: Int,
    val artifactCount: Int,
    val organizationCount: Int,
    val worldRuleCount: Int,
    val cultureCount: Int,
    val eventCount: Int,
    val timelineCount: Int,
    val relationshipCount: Int,
    val locationFeatureCount: Int,
    val totalEntityCount: Int,
)
