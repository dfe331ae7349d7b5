/*
 * Keeps a small in-memory graph of nodes and edges in two state flows, which observers collect
 * while every mutation swaps in a new list. Nodes and edges draw ids from one shared counter, and
 * each write stamps an ISO-8601 instant taken from the injectable clock. Each edge holds its own
 * copy of its endpoints' id, type and name, so renames, merges and deletions rewrite or drop edges
 * to keep those copies matching the node list. Call seed first: it resets the move counter, the
 * placement record and the seed ids that recordPositionSave and placedByWriter depend on.
 */
package com.dratebex.telleny.presentation.tutorial.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.NodeRefDTO
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryEdgeUpsertRequestDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldDeletionReportDTO
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.contracts.world.WorldProvenance

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The tutorial's session-scoped World store: a small in-memory tour graph that the lessons mutate
 * as the user works (move / create / connect / merge). It is DTO-shaped — reusing [StoryNodeDTO] /
 * [StoryEdgeDTO]. The lesson scenes render [nodes]/[edges] and mutate them through the methods below.
 */
class TourWorldStore(private val clock: () -> Long = { Clock.System.now().toEpochMilliseconds() }) {
  // The lists are never changed in place; each mutation replaces them through update, so
  // collectors see a new value every time.
  private val _nodes = MutableStateFlow<List<StoryNodeDTO>>(emptyList())
  val nodes: StateFlow<List<StoryNodeDTO>> = _nodes.asStateFlow()

  private val _edges = MutableStateFlow<List<StoryEdgeDTO>>(emptyList())
  val edges: StateFlow<List<StoryEdgeDTO>> = _edges.asStateFlow()

  /** Number of position saves this session that were not a writer-created node's first placement. */
  private val _moves = MutableStateFlow(0)
  val moves: StateFlow<Int> = _moves.asStateFlow()

  /** Ids of the nodes the board was seeded with. */
  private var seedIds: Set<String> = emptySet()

  /** Ids of writer-created nodes whose first position save has been recorded. */
  private val placed = mutableSetOf<String>()

  // Nodes and edges share this counter, so creating a node then an edge yields tour-node-1 then
  // tour-edge-2. seed does not reset it, so numbering continues across re-seeds.
  private var sequence = 0

  /** Seed (or re-seed) the writable board with the starting tour graph. */
  fun seed(nodes: List<StoryNodeDTO>, edges: List<StoryEdgeDTO>) {
    _nodes.value = nodes
    _edges.value = edges
    _moves.value = 0
    placed.clear()
    // Only seed assigns seedIds, so a seeded node that is later deleted or merged away still
    // counts as seeded here.
    seedIds = nodes.map { it.id }.toSet()
  }

  /** Nodes the writer created themselves — the current board minus the seeded nodes. */
  fun placedByWriter(): List<StoryNodeDTO> = _nodes.value.filter { it.id !in seedIds }

  /** True when an edge currently runs between [a] and [b] in either direction. */
  fun connects(a: String, b: String): Boolean = _edges.value.any {
    (it.source.id == a && it.target.id == b) || (it.source.id == b && it.target.id == a)
  }

  /** The board node with [id], or null if it is gone. */
  fun node(id: String): StoryNodeDTO? = _nodes.value.firstOrNull { it.id == id }

  /** The current board graph, for re-rendering after a mutation. */
  fun graph(): StoryGraphResponseDTO {
    // The list is read once, so the relationship counts and the returned edges come from the same
    // snapshot. A self-loop adds one to its node's count, not two.
    val edges = _edges.value
    return StoryGraphResponseDTO(
      storyId = "tour-story",
      nodes = _nodes.value.map { node ->
        StoryGraphNodeDTO(
          ref = NodeRefDTO(node.nodeType, node.id, node.name),
          summary = node.summary,
          status = node.status,
          secret = node.secret,
          continuityId = node.continuityId,
          degree = edges.count { it.source.id == node.id || it.target.id == node.id },
          updatedAt = node.updatedAt,
        )
      },
      edges = edges,
    )
  }

  // ---- Card actions on the tour's nodes and bonds ----

  /** Create a new node of [type] with [name]/[summary]. Returns the node as written. */
  fun createNode(type: StoryNodeType, name: String, summary: String?): StoryNodeDTO {
    // The node is created and updated at the same instant, so both fields share one value.
    val now = timestamp()
    val node = StoryNodeDTO(
      id = "tour-node-${++sequence}",
      storyId = "tour-story",
      nodeType = type,
      name = name.trim(),
      summary = summary?.trim()?.ifEmpty { null },
      provenance = WorldProvenance.USER,
      createdAt = now,
      updatedAt = now,
    )
    // Names need not be unique; only the generated id tells nodes apart.
    _nodes.update { it + node }
    return node
  }

  /**
   * Update a node's name/summary. Edges that referenced this node carry an endpoint snapshot (name +
   * nodeType), so they are revised to the node's new name in step — no edge is orphaned.
   */
  fun updateNode(id: String, name: String?, summary: String?): StoryNodeDTO? {
    // update may re-run its lambda when the flow changes concurrently, so updated holds the result
    // of the run that was committed. A missing id leaves it null.
    var updated: StoryNodeDTO? = null
    _nodes.update { all ->
      all.map { node ->
        if (node.id != id) node else node.copy(
          name = name?.trim()?.takeIf { it.isNotEmpty() } ?: node.name,
          summary = if (summary != null) summary.trim() else node.summary,
          updatedAt = timestamp(),
        ).also { updated = it }
      }
    }
    // Only the name is copied into edge endpoints; nodeType cannot change here. A blank new name
    // keeps the old one, and a blank summary is stored as an empty string, not null.
    updated?.let { live ->
      _edges.update { all -> all.map { it.withEndpointName(live.id, live.name) } }
    }
    return updated
  }

  /** Delete a node and the edges that touched it; reports what was removed. */
  fun deleteNode(id: String): WorldDeletionReportDTO {
    // An unknown id removes nothing and returns the default report.
    if (node(id) == null) return WorldDeletionReportDTO()
    // The count is taken before the edges are removed, so it matches the edges the next update
    // drops.
    val cascaded = _edges.value.count { it.source.id == id || it.target.id == id }
    _nodes.update { all -> all.filterNot { it.id == id } }
    _edges.update { all -> all.filterNot { it.source.id == id || it.target.id == id } }
    return WorldDeletionReportDTO(listOf(id), cascaded)
  }

  /** Duplicate a node under the same name and summary. Returns the copy, or null if the source is gone. */
  fun duplicateNode(id: String): StoryNodeDTO? {
    // The copy gets a fresh id, fresh timestamps and USER provenance. The source's edges are not
    // copied.
    val source = node(id) ?: return null
    return createNode(source.nodeType, source.name, source.summary)
  }

  /** Create a bond between two existing endpoints. Returns the edge, or null if an endpoint no longer resolves. */
  fun createEdge(request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO? {
    // Endpoints are re-resolved against the board, so the stored names come from live nodes rather
    // than the request. A ref whose kind is not NODE makes the call return null.
    val source = request.source?.resolve() ?: return null
    val target = request.target?.resolve() ?: return null
    val now = timestamp()
    // Absent request fields default to BOND, directed and not secret. A blank label becomes null.
    val edge = StoryEdgeDTO(
      id = "tour-edge-${++sequence}",
      storyId = "tour-story",
      source = source,
      target = target,
      category = request.category ?: EdgeCategory.BOND,
      label = request.label?.trim()?.ifEmpty { null },
      directed = request.directed ?: true,
      intensity = request.intensity,
      notes = request.notes,
      provenance = WorldProvenance.USER,
      secret = request.secret ?: false,
      createdAt = now,
      updatedAt = now,
    )
    _edges.update { it + edge }
    return edge
  }

  /** Update a bond's category/label/direction/strength. Endpoints may be swapped but are re-resolved to live names. */
  fun updateEdge(id: String, request: StoryEdgeUpsertRequestDTO): StoryEdgeDTO? {
    // A null request field keeps the old value, so a field cannot be cleared to null here. An
    // endpoint that does not resolve falls back to the edge's existing endpoint. An unknown id
    // changes nothing and returns null.
    var updated: StoryEdgeDTO? = null
    _edges.update { all ->
      all.map { edge ->
        if (edge.id != id) edge else edge.copy(
          source = request.source?.resolve() ?: edge.source,
          target = request.target?.resolve() ?: edge.target,
          category = request.category ?: edge.category,
          label = request.label ?: edge.label,
          directed = request.directed ?: edge.directed,
          intensity = request.intensity ?: edge.intensity,
          notes = request.notes ?: edge.notes,
          status = request.status ?: edge.status,
          secret = request.secret ?: edge.secret,
          updatedAt = timestamp(),
        ).also { updated = it }
      }
    }
    return updated
  }

  /** Delete a single bond. Returns true if it existed. */
  fun deleteEdge(id: String): Boolean {
    // Success is read from the size shrinking, because update itself returns nothing.
    val before = _edges.value.size
    _edges.update { all -> all.filterNot { it.id == id } }
    return _edges.value.size < before
  }

  /**
   * Merge [mergedId] into [keepId]: every edge that ran through the merged node is repointed to the
   * kept one (dropping an edge that would become a self-loop). Returns how many edges were repointed,
   * or null if either node is missing or the two are the same.
   */
  fun merge(keepId: String, mergedId: String): Int? {
    val kept = node(keepId) ?: return null
    // Both existence checks run before any edge is touched, so a rejected merge leaves the board
    // unchanged.
    if (node(mergedId) == null || keepId == mergedId) return null
    var repointed = 0
    _edges.update { all ->
      all.mapNotNull { edge ->
        val source = if (edge.source.id == mergedId) kept.toEndpoint() else edge.source
        val target = if (edge.target.id == mergedId) kept.toEndpoint() else edge.target
        when {
          source.id == target.id && edge.source.id != edge.target.id -> null // would be a self-loop on the kept node
          // The endpoint refs are compared by value, so only edges whose source or target was
          // replaced are counted.
          source != edge.source || target != edge.target -> { repointed++; edge.copy(source = source, target = target) }
          else -> edge
        }
      }
    }
    // The merged node is removed only after its edges are repointed; kept.toEndpoint was captured
    // before the edge pass began.
    _nodes.update { all -> all.filterNot { it.id == mergedId } }
    return repointed
  }

  /**
   * Record a drag-save for [nodeId]. The first save of a writer-created node is its placement and
   * is not counted; every other save (seeded nodes, repeated saves) counts as a move.
   */
  fun recordPositionSave(nodeId: String) {
    // Because of short-circuiting, placed.add runs only for a writer-created node that is still on
    // the board, and it returns true just once per id. A new node saved twice adds one move, and
    // an unknown id always counts as a move.
    val isPlacement = nodeId !in seedIds && node(nodeId) != null && placed.add(nodeId)
    if (!isPlacement) _moves.update { it + 1 }
  }

  /** An endpoint ref as a live node endpoint, or null if it is no longer on the board. */
  private fun WorldEndpointRefDTO.resolve(): WorldEndpointRefDTO? =
    if (kind == WorldEndpointKind.NODE) node(id)?.toEndpoint() else null

  // The endpoint holds a copy of the node's name, which updateNode keeps current through
  // withEndpointName.
  private fun StoryNodeDTO.toEndpoint(): WorldEndpointRefDTO =
    WorldEndpointRefDTO(kind = WorldEndpointKind.NODE, id = id, nodeType = nodeType, name = name)

  private fun StoryEdgeDTO.withEndpointName(nodeId: String, name: String): StoryEdgeDTO = copy(
    source = if (source.id == nodeId) source.copy(name = name) else source,
    target = if (target.id == nodeId) target.copy(name = name) else target,
  )

  // The clock gives epoch milliseconds, and Instant.toString formats them as an ISO-8601 UTC
  // string.
  private fun timestamp(): String = Instant.fromEpochMilliseconds(clock()).toString()
}
