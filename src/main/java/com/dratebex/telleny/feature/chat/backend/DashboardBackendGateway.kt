/*
 * Declares the story dashboard's backend operations as suspend functions, each returning a Result
 * that holds either a response DTO or a DataError.Remote. The calls fall into groups: library-wide
 * reads, a story's hub and settings, typed story entities addressed by storyId, entityType and
 * entityId, and the story world graph of nodes, edges, proposals, media and state changes. Every
 * story-scoped method takes storyId first, so callers pass the story on each call instead of
 * selecting one beforehand. Optional filters are nullable parameters that default to null, so
 * callers name only the ones they set.
 */
package com.dratebex.telleny.feature.chat.backend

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
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

/**
 * The interface sets no order between calls, so a caller whose call needs an earlier result, such
 * as an id from a list, must await the first call itself.
 */
interface DashboardBackendGateway {
    suspend fun getLibrary(): Result<DashboardLibraryResponseDTO, DataError.Remote>
    suspend fun getLatestActivity(): Result<DashboardLatestActivityResponseDTO, DataError.Remote>

    suspend fun getStoryHub(storyId: String): Result<DashboardStoryHubResponseDTO, DataError.Remote>
    suspend fun updateStoryMetadata(
        storyId: String,
        request: DashboardStoryUpdateRequestDTO,
    ): Result<DashboardStoryUpdateResponseDTO, DataError.Remote>

    suspend fun getStorySettings(storyId: String): Result<DashboardStorySettingsResponseDTO, DataError.Remote>
    /**
     * The query, sort, page and pageSize parameters are all optional, and the interface declares
     * no range for page or pageSize.
     */
    suspend fun getStoryEntities(
        storyId: String,
        entityType: String,
        query: String? = null,
        sort: String? = null,
        page: Int? = null,
        pageSize: Int? = null,
    ): Result<DashboardStoryEntityListResponseDTO, DataError.Remote>
    suspend fun getStoryEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityDetailResponseDTO, DataError.Remote>
    /**
     * This method takes types as a List, but getStoryGraph takes its types filter as one nullable
     * String, so the two filters are not passed in the same form.
     */
    suspend fun getStoryEntityReferenceOptions(
        storyId: String,
        types: List<String>,
    ): Result<DashboardEntityOptionsResponseDTO, DataError.Remote>
    /**
     * A create request carries no entityId. Create, update, delete and duplicate all return
     * DashboardStoryEntityMutationResponseDTO, so one handler can process the result of any of the
     * four.
     */
    suspend fun createStoryEntity(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityCreateRequestDTO,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote>

    suspend fun updateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
        request: DashboardStoryEntityUpdateRequestDTO,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote>

    suspend fun deleteStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote>
    suspend fun duplicateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote>
    /**
     * The entities to delete travel in the request DTO, not as path-style parameters. The result
     * has its own bulk response type instead of the single-entity mutation DTO.
     */
    suspend fun bulkDeleteStoryEntities(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityBulkDeleteRequestDTO,
    ): Result<DashboardStoryEntityBulkDeleteResponseDTO, DataError.Remote>
    suspend fun getStoryEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityAuditResponseDTO, DataError.Remote>
    /**
     * Every filter is nullable. Because includeSecrets is a Boolean?, null and false are distinct
     * values for an implementation to tell apart.
     */
    suspend fun getStoryGraph(
        storyId: String,
        types: String? = null,
        categories: String? = null,
        continuity: String? = null,
        focus: String? = null,
        depth: Int? = null,
        includeSecrets: Boolean? = null
    ): Result<StoryGraphResponseDTO, DataError.Remote>
    /**
     * This method takes the same nullable includeSecrets flag as getStoryGraph, but scoped to the
     * one nodeId.
     */
    suspend fun getNodeConnections(
        storyId: String,
        nodeId: String,
        includeSecrets: Boolean? = null
    ): Result<StoryNodeConnectionsResponseDTO, DataError.Remote>
    suspend fun getNodeHistory(
        storyId: String,
        nodeId: String,
    ): Result<StoryNodeHistoryResponseDTO, DataError.Remote>
    suspend fun getNodeUsage(
        storyId: String,
        nodeId: String,
    ): Result<StoryNodeUsageResponseDTO, DataError.Remote>
    /**
     * The continuity parameter is optional here, just as it is for getStoryGraph and getWorldAt.
     */
    suspend fun getChronology(
        storyId: String,
        continuity: String? = null,
    ): Result<StoryChronologyResponseDTO, DataError.Remote>
    suspend fun getEdgeHistory(
        storyId: String,
        edgeId: String,
    ): Result<StoryEdgeHistoryResponseDTO, DataError.Remote>
    /**
     * Create and update share StoryEdgeUpsertRequestDTO. Only update takes an edgeId, and both
     * return the resulting StoryEdgeDTO.
     */
    suspend fun createEdge(
        storyId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): Result<StoryEdgeDTO, DataError.Remote>
    suspend fun updateEdge(
        storyId: String,
        edgeId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): Result<StoryEdgeDTO, DataError.Remote>
    /**
     * Deleting an edge returns a WorldDeletionReportDTO, while deleteStoryMedia returns only Unit.
     */
    suspend fun deleteEdge(
        storyId: String,
        edgeId: String,
    ): Result<WorldDeletionReportDTO, DataError.Remote>
    /**
     * The approve flag is passed apart from the request, so the same
     * StoryProposalDecisionRequestDTO serves both approval and rejection.
     */
    suspend fun decideProposal(
        storyId: String,
        request: StoryProposalDecisionRequestDTO,
        approve: Boolean,
    ): Result<StoryProposalDecisionResponseDTO, DataError.Remote>
    /**
     * The whole upload is passed as one in-memory ByteArray, and its type is given by mimeType.
     */
    suspend fun uploadStoryMedia(
        storyId: String,
        mimeType: String,
        bytes: ByteArray,
    ): Result<StoryMediaUploadResponseDTO, DataError.Remote>
    /**
     * On success the result is Unit, so the caller gets no response body back.
     */
    suspend fun deleteStoryMedia(
        storyId: String,
        mediaId: String,
    ): Result<Unit, DataError.Remote>
    suspend fun getStoryStructure(
        storyId: String,
    ): Result<StoryStructureResponseDTO, DataError.Remote>
    /**
     * This method returns the same StoryGraphResponseDTO as getStoryGraph, so code that renders
     * the graph can take either result. The anchorKind and anchorId pair together, and continuity
     * is optional.
     */
    suspend fun getWorldAt(
        storyId: String,
        anchorKind: String,
        anchorId: String,
        continuity: String? = null,
    ): Result<StoryGraphResponseDTO, DataError.Remote>
    /**
     * The node to keep is named by keepNodeId outside the request DTO, which carries the rest of
     * the merge.
     */
    suspend fun mergeNodes(
        storyId: String,
        keepNodeId: String,
        request: StoryNodeMergeRequestDTO,
    ): Result<StoryNodeMergeResponseDTO, DataError.Remote>
    /**
     * Deletes the given nodes of the story with one bulk delete per node type; the types come from
     * the story graph. Ids missing from the graph are skipped, and the first failure is returned.
     */
    suspend fun deleteNodes(
        storyId: String,
        nodeIds: Set<String>,
    ): Result<WorldDeletionReportDTO, DataError.Remote> {
        val graph = when (val loaded = getStoryGraph(storyId)) {
            is Result.OnSuccess -> loaded.data
            is Result.OnFailure -> return loaded
        }
        val deleted = mutableListOf<String>()
        graph.nodes.filter { it.ref.id in nodeIds }.groupBy { it.ref.type }.forEach { (type, nodes) ->
            val request = DashboardStoryEntityBulkDeleteRequestDTO(entityIds = nodes.map { it.ref.id })
            when (val result = bulkDeleteStoryEntities(storyId, type.name, request)) {
                is Result.OnSuccess -> deleted += result.data.deletedIds
                is Result.OnFailure -> return result
            }
        }
        return Result.OnSuccess(WorldDeletionReportDTO(deletedNodeIds = deleted))
    }
    suspend fun getContradictions(
        storyId: String,
    ): Result<WorldContradictionsResponseDTO, DataError.Remote>
    /**
     * On success the recorded change comes back as a StoryStateChangeDTO.
     */
    suspend fun recordStateChange(
        storyId: String,
        request: RecordStateChangeRequestDTO,
    ): Result<StoryStateChangeDTO, DataError.Remote>
}
