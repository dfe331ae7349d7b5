/*
 * Serves the dashboard backend contract from a local in-memory store, so the tour can run entity
 * and graph screens without a server. Most calls first pass the story id through the story helper
 * or an equivalent early check. Reads then come straight from the store's node and edge lists, and
 * writes go through the store's create, update, delete, duplicate and merge calls. Results map
 * into dashboard DTOs through small private extension functions. Node and edge lookups that come
 * back null become NOT_FOUND, and malformed create input becomes BAD_REQUEST.
 */
package com.dratebex.telleny.presentation.tutorial.world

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
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubEntityItemDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStorySettingsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryUpdateResponseDTO
import com.dratebex.telleny.contracts.dashboard.EntityRefDTO
import com.dratebex.telleny.contracts.world.NodeRefDTO
import com.dratebex.telleny.contracts.world.RecordStateChangeRequestDTO
import com.dratebex.telleny.contracts.world.StoryChronologyResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryMediaUploadResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsGroupDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.StoryNodeUsageResponseDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionResponseDTO
import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import com.dratebex.telleny.contracts.world.StoryStructureResponseDTO
import com.dratebex.telleny.contracts.world.WorldContradictionsResponseDTO
import com.dratebex.telleny.contracts.world.WorldDeletionReportDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The tour's [DashboardBackendGateway], backed by [TourWorldStore]
 * instead of a network. Only the story `"tour-story"` exists; any other
 * story id answers [DataError.Remote.NOT_FOUND].
 *
 * Entity CRUD answers against the same [StoryNodeDTO] and
 * [StoryEdgeDTO] models the real backend uses. Everything this gateway
 * does not serve answers a plain [DataError.Remote.BAD_REQUEST].
 */
class TourWorldGateway(
    private val store: TourWorldStore,
    private val storyTitle: () -> String,
) : DashboardBackendGateway {

    /**
     * Library and latest activity skip the story check entirely and always succeed with
     * default-constructed DTOs.
     */
    override suspend fun getLibrary(): Result<DashboardLibraryResponseDTO, DataError.Remote> =
        Result.OnSuccess(DashboardLibraryResponseDTO())

    override suspend fun getLatestActivity(): Result<DashboardLatestActivityResponseDTO, DataError.Remote> =
        Result.OnSuccess(DashboardLatestActivityResponseDTO())

    /**
     * The title is read from storyTitle at call time, so each response carries whatever the lambda
     * returns at that moment rather than a value captured at construction.
     */
    override suspend fun getStoryHub(storyId: String): Result<DashboardStoryHubResponseDTO, DataError.Remote> =
        story(storyId) {
            DashboardStoryHubResponseDTO(storyId = storyId, storyTitle = storyTitle())
        }

    /**
     * The request's fields are not read. The response echoes the story id and the current title
     * from storyTitle.
     */
    override suspend fun updateStoryMetadata(
        storyId: String,
        request: DashboardStoryUpdateRequestDTO,
    ): Result<DashboardStoryUpdateResponseDTO, DataError.Remote> =
        story(storyId) {
            DashboardStoryUpdateResponseDTO(storyId = storyId, storyTitle = storyTitle())
        }

    override suspend fun getStorySettings(storyId: String): Result<DashboardStorySettingsResponseDTO, DataError.Remote> =
        story(storyId) {
            DashboardStorySettingsResponseDTO(storyId = storyId, storyTitle = storyTitle())
        }

    override suspend fun getStoryEntities(
        storyId: String,
        entityType: String,
        query: String?,
        sort: String?,
        page: Int?,
        pageSize: Int?,
    ): Result<DashboardStoryEntityListResponseDTO, DataError.Remote> =
        story(storyId) {
            // An entityType that matches no StoryNodeType yields null, which turns off type
            // filtering so that every node passes, rather than returning an empty list.
            val typeFilter = entityType.toNodeTypeOrNull()
            // Null, empty or whitespace-only queries become an empty string, which lets every name
            // through. Otherwise matching is a case-insensitive substring test: "  Ar " becomes
            // "ar" and matches "Arden" or "Bart".
            val queryFilter = query?.trim()?.lowercase().orEmpty()
            // The sort, page and pageSize arguments are not applied. Every match is returned in
            // the store's own list order.
            DashboardStoryEntityListResponseDTO(
                storyId = storyId,
                storyTitle = storyTitle(),
                entityType = entityType,
                items = store.nodes.value
                    .filter { typeFilter == null || it.nodeType == typeFilter }
                    .filter { queryFilter.isEmpty() || it.name.lowercase().contains(queryFilter) }
                    .map { it.toItem() },
            )
        }

    override suspend fun getStoryEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityDetailResponseDTO, DataError.Remote> {
        // Both failure paths give the same NOT_FOUND: an unknown story and an unknown entity id.
        // The requested entityType is never compared with the node, and the reported type comes
        // from the node itself.
        if (storyId != "tour-story") return notFound()
        val node = store.node(entityId) ?: return notFound()
        return Result.OnSuccess(
            DashboardStoryEntityDetailResponseDTO(
                storyId = storyId,
                storyTitle = storyTitle(),
                entityType = node.nodeType.name,
                entityId = node.id,
                displayTitle = node.name,
                summary = node.summary,
                createdAt = node.createdAt,
                updatedAt = node.updatedAt,
            )
        )
    }

    override suspend fun getStoryEntityReferenceOptions(
        storyId: String,
        types: List<String>,
    ): Result<DashboardEntityOptionsResponseDTO, DataError.Remote> =
        story(storyId) {
            // Strings that are not recognised node types are dropped. If none are recognised, for
            // example ["bogus"], the set is empty and every node is offered.
            val typeSet = types.mapNotNull { it.toNodeTypeOrNull() }.toSet()
            DashboardEntityOptionsResponseDTO(
                storyId = storyId,
                options = store.nodes.value
                    .filter { typeSet.isEmpty() || it.nodeType in typeSet }
                    .map { EntityRefDTO(type = it.nodeType.name, id = it.id, name = it.name) },
            )
        }

    override suspend fun createStoryEntity(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityCreateRequestDTO,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote> {
        // The checks run in order: story, then type, then name. Each failure returns before the
        // store is touched, so a rejected request never creates a node.
        if (storyId != "tour-story") return notFound()
        val nodeType = entityType.toNodeTypeOrNull() ?: return badRequest()
        // The name must be a JSON primitive that is not blank. Objects, arrays and JSON null yield
        // null, which gives BAD_REQUEST. Summary is optional and is passed as null when it is
        // missing.
        val name = request.fields.stringField("name")?.takeIf { it.isNotBlank() } ?: return badRequest()
        val created = store.createNode(
            type = nodeType,
            name = name,
            summary = request.fields.stringField("summary"),
        )
        // The response is built from the node the store returned, so its id is whatever the store
        // assigned.
        return Result.OnSuccess(created.mutation(action = "create"))
    }

    override suspend fun updateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
        request: DashboardStoryEntityUpdateRequestDTO,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // Absent name or summary fields are passed to the store as null. A null return from the
        // store, meaning no such node, becomes NOT_FOUND.
        val updated = store.updateNode(
            id = entityId,
            name = request.fields.stringField("name"),
            summary = request.fields.stringField("summary"),
        ) ?: return notFound()
        return Result.OnSuccess(updated.mutation(action = "update"))
    }

    override suspend fun deleteStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // The node is fetched before deletion so the response can still report its name and type
        // once it is gone. The outcome of deleteNode itself is not inspected.
        val node = store.node(entityId) ?: return notFound()
        store.deleteNode(entityId)
        return Result.OnSuccess(node.mutation(action = "delete"))
    }

    override suspend fun duplicateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // A duplicate is reported with action "create" and the copy's id and name, not the source
        // entity's.
        val copy = store.duplicateNode(entityId) ?: return notFound()
        return Result.OnSuccess(copy.mutation(action = "create"))
    }

    override suspend fun bulkDeleteStoryEntities(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityBulkDeleteRequestDTO,
    ): Result<DashboardStoryEntityBulkDeleteResponseDTO, DataError.Remote> =
        story(storyId) {
            // Ids with no matching node are dropped without error, so a request made up only of
            // unknown ids succeeds with an empty deletedIds. The entityType argument is
            // echoed back and is not used to filter.
            val deleted = request.entityIds.filter { store.node(it) != null }
            deleted.forEach { store.deleteNode(it) }
            DashboardStoryEntityBulkDeleteResponseDTO(
                storyId = storyId,
                entityType = entityType,
                deletedIds = deleted,
            )
        }

    override suspend fun getStoryEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String,
    ): Result<DashboardStoryEntityAuditResponseDTO, DataError.Remote> =
        story(storyId) {
            // Only the three identifiers are set. Every other audit field keeps its DTO default,
            // whether or not the entity exists.
            DashboardStoryEntityAuditResponseDTO(
                storyId = storyId,
                entityType = entityType,
                entityId = entityId,
            )
        }

    /**
     * Every filter argument is ignored, and the full store graph is returned for any matching
     * story id.
     */
    override suspend fun getStoryGraph(
        storyId: String,
        types: String?,
        categories: String?,
        continuity: String?,
        focus: String?,
        depth: Int?,
        includeSecrets: Boolean?,
    ): Result<StoryGraphResponseDTO, DataError.Remote> = story(storyId) { store.graph() }

    override suspend fun getNodeConnections(
        storyId: String,
        nodeId: String,
        includeSecrets: Boolean?,
    ): Result<StoryNodeConnectionsResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        val node = store.node(nodeId) ?: return notFound()
        // An edge counts when the node sits at either end, so incoming and outgoing edges are both
        // included. A node with no edges succeeds with an empty group list.
        val edges = store.edges.value.filter { it.source.id == nodeId || it.target.id == nodeId }
        return Result.OnSuccess(
            StoryNodeConnectionsResponseDTO(
                storyId = storyId,
                node = node.ref(),
                groups = edges.groupBy { it.category }.map { (category, groupEdges) ->
                    StoryNodeConnectionsGroupDTO(category = category, edges = groupEdges)
                },
            )
        )
    }

    override suspend fun getNodeHistory(
        storyId: String,
        nodeId: String,
    ): Result<StoryNodeHistoryResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        val node = store.node(nodeId) ?: return notFound()
        // The history is built positionally from the story id, the node reference and the node's
        // createdAt. No later events are included.
        return Result.OnSuccess(
            StoryNodeHistoryResponseDTO(storyId, node.ref(), node.createdAt)
        )
    }

    override suspend fun getNodeUsage(
        storyId: String,
        nodeId: String,
    ): Result<StoryNodeUsageResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        val node = store.node(nodeId) ?: return notFound()
        // Usage only confirms that the node exists and returns its reference, with all other
        // fields left at their defaults.
        return Result.OnSuccess(StoryNodeUsageResponseDTO(storyId = storyId, node = node.ref()))
    }

    override suspend fun getChronology(
        storyId: String,
        continuity: String?,
    ): Result<StoryChronologyResponseDTO, DataError.Remote> =
        story(storyId) { StoryChronologyResponseDTO(storyId = storyId, continuityId = continuity) }

    override suspend fun getEdgeHistory(
        storyId: String,
        edgeId: String,
    ): Result<StoryEdgeHistoryResponseDTO, DataError.Remote> =
        story(storyId) { StoryEdgeHistoryResponseDTO(storyId = storyId, edgeId = edgeId) }

    override suspend fun createEdge(
        storyId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): Result<StoryEdgeDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // A null from store.createEdge is read as an invalid request and gives BAD_REQUEST. In
        // updateEdge, by contrast, a null is read as a missing edge and gives NOT_FOUND.
        val created = store.createEdge(request) ?: return badRequest()
        return Result.OnSuccess(created)
    }

    override suspend fun updateEdge(
        storyId: String,
        edgeId: String,
        request: StoryEdgeUpsertRequestDTO,
    ): Result<StoryEdgeDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        val updated = store.updateEdge(edgeId, request) ?: return notFound()
        return Result.OnSuccess(updated)
    }

    override suspend fun deleteEdge(
        storyId: String,
        edgeId: String,
    ): Result<WorldDeletionReportDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // The store reports success as a Boolean. A true result is always reported as exactly one
        // deleted edge.
        val deleted = store.deleteEdge(edgeId)
        return if (deleted) Result.OnSuccess(WorldDeletionReportDTO(removedEdges = 1))
        else notFound()
    }

    /**
     * This call, the two media calls and recordStateChange fail with BAD_REQUEST before any story
     * check. Even an unknown story id therefore gets BAD_REQUEST here, not NOT_FOUND.
     */
    override suspend fun decideProposal(
        storyId: String,
        request: StoryProposalDecisionRequestDTO,
        approve: Boolean,
    ): Result<StoryProposalDecisionResponseDTO, DataError.Remote> =
        Result.OnFailure(DataError.Remote.BAD_REQUEST)

    override suspend fun uploadStoryMedia(
        storyId: String,
        mimeType: String,
        bytes: ByteArray,
    ): Result<StoryMediaUploadResponseDTO, DataError.Remote> =
        Result.OnFailure(DataError.Remote.BAD_REQUEST)

    override suspend fun deleteStoryMedia(
        storyId: String,
        mediaId: String,
    ): Result<Unit, DataError.Remote> =
        Result.OnFailure(DataError.Remote.BAD_REQUEST)

    /**
     * Structure, contradictions and chronology succeed for the tour story with DTOs holding only
     * ids and defaults.
     */
    override suspend fun getStoryStructure(storyId: String): Result<StoryStructureResponseDTO, DataError.Remote> =
        story(storyId) { StoryStructureResponseDTO(storyId = storyId) }

    /**
     * The anchor and continuity arguments are ignored, so this returns the same whole graph as
     * getStoryGraph.
     */
    override suspend fun getWorldAt(
        storyId: String,
        anchorKind: String,
        anchorId: String,
        continuity: String?,
    ): Result<StoryGraphResponseDTO, DataError.Remote> = story(storyId) { store.graph() }

    override suspend fun mergeNodes(
        storyId: String,
        keepNodeId: String,
        request: StoryNodeMergeRequestDTO,
    ): Result<StoryNodeMergeResponseDTO, DataError.Remote> {
        if (storyId != "tour-story") return notFound()
        // keepNodeId is the survivor and mergedNodeId the node folded into it. The store returns
        // how many edges it repointed, or null, which is reported as NOT_FOUND.
        val repointed = store.merge(keepNodeId, request.mergedNodeId) ?: return notFound()
        return Result.OnSuccess(
            StoryNodeMergeResponseDTO(
                storyId = storyId,
                keptNodeId = keepNodeId,
                mergedNodeId = request.mergedNodeId,
                repointedEdges = repointed,
            )
        )
    }

    override suspend fun getContradictions(storyId: String): Result<WorldContradictionsResponseDTO, DataError.Remote> =
        story(storyId) { WorldContradictionsResponseDTO(storyId = storyId) }

    override suspend fun recordStateChange(
        storyId: String,
        request: RecordStateChangeRequestDTO,
    ): Result<StoryStateChangeDTO, DataError.Remote> =
        Result.OnFailure(DataError.Remote.BAD_REQUEST)

    /**
     * Because the function is inline and the lambda runs only in the success branch, the store and
     * storyTitle are never read for a story id that does not match.
     */
    private inline fun <T> story(storyId: String, response: () -> T): Result<T, DataError.Remote> =
        if (storyId == "tour-story") Result.OnSuccess(response()) else notFound()

    /**
     * The generic T lets these helpers be returned from functions of any result type without
     * casts.
     */
    private fun <T> notFound(): Result<T, DataError.Remote> =
        Result.OnFailure(DataError.Remote.NOT_FOUND)

    private fun <T> badRequest(): Result<T, DataError.Remote> =
        Result.OnFailure(DataError.Remote.BAD_REQUEST)

    /**
     * Inside this extension, storyId resolves to the node's own property, since the gateway
     * declares none. The response therefore reports the story the node belongs to.
     */
    private fun StoryNodeDTO.mutation(action: String): DashboardStoryEntityMutationResponseDTO =
        DashboardStoryEntityMutationResponseDTO(
            storyId = storyId,
            entityType = nodeType.name,
            entityId = id,
            action = action,
            title = name,
        )

    /**
     * The reference keeps nodeType as the enum value, whereas mutation and toItem convert it to
     * its name string.
     */
    private fun StoryNodeDTO.ref(): NodeRefDTO = NodeRefDTO(type = nodeType, id = id, name = name)

    private fun StoryNodeDTO.toItem(): DashboardStoryHubEntityItemDTO =
        DashboardStoryHubEntityItemDTO(
            id = id,
            entityType = nodeType.name,
            title = name,
            summary = summary,
            updatedAt = updatedAt,
        )

    /**
     * Non-string primitives return their text form: a number 5 yields "5" and true yields "true".
     * Only JsonNull, a missing key, or an object or array yields null.
     */
    private fun JsonObject.stringField(key: String): String? =
        (this[key] as? JsonPrimitive)?.contentOrNull

    // Accepts singular or plural type names, case-insensitive, with '-' for '_'.
    private fun String.toNodeTypeOrNull(): StoryNodeType? {
        // For example, " foo-bars " normalises to "FOO_BARS", which matches an entry named
        // FOO_BARS exactly or an entry named FOO_BAR through the plural check.
        val normalized = trim().uppercase().replace('-', '_')
        // Entries are tried in declaration order, and the first one to match either form wins.
        // Null is returned when no entry matches.
        return StoryNodeType.entries.firstOrNull {
            it.name == normalized || (it.name + "S") == normalized
        }
    }
}
