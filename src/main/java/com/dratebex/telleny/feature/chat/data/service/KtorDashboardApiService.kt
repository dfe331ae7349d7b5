/*
 * Implements DashboardApiService over one shared HttpClient: the dashboard library, latest
 * activity and story hub reads, the story world graph, entities, media and settings calls, each
 * decoding its response body into a DTO.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.dashboard.DashboardLatestActivityResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardLibraryResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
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
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

// Fetches the dashboard library, the latest activity and a story hub over the Ktor HTTP client.
class KtorDashboardApiService(private val client: HttpClient) : DashboardApiService {

    override suspend fun getLibrary(): DashboardLibraryResponseDTO {
        // body() takes its target type from the declared return type, so changing that type
        // changes how the response is decoded.
        return client.request("dashboard/library") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun getLatestActivity(): DashboardLatestActivityResponseDTO {
        return client.request("dashboard/latest-work") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun getStoryHub(storyId: String): DashboardStoryHubResponseDTO {
        // storyId is inserted into the path exactly as given.
        return client.request("dashboard/story/$storyId/hub") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun getStoryGraph(
        storyId: String,
        types: String?,
        categories: String?,
        continuity: String?,
        focus: String?,
        depth: Int?,
        includeSecrets: Boolean?
    ): StoryGraphResponseDTO {
        // body() deserializes into the declared return type, so the client needs a content
        // converter for these DTOs.
        return client.get("dashboard/story/$storyId/graph") {
            // A null filter sends no parameter at all rather than an empty value; for example
            // depth = 2 with everything else null yields only ?depth=2.
            types?.let { parameter("types", it) }
            categories?.let { parameter("categories", it) }
            continuity?.let { parameter("continuity", it) }
            focus?.let { parameter("focus", it) }
            depth?.let { parameter("depth", it) }
            includeSecrets?.let { parameter("includeSecrets", it) }
        }.body()
    }

    override suspend fun getNodeConnections(
        storyId: String,
        nodeId: String,
        includeSecrets: Boolean?
    ): StoryNodeConnectionsResponseDTO {
        // includeSecrets is the only optional argument here, and it is left out of the query when
        // null.
        return client.get("dashboard/story/$storyId/nodes/$nodeId/connections") {
            includeSecrets?.let { parameter("includeSecrets", it) }
        }.body()
    }

    /*
     * Fetches story dashboard data over HTTP, with each method sending a GET built from the story id
     * plus a node or edge id. The methods share only the injected client and keep no state, so they
     * can be called in any order.
     * Ktor implementation of [DashboardApiService].
     */
    /**
     * body() decodes the reply into the declared return type.
     */
    override suspend fun getNodeHistory(storyId: String, nodeId: String): StoryNodeHistoryResponseDTO {
        return client.get("dashboard/story/$storyId/nodes/$nodeId/history").body()
    }

    /**
     * Same node path as history, ending in usage instead.
     */
    override suspend fun getNodeUsage(storyId: String, nodeId: String): StoryNodeUsageResponseDTO {
        return client.get("dashboard/story/$storyId/nodes/$nodeId/usage").body()
    }

    /**
     * The edges segment makes edgeId select an edge, not a node.
     */
    override suspend fun getEdgeHistory(storyId: String, edgeId: String): StoryEdgeHistoryResponseDTO {
        return client.get("dashboard/story/$storyId/edges/$edgeId/history").body()
    }

    override suspend fun createEdge(storyId: String, request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO {
        // Create posts the upsert body to the story's edge collection, so the server decides the
        // new edge's identity.
        return client.post("dashboard/story/$storyId/edges") {
            setBody(request)
        }.body()
    }

    override suspend fun updateEdge(storyId: String, edgeId: String, request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO {
        // Update reuses the same upsert body type but patches the single edge named by edgeId.
        return client.patch("dashboard/story/$storyId/edges/$edgeId") {
            setBody(request)
        }.body()
    }

    /*
     * Implements DashboardApiService over an injected Ktor HttpClient, building relative paths from
     * the story id and decoding each response body into the contract DTO named by the method's return
     * type.
     */
    // Calls the dashboard HTTP API with Ktor: deletes a story edge and approves or
    // rejects a story proposal.
    /**
     * The path has no host, so it resolves against the base URL set on the injected client.
     */
    override suspend fun deleteEdge(storyId: String, edgeId: String): WorldDeletionReportDTO =
        client.delete("dashboard/story/$storyId/edges/$edgeId").body()

    override suspend fun decideProposal(
        storyId: String,
        request: StoryProposalDecisionRequestDTO,
        approve: Boolean
    ): StoryProposalDecisionResponseDTO {
        // Both decisions send the same request DTO; only the last path segment differs, e.g.
        // approve=false posts to proposals/reject.
        val action = if (approve) "approve" else "reject"
        return client.post("dashboard/story/$storyId/proposals/$action") {
            // Turning the DTO into a request body relies on the serializer configured on the
            // injected client.
            setBody(request)
        }.body()
    }

    override suspend fun uploadStoryMedia(
        storyId: String,
        mimeType: String,
        bytes: ByteArray
    ): StoryMediaUploadResponseDTO {
        return client.post("dashboard/story/$storyId/media") {
            // A malformed mimeType makes ContentType.parse throw before any request is sent.
            contentType(ContentType.parse(mimeType))
            // The raw bytes form the whole request body, tagged with the parsed content type.
            setBody(bytes)
        }.body<StoryMediaUploadResponseDTO>()
    }

    override suspend fun deleteStoryMedia(storyId: String, mediaId: String) {
        // The response is discarded and the call returns Unit.
        client.delete("dashboard/story/$storyId/media/$mediaId")
    }

    override suspend fun getStoryStructure(storyId: String): StoryStructureResponseDTO {
        // The response body is converted into the structure DTO.
        return client.get("dashboard/story/$storyId/structure").body<StoryStructureResponseDTO>()
    }

    override suspend fun getWorldAt(
        storyId: String,
        anchorKind: String,
        anchorId: String,
        continuity: String?
    ): StoryGraphResponseDTO {
        val response: HttpResponse = client.get {
            url("dashboard/story/$storyId/world-at")
            parameter("anchorKind", anchorKind)
            parameter("anchorId", anchorId)
            // A null continuity leaves the query parameter out entirely, rather than sending it
            // empty.
            if (continuity != null) {
                parameter("continuity", continuity)
            }
        }
        return response.body()
    }

    override suspend fun mergeNodes(
        storyId: String,
        keepNodeId: String,
        request: StoryNodeMergeRequestDTO
    ): StoryNodeMergeResponseDTO {
        val response: HttpResponse = client.post {
            // The story and the kept node go in the path, and the request DTO is sent as the body.
            url("dashboard/story/$storyId/nodes/$keepNodeId/merge")
            setBody(request)
        }
        return response.body()
    }

    
    /*
     * Implements the dashboard API over an injected Ktor HttpClient, sending each call to a
     * story-scoped endpoint and decoding the reply into its DTO.
     */
    override suspend fun getContradictions(storyId: String): WorldContradictionsResponseDTO {
        // body() takes its target type from the declared return type, so the reply must decode as
        // WorldContradictionsResponseDTO.
        return client.get("dashboard/story/$storyId/contradictions").body()
    }

    override suspend fun recordStateChange(storyId: String, request: RecordStateChangeRequestDTO): StoryStateChangeDTO {
        return client.post("dashboard/story/$storyId/state-changes") {
            // The injected client's installed serialization encodes the request DTO.
            setBody(request)
        }.body()
    }

    /*
     * Reads a story's chronology and patches its metadata through dashboard endpoints, decoding each
     * response body into the matching contract DTO.
     */
    // Calls the dashboard endpoints over Ktor.
    /**
     * Issues a GET on a relative story path; the continuity query parameter is sent only when
     * non-null, so a null continuity omits it entirely.
     */
    override suspend fun getChronology(storyId: String, continuity: String?): StoryChronologyResponseDTO =
        client.get { url("dashboard/story/$storyId/chronology"); continuity?.let { parameter("continuity", it) } }.body()

    /**
     * Sends a PATCH whose body is the request DTO as given.
     */
    override suspend fun updateStoryMetadata(storyId: String, request: DashboardStoryUpdateRequestDTO): DashboardStoryUpdateResponseDTO =
        client.patch { url("dashboard/story/$storyId"); setBody(request) }.body()

    /**
     * The storyId is placed into the path as given, and body() decodes the reply into the declared
     * return type.
     */
    override suspend fun getStorySettings(storyId: String): DashboardStorySettingsResponseDTO =
        client.get("dashboard/story/$storyId/settings").body()

    /**
     * The entityType becomes a path segment, and the four optional arguments become query
     * parameters.
     */
    override suspend fun getStoryEntities(
        storyId: String,
        entityType: String,
        query: String?,
        sort: String?,
        page: Int?,
        pageSize: Int?,
    ): DashboardStoryEntityListResponseDTO =
        client.get("dashboard/story/$storyId/entities/$entityType") {
            // Ktor's parameter() skips null values, so an omitted argument sends no key at all.
            parameter("q", query)
            parameter("sort", sort)
            parameter("page", page)
            parameter("pageSize", pageSize)
        }.body()

    /** Fetches dashboard details for an entity in a story. */
    override suspend fun getStoryEntityDetail(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityDetailResponseDTO =
        client.get("dashboard/story/$storyId/entities/$entityType/$entityId").body()

    /** Fetches entity reference options for a story, filtered by the given types. */
    override suspend fun getStoryEntityReferenceOptions(
        storyId: String,
        types: String
    ): DashboardEntityOptionsResponseDTO =
        client.get("dashboard/story/$storyId/entity-options") {
            // The whole types string becomes one query value as given, so a caller wanting several
            // types must combine them into that one string first.
            parameter("types", types)
        }.body()

    override suspend fun createStoryEntity(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityCreateRequestDTO
    ): DashboardStoryEntityMutationResponseDTO {
        // Creation posts to the collection for the entity type, because there is no entity id yet.
        val response = client.post("dashboard/story/$storyId/entities/$entityType") {
            setBody(request)
        }
        return response.body()
    }

    override suspend fun updateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String,
        request: DashboardStoryEntityUpdateRequestDTO
    ): DashboardStoryEntityMutationResponseDTO {
        // An update uses PATCH on the creation path with the entity id appended.
        val response = client.patch("dashboard/story/$storyId/entities/$entityType/$entityId") {
            setBody(request)
        }
        return response.body()
    }

    override suspend fun deleteStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityMutationResponseDTO {
        // The relative path resolves against the client's configured base URL, and body() decodes
        // the reply into the declared return type.
        return client.delete("dashboard/story/$storyId/entities/$entityType/$entityId").body()
    }

    override suspend fun duplicateStoryEntity(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityMutationResponseDTO {
        // The POST sends no request body; the entity to copy is identified only by the path.
        return client.post("dashboard/story/$storyId/entities/$entityType/$entityId/duplicate").body()
    }

    override suspend fun bulkDeleteStoryEntities(
        storyId: String,
        entityType: String,
        request: DashboardStoryEntityBulkDeleteRequestDTO
    ): DashboardStoryEntityBulkDeleteResponseDTO {
        return client.post("dashboard/story/$storyId/entities/$entityType/bulk-delete") {
            // The DTO goes to the client for serialization; no content type is set in this call.
            setBody(request)
        }.body()
    }

    override suspend fun getStoryEntityAudit(
        storyId: String,
        entityType: String,
        entityId: String
    ): DashboardStoryEntityAuditResponseDTO {
        // A GET with no body; body() infers its target type from the function's return type.
        return client.get("dashboard/story/$storyId/entities/$entityType/$entityId/audit").body()
    }
}
