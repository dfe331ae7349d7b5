/*
 * Declares the local cache contract for dashboard story-hub data. Each response DTO has a cache
 * method that takes the whole DTO and a nullable getter keyed by story id, plus entity type and id
 * where they apply. Deletion works on one entity, on a list of ids, or on a whole story.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO

interface StoryHubLocalDataSource {
    suspend fun cacheStoryHub(storyHub: DashboardStoryHubResponseDTO)
    /**
     * Nullable, so callers have to handle a story hub that has no cached copy.
     */
    suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO?
    suspend fun cacheEntityList(list: DashboardStoryEntityListResponseDTO)
    /**
     * Looks up by story and entity type, while cacheEntityList takes only the DTO.
     */
    suspend fun getEntityList(storyId: String, entityType: String): DashboardStoryEntityListResponseDTO?
    suspend fun cacheStorySettings(settings: DashboardStorySettingsResponseDTO)
    suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO?
    suspend fun cacheEntityDetail(detail: DashboardStoryEntityDetailResponseDTO)
    suspend fun getEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityDetailResponseDTO?

    suspend fun cacheEntityAudit(audit: DashboardStoryEntityAuditResponseDTO)
    suspend fun getEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityAuditResponseDTO?

    suspend fun cacheReferenceOptions(
        options: DashboardEntityOptionsResponseDTO,
        types: List<String>
    )

    /**
     * Takes the types list next to the story id, matching the types argument that
     * cacheReferenceOptions receives along with its DTO.
     */
    suspend fun getReferenceOptions(
        storyId: String,
        types: List<String>
    ): DashboardEntityOptionsResponseDTO?

    suspend fun deleteEntity(storyId: String, entityType: String, entityId: String)
    /**
     * Takes a list of ids under one story and entity type, the batch form of deleteEntity.
     */
    suspend fun deleteEntities(storyId: String, entityType: String, entityIds: List<String>)
    /**
     * Works by story id alone and takes no entity type.
     */
    suspend fun clearStory(storyId: String)
}
