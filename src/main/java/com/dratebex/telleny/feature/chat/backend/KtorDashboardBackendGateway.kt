/*
 * Maps every dashboard gateway call onto the matching DashboardApiService call, wrapping it in
 * responseToResult so callers get a Result whose error side is DataError.Remote. Reads call
 * responseToResult directly and have no side effects. Writes go through mutation, which performs
 * the same wrapping and then, only on success, tells the shared worldChanges instance that the
 * given story changed. Observers hear these notifications only if they hold the same
 * StoryWorldChanges instance that was passed in, because the default creates a fresh, unshared
 * one.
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
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.chat.data.service.DashboardApiService

/**
 * Live [DashboardBackendGateway] bridge: forwards the content workspace's CRUD calls
 * to [DashboardApiService]. Successful mutations notify [StoryWorldChanges] for the story.
 */
class KtorDashboardBackendGateway(
    private val dashboardApiService: DashboardApiService,
    private val worldChanges: StoryWorldChanges = StoryWorldChanges(),
) : DashboardBackendGateway {

    /**
     * Runs the write through responseToResult, then notifies worldChanges for storyId only when
     * the result is Result.OnSuccess, so a failed request never triggers a refresh. The
     * notification uses the storyId argument, not anything read from the response, so each caller
     * must pass the same storyId it used inside block. It fires after block has returned and been
     * converted, so listeners react only to completed requests.
     */
    private suspend fun <T> mutation(
        storyId: String,
        block: suspend () -> T,
    ): Result<T, DataError.Remote> {
        val result = responseToResult(block)
        // The check looks only at the wrapper type, not the payload, so any successful response
        // notifies. For example, a bulk delete that reports zero removed entities still triggers a
        // change.
        if (result is Result.OnSuccess) worldChanges.notifyChanged(storyId)
        return result
    }

    /**
     * Library and activity reads take no story id, so they have nothing to notify and go straight
     * through responseToResult.
     */
    override suspend fun getLibrary() = responseToResult { dashboardApiService.getLibrary() }
    override suspend fun getLatestActivity() = responseToResult { dashboardApiService.getLatestActivity() }

    /**
     * Every nullable filter, depth and includeSecrets are forwarded unchanged, so any defaulting
     * happens in DashboardApiService or on the server, not here.
     */
    override suspend fun getStoryGraph(storyId: String, types: String?, categories: String?, continuity: String?, focus: String?, depth: Int?, includeSecrets: Boolean?) =
        responseToResult { dashboardApiService.getStoryGraph(storyId, types, categories, continuity, focus, depth, includeSecrets) }

    override suspend fun getNodeConnections(storyId: String, nodeId: String, includeSecrets: Boolean?) =
        responseToResult { dashboardApiService.getNodeConnections(storyId, nodeId, includeSecrets) }

    override suspend fun getNodeHistory(storyId: String, nodeId: String) =
        responseToResult { dashboardApiService.getNodeHistory(storyId, nodeId) }

    override suspend fun getNodeUsage(storyId: String, nodeId: String) =
        responseToResult { dashboardApiService.getNodeUsage(storyId, nodeId) }

    override suspend fun getChronology(storyId: String, continuity: String?) =
        responseToResult { dashboardApiService.getChronology(storyId, continuity) }

    override suspend fun getEdgeHistory(storyId: String, edgeId: String) =
        responseToResult { dashboardApiService.getEdgeHistory(storyId, edgeId) }

    /**
     * Edge creation and update both count as world changes, so a successful call notifies
     * listeners for storyId.
     */
    override suspend fun createEdge(storyId: String, request: StoryEdgeUpsertRequestDTO) =
        mutation(storyId) { dashboardApiService.createEdge(storyId, request) }

    override suspend fun updateEdge(storyId: String, edgeId: String, request: StoryEdgeUpsertRequestDTO) =
        mutation(storyId) { dashboardApiService.updateEdge(storyId, edgeId, request) }

    /**
     * This is a mutation whichever way approve is set, so rejecting a proposal notifies listeners
     * just as approving does.
     */
    override suspend fun decideProposal(storyId: String, request: StoryProposalDecisionRequestDTO, approve: Boolean) =
        mutation(storyId) { dashboardApiService.decideProposal(storyId, request, approve) }

    /**
     * The bytes and mimeType are handed on as given, and listeners are notified only after the
     * upload call returns successfully.
     */
    override suspend fun uploadStoryMedia(storyId: String, mimeType: String, bytes: ByteArray) =
        mutation(storyId) { dashboardApiService.uploadStoryMedia(storyId, mimeType, bytes) }

    /**
     * Removing media is also a story change, so it notifies on success like an upload.
     */
    override suspend fun deleteStoryMedia(storyId: String, mediaId: String) =
        mutation(storyId) { dashboardApiService.deleteStoryMedia(storyId, mediaId) }

    override suspend fun getStoryStructure(storyId: String) =
        responseToResult { dashboardApiService.getStoryStructure(storyId) }

    /**
     * Although it takes an anchor and continuity, this only reads state and never notifies.
     */
    override suspend fun getWorldAt(storyId: String, anchorKind: String, anchorId: String, continuity: String?) =
        responseToResult { dashboardApiService.getWorldAt(storyId, anchorKind, anchorId, continuity) }

    /**
     * storyId serves both as the route parameter for the merge and as the key for the change
     * notification, while keepNodeId selects the surviving node.
     */
    override suspend fun mergeNodes(storyId: String, keepNodeId: String, request: StoryNodeMergeRequestDTO) =
        mutation(storyId) { dashboardApiService.mergeNodes(storyId, keepNodeId, request) }

    override suspend fun getContradictions(storyId: String) =
        responseToResult { dashboardApiService.getContradictions(storyId) }

    /**
     * A successful recorded state change notifies listeners, so views showing the story can
     * refresh.
     */
    override suspend fun recordStateChange(storyId: String, request: RecordStateChangeRequestDTO) =
        mutation(storyId) { dashboardApiService.recordStateChange(storyId, request) }

    /**
     * Edge deletion notifies on success, matching createEdge and updateEdge.
     */
    override suspend fun deleteEdge(storyId: String, edgeId: String) =
        mutation(storyId) { dashboardApiService.deleteEdge(storyId, edgeId) }

    override suspend fun getStoryHub(storyId: String) =
        responseToResult { dashboardApiService.getStoryHub(storyId) }

    /**
     * Metadata edits go through mutation, so a successful rename or similar update notifies
     * listeners for the story.
     */
    override suspend fun updateStoryMetadata(storyId: String, request: DashboardStoryUpdateRequestDTO) =
        mutation(storyId) { dashboardApiService.updateStoryMetadata(storyId, request) }

    override suspend fun getStorySettings(storyId: String) =
        responseToResult { dashboardApiService.getStorySettings(storyId) }

    /**
     * query, sort, page and pageSize pass through unchanged, with no range checks or defaults
     * applied here.
     */
    override suspend fun getStoryEntities(storyId: String, entityType: String, query: String?, sort: String?, page: Int?, pageSize: Int?) =
        responseToResult { dashboardApiService.getStoryEntities(storyId, entityType, query, sort, page, pageSize) }

    override suspend fun getStoryEntityDetail(storyId: String, entityType: String, entityId: String) =
        responseToResult { dashboardApiService.getStoryEntityDetail(storyId, entityType, entityId) }

    /**
     * The list is flattened into one comma-separated string for the service. For example,
     * ["character", "place"] becomes "character,place".
     */
    override suspend fun getStoryEntityReferenceOptions(storyId: String, types: List<String>) =
        responseToResult { dashboardApiService.getStoryEntityReferenceOptions(storyId, types.joinToString(",")) }

    /**
     * Creating an entity notifies listeners for storyId once the call succeeds.
     */
    override suspend fun createStoryEntity(storyId: String, entityType: String, request: DashboardStoryEntityCreateRequestDTO) =
        mutation(storyId) { dashboardApiService.createStoryEntity(storyId, entityType, request) }

    override suspend fun updateStoryEntity(storyId: String, entityType: String, entityId: String, request: DashboardStoryEntityUpdateRequestDTO) =
        mutation(storyId) { dashboardApiService.updateStoryEntity(storyId, entityType, entityId, request) }

    override suspend fun deleteStoryEntity(storyId: String, entityType: String, entityId: String) =
        mutation(storyId) { dashboardApiService.deleteStoryEntity(storyId, entityType, entityId) }

    /**
     * Duplication creates a new entity, so it is routed through mutation like create.
     */
    override suspend fun duplicateStoryEntity(storyId: String, entityType: String, entityId: String) =
        mutation(storyId) { dashboardApiService.duplicateStoryEntity(storyId, entityType, entityId) }

    /**
     * The whole batch is one request, so listeners get a single notification per call rather than
     * one per deleted entity.
     */
    override suspend fun bulkDeleteStoryEntities(storyId: String, entityType: String, request: DashboardStoryEntityBulkDeleteRequestDTO) =
        mutation(storyId) { dashboardApiService.bulkDeleteStoryEntities(storyId, entityType, request) }

    /**
     * Audit history is read-only and, like the other getters, never notifies listeners.
     */
    override suspend fun getStoryEntityAudit(storyId: String, entityType: String, entityId: String) =
        responseToResult { dashboardApiService.getStoryEntityAudit(storyId, entityType, entityId) }
}
