/*
 * Declares the suspendable calls behind the story dashboard: library and activity overviews, story
 * metadata and settings, typed entity records, and the story world graph with its nodes, edges,
 * proposals, media, structure and chronology. Every call after the two overview reads is scoped by
 * a storyId string. Entities are addressed by a free-form entityType string plus an entityId.
 * Optional filters are nullable parameters with null defaults declared here. Kotlin forbids
 * overrides from redeclaring those defaults, so every implementation gets the same ones, and a
 * caller that omits a filter passes null.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateResponseDTO
import com.dratebex.telleny.contracts.world.RecordStateChangeRequestDTO
import com.dratebex.telleny.contracts.world.StoryChronologyResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryMediaUploadResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeUsageResponseDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionResponseDTO
import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import com.dratebex.telleny.contracts.world.StoryStructureResponseDTO
import com.dratebex.telleny.contracts.world.WorldContradictionsResponseDTO
import com.dratebex.telleny.contracts.world.WorldDeletionReportDTO

interface DashboardApiService {
    suspend fun getLibrary(): DashboardLibraryResponseDTO

    suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO

    suspend fun getStoryHub(
        storyId: String,
    ): DashboardStoryHubResponseDTO

    /**
     * Metadata is written through its own request and response pair, separate from the settings
     * read and from the entity mutation types further down.
     */
    suspend fun updateStoryMetadata(
        storyId: String,
        request: DashboardStoryUpdateRequestDTO,
    ): DashboardStoryUpdateResponseDTO

    suspend fun getStorySettings(
        storyId: String,
    ): DashboardStorySettingsResponseDTO

    /**
     * Query, sort, page and pageSize all default to null, so getStoryEntities(id, "x") sends no
     * filter, ordering or paging values and leaves those choices to the implementation.
     */
    suspend fun getStoryEntities(
        storyId: String,
        entityType: String,
        query: String? = null,
        sort: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
    ): DashboardStoryEntityListResponseDTO

    suspend fun getStoryEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityDetailResponseDTO

    /**
     * Here types is a required String, while getStoryGraph takes types as nullable with a null
     * default.
     */
    suspend fun getStoryEntityReferenceOptions(
        storyId: String,
        types: String,
    ): DashboardEntityOptionsResponseDTO

    /**
     * Create, update, delete and duplicate all return DashboardStoryEntityMutationResponseDTO, so
     * callers can treat the result of any single-entity change the same way.
     */
    suspend fun createStoryEntity(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityCreateRequestDTO,
    ): DashboardStoryEntityMutationResponseDTO

    suspend fun updateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
        request: DashboardStoryEntityUpdateRequestDTO,
    ): DashboardStoryEntityMutationResponseDTO

    suspend fun deleteStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityMutationResponseDTO

    suspend fun duplicateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityMutationResponseDTO

    /**
     * Bulk deletion names only the story and entity type; which entities to remove travels inside
     * the request DTO, and the response has its own bulk type.
     */
    suspend fun bulkDeleteStoryEntities(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityBulkDeleteRequestDTO,
    ): DashboardStoryEntityBulkDeleteResponseDTO

    suspend fun getStoryEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String,
    ): DashboardStoryEntityAuditResponseDTO

    /**
     * All six graph filters default to null, so getStoryGraph(storyId) requests the graph with no
     * type, category, continuity, focus, depth or secret filter.
     */
    suspend fun getStoryGraph(
        storyId: String,
        types: String? = null,
        categories: String? = null,
        continuity: String? = null,
        focus: String? = null,
        depth: Int? = null,
        includeSecrets: Boolean? = null,
    ): StoryGraphResponseDTO

    /**
     * The includeSecrets flag is a nullable Boolean defaulting to null, giving three states (true,
     * false, unset), which is distinct from passing false.
     */
    suspend fun getNodeConnections(
        storyId: String,
        nodeId: String,
        includeSecrets: Boolean? = null,
    ): StoryNodeConnectionsResponseDTO

    suspend fun getNodeHistory(
        storyId: String,
        nodeId: String,
    ): StoryNodeHistoryResponseDTO

    suspend fun getNodeUsage(
        storyId: String,
        nodeId: String,
    ): StoryNodeUsageResponseDTO

    suspend fun getChronology(
        storyId: String,
        continuity: String? = null,
    ): StoryChronologyResponseDTO

    suspend fun getEdgeHistory(
        storyId: String,
        edgeId: String,
    ): StoryEdgeHistoryResponseDTO

    /**
     * Create and update share StoryEdgeUpsertRequestDTO and both return the resulting
     * StoryEdgeDTO; only update takes an existing edgeId.
     */
    suspend fun createEdge(
        storyId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): StoryEdgeDTO

    suspend fun updateEdge(
        storyId: String,
        edgeId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): StoryEdgeDTO

    /**
     * Edge deletion answers with a WorldDeletionReportDTO instead of returning nothing, unlike
     * deleteStoryMedia.
     */
    suspend fun deleteEdge(
        storyId: String,
        edgeId: String,
    ): WorldDeletionReportDTO

    /**
     * One call serves both outcomes: the approve flag, not the request body, says whether the
     * proposal is accepted or rejected.
     */
    suspend fun decideProposal(
        storyId: String,
        request: StoryProposalDecisionRequestDTO,
        approve: Boolean,
    ): StoryProposalDecisionResponseDTO

    /**
     * The raw bytes come with an explicit mimeType string, and the returned DTO is the upload
     * result for later reference.
     */
    suspend fun uploadStoryMedia(
        storyId: String,
        mimeType: String,
        bytes: ByteArray,
    ): StoryMediaUploadResponseDTO

    suspend fun deleteStoryMedia(
        storyId: String,
        mediaId: String,
    )

    suspend fun getStoryStructure(
        storyId: String,
    ): StoryStructureResponseDTO

    /**
     * Returns the same StoryGraphResponseDTO as getStoryGraph, but selected by an anchor kind and
     * id pair; continuity is nullable here yet has no default, so callers must pass it, even as
     * null.
     */
    suspend fun getWorldAt(
        storyId: String,
        anchorKind: String,
        anchorId: String,
        continuity: String?,
    ): StoryGraphResponseDTO

    /**
     * The node named by keepNodeId is the one the merge keeps; the nodes merged into it are
     * carried in the request DTO.
     */
    suspend fun mergeNodes(
        storyId: String,
        keepNodeId: String,
        request: StoryNodeMergeRequestDTO,
    ): StoryNodeMergeResponseDTO

    suspend fun getContradictions(
        storyId: String,
    ): WorldContradictionsResponseDTO

    suspend fun recordStateChange(
        storyId: String,
        request: RecordStateChangeRequestDTO,
    ): StoryStateChangeDTO
}
