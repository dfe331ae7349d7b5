/*
 * Backend stand-in, story world: each story's entities (nodes) and relationships (edges) with
 * their history, the hub and graph views, typed entity lists and records (create, edit, delete,
 * duplicate, merge, audit), proposals, continuities, state changes, chronology, usage (chapters
 * whose text names the entity), contradictions it can find by rule, and media uploads for covers.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.dashboard.DashboardEntityOptionsResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardEntityPreviewChipDTO
import com.dratebex.telleny.contracts.dashboard.DashboardEntityPreviewDTO
import com.dratebex.telleny.contracts.dashboard.DashboardEntityPreviewStatDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditEventDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityAuditResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityBulkDeleteResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailPropertyDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityDetailResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityListResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubEntityItemDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubGroupDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.contracts.dashboard.EntityRefDTO
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeStatus
import com.dratebex.telleny.contracts.world.NodeRefDTO
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.RecordStateChangeRequestDTO
import com.dratebex.telleny.contracts.world.StateSubjectKind
import com.dratebex.telleny.contracts.world.StoryChronologyEventDTO
import com.dratebex.telleny.contracts.world.StoryChronologyResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryMediaUploadResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsGroupDTO
import com.dratebex.telleny.contracts.world.StoryNodeConnectionsResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeHistoryResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeRequestDTO
import com.dratebex.telleny.contracts.world.StoryNodeMergeResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.StoryNodeUsageDTO
import com.dratebex.telleny.contracts.world.StoryNodeUsageResponseDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionRequestDTO
import com.dratebex.telleny.contracts.world.StoryProposalDecisionResponseDTO
import com.dratebex.telleny.contracts.world.StoryStateChangeDTO
import com.dratebex.telleny.contracts.world.StateAnchorKind
import com.dratebex.telleny.contracts.world.StateAnchorRefDTO
import com.dratebex.telleny.contracts.world.StateFieldChangeDTO
import com.dratebex.telleny.contracts.world.WorldContradictionDTO
import com.dratebex.telleny.contracts.world.WorldContradictionsResponseDTO
import com.dratebex.telleny.contracts.world.WorldDeletionReportDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.contracts.world.WorldProvenance
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

class WorldNode(var dto: StoryNodeDTO) {
    var cover: String? = null
    var presentation: String? = null
    val audit = mutableListOf<DashboardStoryEntityAuditEventDTO>()
}

class WorldEdge(var dto: StoryEdgeDTO)

class WorldStore {
    val nodes = hashMapOf<String, LinkedHashMap<String, WorldNode>>()
    val edges = hashMapOf<String, LinkedHashMap<String, WorldEdge>>()
    val changes = hashMapOf<String, MutableList<StoryStateChangeDTO>>()
    val media = hashMapOf<String, Pair<String, StoredFile>>()
}

fun StandInState.world() = group("world") { WorldStore() }

private fun StandInState.nodesOf(storyId: String) = world().nodes.getOrPut(storyId) { linkedMapOf() }
private fun StandInState.edgesOf(storyId: String) = world().edges.getOrPut(storyId) { linkedMapOf() }
private fun StandInState.changesOf(storyId: String) = world().changes.getOrPut(storyId) { mutableListOf() }

fun StandInState.worldNodeCount(storyId: String) = nodesOf(storyId).size
fun StandInState.worldEdgeCount(storyId: String) = edgesOf(storyId).size
fun StandInState.worldCounts(storyId: String): Map<StoryNodeType, Int> = nodesOf(storyId).values.groupingBy { it.dto.nodeType }.eachCount()

private fun StoryNodeDTO.ref() = NodeRefDTO(nodeType, id, name)
private fun StoryNodeDTO.endpoint() = WorldEndpointRefDTO(WorldEndpointKind.NODE, id, nodeType, name)

private fun StandInState.audit(node: WorldNode, type: String, description: String) {
    node.audit += DashboardStoryEntityAuditEventDTO(type, now().toString(), description)
}

private fun StandInState.recordChange(storyId: String, kind: StateSubjectKind, subjectId: String, ref: NodeRefDTO?, changes: List<StateFieldChangeDTO>, provenance: WorldProvenance = WorldProvenance.USER) {
    if (changes.isEmpty()) return
    changesOf(storyId) += StoryStateChangeDTO(
        newId("chg_"), storyId, kind, subjectId, ref, StateAnchorRefDTO(StateAnchorKind.VOLUME, "edit", "Edited"), null, changes, null, provenance, now().toString(),
    )
}

/** Creates an entity; used by the entity routes and by the AI-run tool call. */
fun StandInState.createWorldNode(storyId: String, type: StoryNodeType, name: String, summary: String?, provenance: WorldProvenance = WorldProvenance.USER): StoryNodeDTO {
    val now = now().toString()
    val dto = StoryNodeDTO(newId("node_"), storyId, type, name, summary = summary, provenance = provenance,
        status = if (provenance == WorldProvenance.USER) NodeStatus.CANON else NodeStatus.PROPOSED, createdAt = now, updatedAt = now)
    val node = WorldNode(dto)
    audit(node, "created", "Created ${type.name.lowercase()} $name")
    nodesOf(storyId)[dto.id] = node
    stories()[storyId]?.updatedAt = now()
    return dto
}

private val CORE_FIELDS = setOf("name", "title", "summary", "description", "status", "secret", "continuityId", "tags", "aliases", "orderIndex", "cover", "presentation")

private fun JsonElement?.text(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
private fun JsonElement?.strings(): List<String>? = (this as? JsonArray)?.mapNotNull { it.text() } ?: text()?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }

/** Applies a fields object to a node, returning the field changes it made. */
private fun StandInState.applyFields(node: WorldNode, fields: JsonObject, creating: Boolean): List<StateFieldChangeDTO> {
    val before = node.dto
    val name = (fields["name"] ?: fields["title"]).text()?.trim()
    if (creating && name.isNullOrEmpty()) badRequest("NAME_REQUIRED", "A name is required.")
    if (name != null && (name.isEmpty() || name.length > 120)) badRequest("INVALID_NAME", "A name has 1 to 120 characters.")
    val typed = before.typedProps.toMutableMap()
    fields.filterKeys { it !in CORE_FIELDS }.forEach { (key, value) -> if (value is JsonNull) typed.remove(key) else typed[key] = value }
    val status = fields["status"].text()?.let { raw -> NodeStatus.entries.firstOrNull { it.name.equals(raw, ignoreCase = true) } ?: badRequest("INVALID_STATUS") }
    node.dto = before.copy(
        name = name ?: before.name,
        summary = if ("summary" in fields) fields["summary"].text() else before.summary,
        description = if ("description" in fields) fields["description"].text() else before.description,
        status = status ?: before.status,
        secret = (fields["secret"] as? JsonPrimitive)?.booleanOrNull ?: before.secret,
        continuityId = if ("continuityId" in fields) fields["continuityId"].text() else before.continuityId,
        tags = fields["tags"].strings() ?: before.tags,
        aliases = fields["aliases"].strings() ?: before.aliases,
        orderIndex = (fields["orderIndex"] as? JsonPrimitive)?.intOrNull ?: before.orderIndex,
        typedProps = JsonObject(typed),
        updatedAt = now().toString(),
    )
    if ("cover" in fields) node.cover = fields["cover"].text()?.takeIf { it.isNotBlank() }
    if ("presentation" in fields) node.presentation = fields["presentation"].text()
    val after = node.dto
    return buildList {
        if (before.name != after.name) add(StateFieldChangeDTO("name", before.name, after.name))
        if (before.summary != after.summary) add(StateFieldChangeDTO("summary", before.summary, after.summary))
        if (before.description != after.description) add(StateFieldChangeDTO("description", before.description, after.description))
        if (before.status != after.status) add(StateFieldChangeDTO("status", before.status.name, after.status.name))
        (before.typedProps.keys + after.typedProps.keys).forEach { key ->
            if (before.typedProps[key] != after.typedProps[key]) add(StateFieldChangeDTO("props.$key", before.typedProps[key]?.text() ?: before.typedProps[key]?.toString(), after.typedProps[key]?.text() ?: after.typedProps[key]?.toString()))
        }
    }
}

private fun StandInState.usageOf(storyId: String, node: StoryNodeDTO): List<StoryNodeUsageDTO> {
    val story = stories()[storyId] ?: return emptyList()
    val names = (listOf(node.name) + node.aliases).filter { it.isNotBlank() }
    return story.volumes.flatMap { volume ->
        volume.chapters.filter { chapter ->
            val text = chapter.draft?.afterText ?: chapter.text
            names.any { text.contains(it, ignoreCase = true) }
        }.map { StoryNodeUsageDTO(it.id, "Volume ${volume.number}, chapter ${it.number}", lastSeenAt = it.updatedAt.toString()) }
    }
}

private fun StandInState.graphNode(storyId: String, node: WorldNode, degree: Int) = StoryGraphNodeDTO(
    ref = node.dto.ref(), summary = node.dto.summary, status = node.dto.status, secret = node.dto.secret, continuityId = node.dto.continuityId,
    degree = degree, presentation = node.presentation, cover = node.cover, updatedAt = node.dto.updatedAt, usage = usageOf(storyId, node.dto).size,
)

private fun StandInState.graph(storyId: String, keep: (WorldNode) -> Boolean, categories: Set<EdgeCategory>?, includeSecrets: Boolean): StoryGraphResponseDTO {
    val nodes = nodesOf(storyId).values.filter { (includeSecrets || !it.dto.secret) && keep(it) }
    val ids = nodes.map { it.dto.id }.toSet()
    val edges = edgesOf(storyId).values.map { it.dto }.filter { edge ->
        (includeSecrets || !edge.secret) && (categories == null || edge.category in categories) &&
            listOf(edge.source, edge.target).all { it.kind != WorldEndpointKind.NODE || it.id in ids }
    }
    return StoryGraphResponseDTO(storyId, nodes.map { n -> graphNode(storyId, n, edges.count { it.source.id == n.dto.id || it.target.id == n.dto.id }) }, edges)
}

private fun preview(node: StoryNodeDTO, usage: Int, degree: Int) = DashboardEntityPreviewDTO(
    kind = node.nodeType.name, primary = node.summary ?: node.description?.take(140), secondary = node.aliases.takeIf { it.isNotEmpty() }?.joinToString(", "),
    chips = (listOf(DashboardEntityPreviewChipDTO(node.status.name.lowercase(), kind = "status")) + node.tags.take(3).map { DashboardEntityPreviewChipDTO(it, kind = "tag") }),
    stats = listOf(DashboardEntityPreviewStatDTO("connections", degree.toString()), DashboardEntityPreviewStatDTO("chapters", usage.toString())),
    searchText = listOfNotNull(node.name, node.summary, node.description).joinToString(" ").take(500),
)

private fun StandInState.hubItem(storyId: String, node: WorldNode): DashboardStoryHubEntityItemDTO {
    val degree = edgesOf(storyId).values.count { it.dto.source.id == node.dto.id || it.dto.target.id == node.dto.id }
    return DashboardStoryHubEntityItemDTO(node.dto.id, node.dto.nodeType.name, node.dto.name, node.dto.summary, node.dto.createdAt, node.dto.updatedAt,
        preview(node.dto, usageOf(storyId, node.dto).size, degree))
}

private fun label(type: StoryNodeType) = type.name.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) } + "s"

private fun RoutingCall.nodeType(): StoryNodeType =
    StoryNodeType.entries.firstOrNull { it.name.equals(parameters["entityType"]?.replace('-', '_'), ignoreCase = true) } ?: badRequest("UNKNOWN_ENTITY_TYPE")

private fun StandInState.node(storyId: String, id: String?): WorldNode = nodesOf(storyId)[id] ?: notFound("ENTITY_NOT_FOUND", "No such entity.")

/** Deletes nodes with their edges and state changes, and reports what went. */
private fun StandInState.deleteNodes(storyId: String, ids: Collection<String>): WorldDeletionReportDTO {
    val nodes = nodesOf(storyId)
    val existing = ids.filter { it in nodes }
    existing.forEach { nodes.remove(it) }
    val edges = edgesOf(storyId)
    val gone = edges.values.filter { it.dto.source.id in existing || it.dto.target.id in existing }.map { it.dto.id }
    gone.forEach { edges.remove(it) }
    val changes = changesOf(storyId)
    val before = changes.size
    changes.removeAll { it.subjectId in existing || it.subjectId in gone }
    return WorldDeletionReportDTO(existing, gone.size, before - changes.size, 0)
}

private fun StandInState.checkEndpoint(storyId: String, endpoint: WorldEndpointRefDTO): WorldEndpointRefDTO {
    val story = stories()[storyId] ?: notFound("STORY_NOT_FOUND")
    return when (endpoint.kind) {
        WorldEndpointKind.NODE -> node(storyId, endpoint.id).dto.endpoint()
        WorldEndpointKind.VOLUME -> story.volumes.firstOrNull { it.id == endpoint.id }?.let { endpoint.copy(name = it.title) } ?: notFound("VOLUME_NOT_FOUND")
        WorldEndpointKind.CHAPTER -> story.chapter(endpoint.id)?.let { endpoint.copy(name = it.title) } ?: notFound("CHAPTER_NOT_FOUND")
        WorldEndpointKind.SCENE -> endpoint
    }
}

fun Route.worldRoutes(state: StandInState) {
    state.worldStoryDeletedListeners += { storyId ->
        state.world().apply { nodes.remove(storyId); edges.remove(storyId); changes.remove(storyId); media.values.removeAll { it.first == storyId } }
    }

    get("/dashboard/story/{storyId}/hub") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val byType = state.nodesOf(story.id).values.groupBy { it.dto.nodeType }
            DashboardStoryHubResponseDTO(story.id, story.title, story.synopsis,
                StoryNodeType.entries.filter { it in byType }.map { type ->
                    val items = byType.getValue(type).map { state.hubItem(story.id, it) }
                    DashboardStoryHubGroupDTO(type.name, label(type), items.size, items)
                })
        })
    }

    get("/dashboard/story/{storyId}/graph") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val q = call.request.queryParameters
        val types = q["types"]?.split(',')?.mapNotNull { t -> StoryNodeType.entries.firstOrNull { it.name.equals(t.trim(), ignoreCase = true) } }?.toSet()?.takeIf { it.isNotEmpty() }
        val categories = q["categories"]?.split(',')?.mapNotNull { c -> EdgeCategory.entries.firstOrNull { it.name.equals(c.trim(), ignoreCase = true) } }?.toSet()?.takeIf { it.isNotEmpty() }
        val continuity = q["continuity"]?.takeIf { it.isNotBlank() }
        val includeSecrets = q["includeSecrets"]?.toBooleanStrictOrNull() ?: true
        call.respond(state.tx {
            // Focus keeps the nodes within depth steps of the focus node.
            val reach: Set<String>? = q["focus"]?.takeIf { it.isNotBlank() }?.let { focus ->
                val depth = q["depth"]?.toIntOrNull()?.coerceIn(0, 6) ?: 1
                var frontier = setOf(focus)
                val seen = frontier.toMutableSet()
                repeat(depth) {
                    frontier = state.edgesOf(story.id).values.flatMap { e ->
                        listOfNotNull(e.dto.target.id.takeIf { e.dto.source.id in frontier }, e.dto.source.id.takeIf { e.dto.target.id in frontier })
                    }.filter { it !in seen }.toSet()
                    seen += frontier
                }
                seen
            }
            state.graph(story.id, { n ->
                (types == null || n.dto.nodeType in types) && (continuity == null || n.dto.continuityId == null || n.dto.continuityId == continuity) &&
                    (reach == null || n.dto.id in reach)
            }, categories, includeSecrets)
        })
    }

    get("/dashboard/story/{storyId}/world-at") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val anchorId = call.request.queryParameters["anchorId"].orEmpty()
        call.respond(state.tx {
            // The world as of a chapter: entities named in the text up to and including it.
            val ordered = story.volumes.flatMap { it.chapters }
            val upTo = ordered.indexOfFirst { it.id == anchorId }.takeIf { it >= 0 }?.let { ordered.subList(0, it + 1) } ?: ordered
            val text = upTo.joinToString("\n") { it.draft?.afterText ?: it.text }
            state.graph(story.id, { n -> text.contains(n.dto.name, ignoreCase = true) || n.dto.nodeType == StoryNodeType.WORLD_RULE }, null, true)
        })
    }

    get("/dashboard/story/{storyId}/nodes/{nodeId}/connections") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val includeSecrets = call.request.queryParameters["includeSecrets"]?.toBooleanStrictOrNull() ?: true
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["nodeId"])
            val edges = state.edgesOf(story.id).values.map { it.dto }.filter { (it.source.id == node.dto.id || it.target.id == node.dto.id) && (includeSecrets || !it.secret) }
            StoryNodeConnectionsResponseDTO(story.id, node.dto.ref(), edges.groupBy { it.category }.map { (c, list) -> StoryNodeConnectionsGroupDTO(c, list) })
        })
    }

    get("/dashboard/story/{storyId}/nodes/{nodeId}/history") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["nodeId"])
            StoryNodeHistoryResponseDTO(story.id, node.dto.ref(), node.dto.createdAt, state.changesOf(story.id).filter { it.subjectId == node.dto.id })
        })
    }

    get("/dashboard/story/{storyId}/nodes/{nodeId}/usage") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["nodeId"])
            StoryNodeUsageResponseDTO(story.id, node.dto.ref(), state.usageOf(story.id, node.dto))
        })
    }

    post("/dashboard/story/{storyId}/nodes/{keepNodeId}/merge") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<StoryNodeMergeRequestDTO>()
        call.respond(state.tx {
            val keep = state.node(story.id, call.parameters["keepNodeId"])
            val merged = state.node(story.id, request.mergedNodeId)
            if (keep === merged) badRequest("SAME_NODE", "Pick two different entities.")
            if (keep.dto.nodeType != merged.dto.nodeType) badRequest("TYPE_MISMATCH", "Only entities of one type can be merged.")
            var repointed = 0
            state.edgesOf(story.id).values.forEach { edge ->
                val d = edge.dto
                if (d.source.id == merged.dto.id || d.target.id == merged.dto.id) {
                    edge.dto = d.copy(
                        source = if (d.source.id == merged.dto.id) keep.dto.endpoint() else d.source,
                        target = if (d.target.id == merged.dto.id) keep.dto.endpoint() else d.target,
                        updatedAt = state.now().toString(),
                    )
                    repointed++
                }
            }
            state.edgesOf(story.id).values.removeAll { it.dto.source.id == it.dto.target.id }
            keep.dto = keep.dto.copy(aliases = (keep.dto.aliases + merged.dto.name + merged.dto.aliases).distinct(), updatedAt = state.now().toString())
            state.audit(keep, "merged", "Merged ${merged.dto.name} into ${keep.dto.name}")
            state.nodesOf(story.id).remove(merged.dto.id)
            StoryNodeMergeResponseDTO(story.id, keep.dto.id, merged.dto.id, repointed)
        })
    }

    post("/dashboard/story/{storyId}/edges") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<StoryEdgeUpsertRequestDTO>()
        call.respond(state.tx {
            val source = state.checkEndpoint(story.id, request.source ?: badRequest("SOURCE_REQUIRED"))
            val target = state.checkEndpoint(story.id, request.target ?: badRequest("TARGET_REQUIRED"))
            if (source.id == target.id) badRequest("SELF_EDGE", "An entity cannot be linked to itself.")
            val now = state.now().toString()
            val edge = StoryEdgeDTO(
                state.newId("edge_"), story.id, source, target, request.category ?: EdgeCategory.REFERENCE, request.label, request.directed ?: true,
                request.intensity?.coerceIn(1, 10), request.props ?: JsonObject(emptyMap()), request.notes, request.status ?: EdgeStatus.CANON,
                WorldProvenance.USER, request.secret ?: false, now, now,
            )
            state.edgesOf(story.id)[edge.id] = WorldEdge(edge)
            edge
        })
    }

    patch("/dashboard/story/{storyId}/edges/{edgeId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<StoryEdgeUpsertRequestDTO>()
        call.respond(state.tx {
            val edge = state.edgesOf(story.id)[call.parameters["edgeId"]] ?: notFound("EDGE_NOT_FOUND")
            val before = edge.dto
            edge.dto = before.copy(
                source = request.source?.let { state.checkEndpoint(story.id, it) } ?: before.source,
                target = request.target?.let { state.checkEndpoint(story.id, it) } ?: before.target,
                category = request.category ?: before.category, label = request.label ?: before.label, directed = request.directed ?: before.directed,
                intensity = request.intensity?.coerceIn(1, 10) ?: before.intensity, props = request.props ?: before.props, notes = request.notes ?: before.notes,
                status = request.status ?: before.status, secret = request.secret ?: before.secret, updatedAt = state.now().toString(),
            )
            val changes = buildList {
                if (before.category != edge.dto.category) add(StateFieldChangeDTO("category", before.category.name, edge.dto.category.name))
                if (before.label != edge.dto.label) add(StateFieldChangeDTO("label", before.label, edge.dto.label))
                if (before.status != edge.dto.status) add(StateFieldChangeDTO("status", before.status.name, edge.dto.status.name))
                if (before.source != edge.dto.source) add(StateFieldChangeDTO("source", before.source.name, edge.dto.source.name))
                if (before.target != edge.dto.target) add(StateFieldChangeDTO("target", before.target.name, edge.dto.target.name))
            }
            state.recordChange(story.id, StateSubjectKind.EDGE, edge.dto.id, null, changes)
            edge.dto
        })
    }

    delete("/dashboard/story/{storyId}/edges/{edgeId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val edge = state.edgesOf(story.id).remove(call.parameters["edgeId"]) ?: notFound("EDGE_NOT_FOUND")
            val changes = state.changesOf(story.id)
            val before = changes.size
            changes.removeAll { it.subjectId == edge.dto.id }
            WorldDeletionReportDTO(emptyList(), 1, before - changes.size, 0)
        })
    }

    get("/dashboard/story/{storyId}/edges/{edgeId}/history") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val edgeId = call.parameters["edgeId"].orEmpty()
        call.respond(state.tx {
            state.edgesOf(story.id)[edgeId] ?: notFound("EDGE_NOT_FOUND")
            StoryEdgeHistoryResponseDTO(story.id, edgeId, state.changesOf(story.id).filter { it.subjectId == edgeId })
        })
    }

    post("/dashboard/story/{storyId}/proposals/{action}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<StoryProposalDecisionRequestDTO>()
        val action = call.parameters["action"]?.lowercase()
        if (action != "approve" && action != "reject") badRequest("UNKNOWN_ACTION", "Approve or reject.")
        call.respond(state.tx {
            val report = when (request.subjectKind) {
                StateSubjectKind.NODE -> {
                    val node = state.node(story.id, request.subjectId)
                    if (node.dto.status != NodeStatus.PROPOSED) fail(HttpStatusCode.Conflict, "NOT_PROPOSED", "This entity is not a proposal.")
                    if (action == "approve") { node.dto = node.dto.copy(status = NodeStatus.CANON, updatedAt = state.now().toString()); state.audit(node, "approved", "Proposal approved"); null }
                    else state.deleteNodes(story.id, listOf(node.dto.id))
                }
                StateSubjectKind.EDGE -> {
                    val edge = state.edgesOf(story.id)[request.subjectId] ?: notFound("EDGE_NOT_FOUND")
                    if (edge.dto.status != EdgeStatus.PROPOSED) fail(HttpStatusCode.Conflict, "NOT_PROPOSED", "This relationship is not a proposal.")
                    if (action == "approve") { edge.dto = edge.dto.copy(status = EdgeStatus.CANON, updatedAt = state.now().toString()); null }
                    else { state.edgesOf(story.id).remove(edge.dto.id); WorldDeletionReportDTO(removedEdges = 1) }
                }
            }
            StoryProposalDecisionResponseDTO(story.id, request.subjectKind, request.subjectId, if (action == "approve") "approved" else "rejected", report)
        })
    }

    post("/dashboard/story/{storyId}/state-changes") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<RecordStateChangeRequestDTO>()
        if (request.changes.isEmpty()) badRequest("NO_CHANGES", "Record at least one change.")
        call.respond(state.tx {
            val ref = when (request.subjectKind) {
                StateSubjectKind.NODE -> state.node(story.id, request.subjectId).dto.ref()
                StateSubjectKind.EDGE -> { state.edgesOf(story.id)[request.subjectId] ?: notFound("EDGE_NOT_FOUND"); null }
            }
            StoryStateChangeDTO(state.newId("chg_"), story.id, request.subjectKind, request.subjectId, ref, request.anchor, request.continuityId,
                request.changes, request.note, WorldProvenance.USER, state.now().toString()).also { state.changesOf(story.id) += it }
        })
    }

    get("/dashboard/story/{storyId}/chronology") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val continuity = call.request.queryParameters["continuity"]?.takeIf { it.isNotBlank() }
        call.respond(state.tx {
            val nodes = state.nodesOf(story.id)
            val edges = state.edgesOf(story.id).values.map { it.dto }
            fun refs(list: List<WorldEndpointRefDTO>) = list.mapNotNull { e -> nodes[e.id]?.dto?.ref() }
            val events = nodes.values.map { it.dto }.filter { it.nodeType == StoryNodeType.EVENT && (continuity == null || it.continuityId == null || it.continuityId == continuity) }
                .sortedWith(compareBy<StoryNodeDTO> { it.orderIndex ?: Int.MAX_VALUE }.thenBy { it.createdAt })
                .map { event ->
                    val touching = edges.filter { it.source.id == event.id || it.target.id == event.id }
                    fun other(e: StoryEdgeDTO) = if (e.source.id == event.id) e.target else e.source
                    StoryChronologyEventDTO(
                        event = event,
                        causes = refs(touching.filter { it.category == EdgeCategory.CAUSATION && it.target.id == event.id }.map { it.source }),
                        consequences = refs(touching.filter { it.category == EdgeCategory.CAUSATION && it.source.id == event.id }.map { it.target }),
                        participants = refs(touching.filter { it.category == EdgeCategory.PARTICIPATION }.map(::other)),
                        depictedIn = touching.filter { it.category == EdgeCategory.DEPICTION || it.category == EdgeCategory.DRAMATIZATION }.map(::other).filter { it.kind != WorldEndpointKind.NODE },
                        forkedContinuities = refs(touching.filter { it.category == EdgeCategory.FORK }.map(::other)),
                    )
                }
            StoryChronologyResponseDTO(story.id, continuity, events)
        })
    }

    get("/dashboard/story/{storyId}/contradictions") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val nodes = state.nodesOf(story.id).values.map { it.dto }
            val found = buildList {
                nodes.groupBy { it.nodeType to it.name.trim().lowercase() }.filter { it.value.size > 1 }.forEach { (key, list) ->
                    add(WorldContradictionDTO("DUPLICATE_NAME", "${list.size} ${key.first.name.lowercase()} entities are named ${list.first().name}.", list.map { it.id }))
                }
                state.edgesOf(story.id).values.map { it.dto }.groupBy { setOf(it.source.id, it.target.id) to it.category }.filter { it.value.size > 1 }.forEach { (_, list) ->
                    add(WorldContradictionDTO("DUPLICATE_RELATIONSHIP", "The same ${list.first().category.name.lowercase()} link is recorded ${list.size} times.", edgeIds = list.map { it.id }))
                }
                state.edgesOf(story.id).values.map { it.dto }.filter { it.category == EdgeCategory.CAUSATION }.forEach { e ->
                    val s = nodes.firstOrNull { it.id == e.source.id }?.orderIndex
                    val t = nodes.firstOrNull { it.id == e.target.id }?.orderIndex
                    if (s != null && t != null && s > t) add(WorldContradictionDTO("CAUSE_AFTER_EFFECT", "${e.source.name} comes after ${e.target.name}, which it causes.", listOf(e.source.id, e.target.id), listOf(e.id)))
                }
            }
            WorldContradictionsResponseDTO(story.id, found)
        })
    }

    get("/dashboard/story/{storyId}/entity-options") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val types = call.request.queryParameters["types"]?.split(',')?.map { it.trim().uppercase() }?.filter { it.isNotEmpty() }?.toSet()
        call.respond(state.tx {
            DashboardEntityOptionsResponseDTO(story.id, state.nodesOf(story.id).values.map { it.dto }
                .filter { types == null || it.nodeType.name in types }.sortedBy { it.name.lowercase() }
                .map { EntityRefDTO(it.nodeType.name, it.id, it.name) })
        })
    }

    get("/dashboard/story/{storyId}/entities/{entityType}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val type = call.nodeType()
        val q = call.request.queryParameters
        call.respond(state.tx {
            val query = q["q"]?.trim()?.takeIf { it.isNotEmpty() }
            var items = state.nodesOf(story.id).values.filter { it.dto.nodeType == type }
                .filter { n -> query == null || listOfNotNull(n.dto.name, n.dto.summary, n.dto.description).any { it.contains(query, ignoreCase = true) } }
            items = when (q["sort"]?.lowercase()) {
                // The entity list sends its sort option by name: UPDATED_DESC, CREATED_DESC or TITLE_ASC.
                "recent", "updated", "updated_desc" -> items.sortedByDescending { it.dto.updatedAt }
                "created_desc" -> items.sortedByDescending { it.dto.createdAt }
                "created" -> items.sortedBy { it.dto.createdAt }
                else -> items.sortedBy { it.dto.name.lowercase() }
            }
            val pageSize = q["pageSize"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            // Pages count from 1, as the entity list asks for "page 1".
            val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            DashboardStoryEntityListResponseDTO(story.id, story.title, type.name, items.drop((page - 1) * pageSize).take(pageSize).map { state.hubItem(story.id, it) })
        })
    }

    post("/dashboard/story/{storyId}/entities/{entityType}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val type = call.nodeType()
        val request = call.receive<DashboardStoryEntityCreateRequestDTO>()
        call.respond(state.tx {
            val name = (request.fields["name"] ?: request.fields["title"]).text()?.trim()
            if (name.isNullOrEmpty()) badRequest("NAME_REQUIRED", "A name is required.")
            val dto = state.createWorldNode(story.id, type, name, null)
            state.applyFields(state.node(story.id, dto.id), request.fields, creating = true)
            DashboardStoryEntityMutationResponseDTO(story.id, type.name, dto.id, "created", name)
        })
    }

    get("/dashboard/story/{storyId}/entities/{entityType}/{entityId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["entityId"])
            val d = node.dto
            val properties = buildList {
                d.description?.let { add(DashboardStoryEntityDetailPropertyDTO("identity", "description", "Description", it)) }
                add(DashboardStoryEntityDetailPropertyDTO("identity", "status", "Status", d.status.name.lowercase()))
                if (d.aliases.isNotEmpty()) add(DashboardStoryEntityDetailPropertyDTO("identity", "aliases", "Aliases", d.aliases.joinToString(", ")))
                if (d.tags.isNotEmpty()) add(DashboardStoryEntityDetailPropertyDTO("identity", "tags", "Tags", d.tags.joinToString(", ")))
                d.typedProps.forEach { (key, value) ->
                    val text = value.text() ?: value.toString()
                    val ref = state.nodesOf(story.id)[text]?.dto?.let { EntityRefDTO(it.nodeType.name, it.id, it.name) }
                    add(DashboardStoryEntityDetailPropertyDTO("details", key, key.replace('_', ' ').replaceFirstChar(Char::uppercase), ref?.name ?: text, ref))
                }
                node.cover?.let { add(DashboardStoryEntityDetailPropertyDTO("appearance", "cover", "Cover", it)) }
                node.presentation?.let { add(DashboardStoryEntityDetailPropertyDTO("appearance", "presentation", "Presentation", it)) }
            }
            DashboardStoryEntityDetailResponseDTO(story.id, story.title, d.nodeType.name, d.id, d.name, d.summary, d.createdAt, d.updatedAt, properties)
        })
    }

    patch("/dashboard/story/{storyId}/entities/{entityType}/{entityId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val request = call.receive<DashboardStoryEntityUpdateRequestDTO>()
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["entityId"])
            val changes = state.applyFields(node, request.fields, creating = false)
            state.recordChange(story.id, StateSubjectKind.NODE, node.dto.id, node.dto.ref(), changes)
            state.audit(node, "updated", if (changes.isEmpty()) "Saved without changes" else "Changed " + changes.joinToString(", ") { it.path })
            DashboardStoryEntityMutationResponseDTO(story.id, node.dto.nodeType.name, node.dto.id, "updated", node.dto.name)
        })
    }

    delete("/dashboard/story/{storyId}/entities/{entityType}/{entityId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["entityId"])
            state.deleteNodes(story.id, listOf(node.dto.id))
            DashboardStoryEntityMutationResponseDTO(story.id, node.dto.nodeType.name, node.dto.id, "deleted", node.dto.name)
        })
    }

    post("/dashboard/story/{storyId}/entities/{entityType}/{entityId}/duplicate") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val original = state.node(story.id, call.parameters["entityId"])
            val copyName = "${original.dto.name} (copy)"
            val now = state.now().toString()
            val dto = original.dto.copy(id = state.newId("node_"), name = copyName, createdAt = now, updatedAt = now)
            val node = WorldNode(dto).also { it.cover = original.cover; it.presentation = original.presentation }
            state.audit(node, "duplicated", "Duplicated from ${original.dto.name}")
            state.nodesOf(story.id)[dto.id] = node
            DashboardStoryEntityMutationResponseDTO(story.id, dto.nodeType.name, dto.id, "duplicated", copyName)
        })
    }

    get("/dashboard/story/{storyId}/entities/{entityType}/{entityId}/audit") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        call.respond(state.tx {
            val node = state.node(story.id, call.parameters["entityId"])
            DashboardStoryEntityAuditResponseDTO(story.id, node.dto.nodeType.name, node.dto.id, node.audit.reversed())
        })
    }

    post("/dashboard/story/{storyId}/entities/{entityType}/bulk-delete") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val type = call.nodeType()
        val request = call.receive<DashboardStoryEntityBulkDeleteRequestDTO>()
        call.respond(state.tx {
            val ids = request.entityIds.filter { state.nodesOf(story.id)[it]?.dto?.nodeType == type }
            DashboardStoryEntityBulkDeleteResponseDTO(story.id, type.name, state.deleteNodes(story.id, ids).deletedNodeIds)
        })
    }

    post("/dashboard/story/{storyId}/media") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        val image = call.receiveImage()
        call.respond(state.tx {
            val id = state.newId("media_")
            state.world().media[id] = story.id to image
            StoryMediaUploadResponseDTO(story.id, id, "stories/${story.id}/media/$id")
        })
    }

    delete("/dashboard/story/{storyId}/media/{mediaId}") {
        val caller = state.caller(call)
        val story = state.ownStory(call, caller)
        state.tx {
            val media = state.world().media[call.parameters["mediaId"]]?.takeIf { it.first == story.id } ?: notFound("MEDIA_NOT_FOUND")
            state.world().media.values.remove(media)
            state.nodesOf(story.id).values.filter { it.cover?.endsWith(call.parameters["mediaId"].orEmpty()) == true }.forEach { it.cover = null }
        }
        call.respond(HttpStatusCode.NoContent)
    }

    get("/stories/{storyId}/media/{mediaId}") {
        val (_, file) = state.tx { state.world().media[call.parameters["mediaId"]]?.takeIf { it.first == call.parameters["storyId"] } } ?: notFound("MEDIA_NOT_FOUND")
        call.respondBytesOf(file.bytes, file.contentType)
    }
}
