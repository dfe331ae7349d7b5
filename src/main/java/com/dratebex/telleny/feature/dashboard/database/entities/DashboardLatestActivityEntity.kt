/*
 * Stores a snapshot of the most recent dashboard activity as a Room row: chat and story
 * identifiers, latest volume and chapter, a message preview, optional display keys with JSON
 * parameters, and per-kind entity counts.
 */
package com.dratebex.telleny.feature.dashboard.database.entities

import androidx.room3.Entity
import androidx.room3.PrimaryKey

/**
 * Queries must name the table dashboard_latest_work, not the class.
 */
@Entity(tableName = "dashboard_latest_work")
data class DashboardLatestActivityEntity(
    @PrimaryKey
    val id: String = ID,
    val chatId: String,
    val conversationId: String,
    val title: String?,
    val storyId: String?,
    val storyTitle: String?,
    val storySynopsis: String?,
    val lastActivityAt: Long,
    val lastActivityAtIso: String,
    val latestMessagePreview: String?,
    val titleKey: String? = null,
    val titleParamsJson: String? = null,
    val previewDisplayKey: String? = null,
    val previewDisplayParamsJson: String? = null,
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
    val totalEntityCount: Int
) {
    companion object {
        /**
         * Default primary key, so rows built without an id share this key and the table keeps at
         * most one of them.
         */
        const val ID = "latest"
    }
}
