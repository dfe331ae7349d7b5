/*
 * Satisfies the story hub cache contract without storing anything. Every cache call discards its
 * argument, every getter returns null for any story, entity type or id, and every delete or clear
 * call returns immediately. Because no state is kept, calls can come in any order.
 */
package com.dratebex.telleny.feature.dashboard.data.local

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO

object NoopStoryHubLocalDataSource : StoryHubLocalDataSource {
    override suspend fun cacheStoryHub(storyHub: DashboardStoryHubResponseDTO) = Unit
    /**
     * The lookup never depends on storyId. Even straight after cacheStoryHub, the result is null,
     * so the caller sees a cache miss.
     */
    override suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO? = null
    override suspend fun cacheEntityList(list: DashboardStoryEntityListResponseDTO) = Unit
    /**
     * The storyId and entityType pair would key a list lookup, but here every combination misses.
     */
    override suspend fun getEntityList(storyId: String, entityType: String): DashboardStoryEntityListResponseDTO? = null

    override suspend fun cacheStorySettings(settings: DashboardStorySettingsResponseDTO) = Unit

    override suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO? = null

    override suspend fun cacheEntityDetail(detail: DashboardStoryEntityDetailResponseDTO) = Unit

    /**
     * Detail and audit lookups take the same story, type and entity-id triple, and both always
     * return null.
     */
    override suspend fun getEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityDetailResponseDTO? = null

    override suspend fun cacheEntityAudit(audit: DashboardStoryEntityAuditResponseDTO) = Unit

    override suspend fun getEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityAuditResponseDTO? = null

    /**
     * The types list given while caching is dropped together with the options. getReferenceOptions
     * returns null for any list, including an empty one.
     */
    override suspend fun cacheReferenceOptions(options: DashboardEntityOptionsResponseDTO, types: List<String>) = Unit
    override suspend fun getReferenceOptions(storyId: String, types: List<String>): DashboardEntityOptionsResponseDTO? = null
    /**
     * There is never a stored entity to remove, so single and bulk deletes finish without effect,
     * even for an empty entityIds list.
     */
    override suspend fun deleteEntity(storyId: String, entityType: String, entityId: String) = Unit
    override suspend fun deleteEntities(storyId: String, entityType: String, entityIds: List<String>) = Unit

    /**
     * No story holds cached data here, so clearing any storyId changes nothing.
     */
    override suspend fun clearStory(storyId: String) = Unit
}
