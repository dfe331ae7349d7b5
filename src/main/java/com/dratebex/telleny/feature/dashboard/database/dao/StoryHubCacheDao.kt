/*
 * Reads, writes and deletes a per-story cache of dashboard data in Room: one summary row and one
 * settings row per story, ordered groups, entity list items, per-entity detail rows with their
 * properties and audit events, and reference options. Every query is scoped by storyId, and
 * entity-level data is further keyed by entityType and entityId. Upserts only add or overwrite
 * rows, so a refreshed list with fewer rows leaves the old ones behind unless the matching clear
 * method runs first.
 */
package com.dratebex.telleny.feature.dashboard.database.dao

import androidx.room3.Dao
import androidx.room3.Query
import androidx.room3.Upsert
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityAuditEventEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityDetailPropertyEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubEntityItemEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubGroupEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubReferenceOptionEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSettingsEntity
import com.dratebex.telleny.feature.dashboard.database.entities.StoryHubSummaryEntity

/**
 * Room generates the implementation, and every method suspends, so callers must run them from a
 * coroutine.
 */
@Dao
interface StoryHubCacheDao {
    @Upsert
    suspend fun upsertSummary(summary: StoryHubSummaryEntity)

    /**
     * Returns null when the story has no cached summary, and LIMIT 1 keeps the result to a single
     * row.
     */
    @Query("SELECT * FROM story_hub_summaries WHERE storyId = :storyId LIMIT 1")
    suspend fun getSummary(storyId: String): StoryHubSummaryEntity?

    @Upsert
    suspend fun upsertGroups(groups: List<StoryHubGroupEntity>)

    /**
     * Groups come back in ascending sortOrder, so their display order is whatever sortOrder values
     * the caller wrote.
     */
    @Query("SELECT * FROM story_hub_groups WHERE storyId = :storyId ORDER BY sortOrder ASC")
    suspend fun getGroups(storyId: String): List<StoryHubGroupEntity>

    /**
     * Run this before upsertGroups when replacing a story's groups, or groups missing from the new
     * list stay cached.
     */
    @Query("DELETE FROM story_hub_groups WHERE storyId = :storyId")
    suspend fun clearGroups(storyId: String)

    @Upsert
    suspend fun upsertEntityItems(items: List<StoryHubEntityItemEntity>)

    /**
     * Newest first by updatedAtEpochMillis, with title breaking ties: items at 200 titled B and A
     * and one at 100 come back as A, B, then the item at 100.
     */
    @Query(
        """
        SELECT * FROM story_hub_entity_items
        WHERE storyId = :storyId AND entityType = :entityType
        ORDER BY updatedAtEpochMillis DESC, title ASC
        """,
    )
    suspend fun getEntityItems(
        storyId: String,
        entityType: String,
    ): List<StoryHubEntityItemEntity>

    @Query(
        """
        SELECT * FROM story_hub_entity_items
        WHERE storyId = :storyId
        ORDER BY updatedAtEpochMillis DESC, title ASC
        """,
    )
    /**
     * Uses the same ordering as getEntityItems but across every entityType, so items of different
     * types are interleaved by timestamp.
     */
    suspend fun getAllEntityItems(storyId: String): List<StoryHubEntityItemEntity>

    /**
     * Clears one entity type's list only, leaving the story's other types untouched.
     */
    @Query("DELETE FROM story_hub_entity_items WHERE storyId = :storyId AND entityType = :entityType")
    suspend fun clearEntityItems(
        storyId: String,
        entityType: String,
    )

    @Query("DELETE FROM story_hub_entity_items WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId")
    suspend fun deleteEntityItem(
        storyId: String,
        entityType: String,
        entityId: String,
    )

    /**
     * An empty entityIds list matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM story_hub_entity_items WHERE storyId = :storyId AND entityType = :entityType AND entityId IN (:entityIds)")
    suspend fun deleteEntityItems(
        storyId: String,
        entityType: String,
        entityIds: List<String>,
    )

    @Upsert
    suspend fun upsertSettings(settings: StoryHubSettingsEntity)

    @Query("SELECT * FROM story_hub_settings WHERE storyId = :storyId LIMIT 1")
    suspend fun getSettings(storyId: String): StoryHubSettingsEntity?

    @Upsert
    suspend fun upsertDetail(detail: StoryHubEntityDetailEntity)

    /**
     * Returns null when no detail is cached for this storyId, entityType and entityId combination.
     */
    @Query("SELECT * FROM story_hub_entity_details WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId LIMIT 1")
    suspend fun getDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): StoryHubEntityDetailEntity?

    @Query("DELETE FROM story_hub_entity_details WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId")
    suspend fun deleteDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    )

    /**
     * Properties live in their own table under the same storyId, entityType and entityId as the
     * detail they belong to.
     */
    @Upsert
    suspend fun upsertDetailProperties(properties: List<StoryHubEntityDetailPropertyEntity>)

    /**
     * Ascending sortOrder gives the order in which the properties were written.
     */
    @Query(
        """
        SELECT * FROM story_hub_entity_detail_properties
        WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId
        ORDER BY sortOrder ASC
        """,
    )
    suspend fun getDetailProperties(
        storyId: String,
        entityType: String,
        entityId: String,
    ): List<StoryHubEntityDetailPropertyEntity>

    @Query(
        """
        DELETE FROM story_hub_entity_detail_properties
        WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId
        """,
    )
    suspend fun clearDetailProperties(
        storyId: String,
        entityType: String,
        entityId: String,
    )

    @Upsert
    suspend fun upsertAuditEvents(events: List<StoryHubEntityAuditEventEntity>)

    /**
     * Events are ordered by sortOrder, not by any timestamp.
     */
    @Query(
        """
        SELECT * FROM story_hub_entity_audit_events
        WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId
        ORDER BY sortOrder ASC
        """,
    )
    suspend fun getAuditEvents(
        storyId: String,
        entityType: String,
        entityId: String,
    ): List<StoryHubEntityAuditEventEntity>

    @Query(
        """
        DELETE FROM story_hub_entity_audit_events
        WHERE storyId = :storyId AND entityType = :entityType AND entityId = :entityId
        """,
    )
    suspend fun clearAuditEvents(
        storyId: String,
        entityType: String,
        entityId: String,
    )

    @Upsert
    suspend fun upsertReferenceOptions(options: List<StoryHubReferenceOptionEntity>)

    /**
     * Results are grouped by type, then sorted alphabetically by name, and an empty types list
     * returns no rows.
     */
    @Query(
        """
        SELECT * FROM story_hub_reference_options
        WHERE storyId = :storyId AND type IN (:types)
        ORDER BY type ASC, name ASC
        """,
    )
    suspend fun getReferenceOptions(
        storyId: String,
        types: List<String>,
    ): List<StoryHubReferenceOptionEntity>

    /**
     * Only the listed types are removed, so the story's other option types remain.
     */
    @Query("DELETE FROM story_hub_reference_options WHERE storyId = :storyId AND type IN (:types)")
    suspend fun clearReferenceOptions(
        storyId: String,
        types: List<String>,
    )

    /**
     * Deletes only the summary row, while groups, items, settings, details and options for the
     * story stay cached.
     */
    @Query("DELETE FROM story_hub_summaries WHERE storyId = :storyId")
    suspend fun clearStory(storyId: String)

    /**
     * Settings are cleared separately from the summary, and getSettings returns null afterwards.
     */
    @Query("DELETE FROM story_hub_settings WHERE storyId = :storyId")
    suspend fun clearSettings(storyId: String)
}
