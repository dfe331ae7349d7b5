package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO

/** The nodes and edges a lens keeps, plus its ghost edges, containment parents, order and hidden summary. */
data class WorldLensGraph(
    val nodes: List<StoryGraphNodeDTO>,
    val edges: List<StoryEdgeDTO>,
    val ghostEdges: List<WorldGhostEdge> = emptyList(),
    val containmentParent: Map<String, String> = emptyMap(),
    val order: Map<String, Int> = emptyMap(),
    val hidden: WorldHiddenSummary = WorldHiddenSummary(),
)

/*
 * Turns a story-world graph response into what the world canvas draws. Lens presets choose node
 * types and edge categories. computeLensGraph filters nodes and edges, splits edges into full and
 * ghost edges, can narrow the result to an ego neighbourhood, and adds Places containment parents
 * or Chronology lane order. computeScopeGraph builds the view of one container from membership,
 * containment, ownership and placement edges, and the frame-stack helpers keep the entered-scope
 * trail in step with the graph. Hull helpers size and label the frame around a scope, and
 * applyCollapse folds collapsed containers into single nodes with merged edges. Every function is
 * pure and returns new values, so callers re-run them whenever the graph, the filters or the stack
 * change.
 */

/**
 * Node types shown by the People lens; sets are compared by equality in isLensCustomized, so order
 * is irrelevant.
 */
private val peopleTypes = setOf(StoryNodeType.CHARACTER, StoryNodeType.ORGANIZATION, StoryNodeType.CULTURE)

private val peopleCategories =
    setOf(EdgeCategory.BOND, EdgeCategory.MEMBERSHIP, EdgeCategory.REFERENCE)

/**
 * The CONTAINMENT edges kept by this preset also feed containmentParent in computeLensGraph.
 */
private val placeCategories =
    setOf(EdgeCategory.CONTAINMENT, EdgeCategory.PLACEMENT)

/** Шаг между лейнами хронологической сетки. */
const val WORLD_CHRONOLOGY_LANE_GAP: Float = 220f

/** Поля рамки-области вокруг полного охвата её содержимого. */
const val WORLD_SCOPE_HULL_PADDING: Float = 72f

/** Префикс id рёбер, перенаправленных на свёрнутый контейнер. */
const val WORLD_COLLAPSE_EDGE_PREFIX: String = "world-collapse:"

/** Типы узлов и категории рёбер каждой линзы. Everything → пусто = без ограничений. */
fun WorldLens.preset(): WorldLensPreset = when (this) {
    WorldLens.People -> WorldLensPreset(peopleTypes, peopleCategories)
    WorldLens.Places -> WorldLensPreset(setOf(StoryNodeType.LOCATION), placeCategories)
    WorldLens.Chronology -> WorldLensPreset(
        setOf(StoryNodeType.EVENT, StoryNodeType.CONTINUITY),
        setOf(EdgeCategory.CAUSATION, EdgeCategory.FORK),
    )
    // Empty sets pass everything, because nodeTypeOk and edgeCategoryOk treat an empty filter as
    // no filter.
    WorldLens.Everything -> WorldLensPreset(emptySet(), emptySet())
}

/**
 * Активные фильтры отличаются от пресета линзы.
 */
fun isLensCustomized(
    lens: WorldLens,
    activeNodeTypes: Set<StoryNodeType>,
    activeEdgeCategories: Set<EdgeCategory>,
): Boolean {
    val preset = lens.preset()
    // Either set differing counts as customized. For example, Places with active types {LOCATION,
    // EVENT} returns true, and any non-empty filter under Everything returns true.
    return activeNodeTypes != preset.nodeTypes || activeEdgeCategories != preset.edgeCategories
}

/**
 * Собирает граф для холста:
 * фильтрация → счётчики скрытого → ego-фокус →
 * иерархия мест (Places) → порядок хронологии
 * (Chronology: позиция в [chronologyOrder], иначе после всех известных).
 */
fun computeLensGraph(
    graph: StoryGraphResponseDTO,
    lens: WorldLens,
    chronologyOrder: Map<String, Int>,
    focusNodeId: String?,
    egoDepth: Int = 2,
    hideSecrets: Boolean = false,
    /** Фильтры по типам узлов и категориям рёбер; пустой набор = без ограничений. */
    nodeTypes: Set<StoryNodeType> = emptySet(),
    edgeCategories: Set<EdgeCategory> = emptySet(),
    continuityId: String? = null,
): WorldLensGraph {
    // 1. Фильтрация по секретам и континуити; рёбра к отсеянным узлам отбрасываются.
    val surfaceNodes = graph.nodes
        .filter { !hideSecrets || !it.secret }
        .filter { continuityId == null || it.continuityId == null || it.continuityId == continuityId }
    // Edges whose NODE endpoint is outside this set are dropped below, so no edge can point at a
    // secret node or at another continuity's node; endpoints of other kinds pass whatever their
    // id.
    val surfaceNodeIds = surfaceNodes.mapTo(HashSet()) { it.ref.id }
    val surfaceEdges = graph.edges
        .filter { !hideSecrets || !it.secret }
        .filter { it.source.kind != WorldEndpointKind.NODE || it.source.id in surfaceNodeIds }
        .filter { it.target.kind != WorldEndpointKind.NODE || it.target.id in surfaceNodeIds }

    // Local helpers capture the filter sets; an empty set lets every node or edge through.
    fun nodeTypeOk(n: StoryGraphNodeDTO): Boolean =
        nodeTypes.isEmpty() || n.ref.type in nodeTypes
    fun edgeCategoryOk(e: StoryEdgeDTO): Boolean =
        edgeCategories.isEmpty() || e.category in edgeCategories

    // 2. Фильтры: узлы — по типу, рёбра — полные, если оба узла показаны и категория прошла;
    //    рёбра с одним показанным концом — ghost-рёбра.
    val presetNodes = surfaceNodes.filter { nodeTypeOk(it) }
    val presetNodeIds = presetNodes.mapTo(HashSet()) { it.ref.id }
    // Only node-to-node edges can become full or ghost edges; edges with a non-node endpoint never
    // reach the result.
    val nodeNodeEdges = surfaceEdges.filter {
        it.source.kind == WorldEndpointKind.NODE && it.target.kind == WorldEndpointKind.NODE
    }
    // A full edge needs its category to pass and both ends to survive the type filter.
    val fullEdgesAll = nodeNodeEdges.filter {
        edgeCategoryOk(it) && it.source.id in presetNodeIds && it.target.id in presetNodeIds
    }
    // A ghost edge passes the category filter but has exactly one visible end. WorldGhostEdge
    // receives the visible id first and the hidden id second; edges with both ends hidden yield
    // null.
    val ghostEdgesAll = nodeNodeEdges.mapNotNull { edge ->
        if (!edgeCategoryOk(edge)) return@mapNotNull null
        val sourceVisible = edge.source.id in presetNodeIds
        val targetVisible = edge.target.id in presetNodeIds
        when {
            sourceVisible && !targetVisible -> WorldGhostEdge(edge, edge.source.id, edge.target.id)
            targetVisible && !sourceVisible -> WorldGhostEdge(edge, edge.target.id, edge.source.id)
            else -> null
        }
    }
    // Счётчики того, что отсекают фильтры типов и категорий (секреты не считаются).
    val hiddenNodeTypes = if (nodeTypes.isEmpty()) emptyMap() else
        surfaceNodes.filter { it.ref.type !in nodeTypes }
            .groupingBy { it.ref.type }.eachCount()
    // Counts are taken after step 1, so secrets and other continuities never appear in them, and
    // they stay empty when the matching filter set is empty.
    val hiddenEdgeCategories = if (edgeCategories.isEmpty()) emptyMap() else
        nodeNodeEdges.filter { it.category !in edgeCategories }.groupingBy { it.category }.eachCount()
    // Edges that are neither full nor ghost. Example: 10 node-node edges, 6 full and 2 ghost give
    // 2 hidden. It is computed before the ego step, so edges cut off by the focus are not counted.
    val hiddenEdgeCount = nodeNodeEdges.size - fullEdgesAll.size - ghostEdgesAll.size

    // 3. Ego-фокус: BFS на fullEdgesAll к глубине egoDepth.
    val (keptIds, fullEdges) = if (focusNodeId != null && focusNodeId in presetNodeIds) {
        // Adjacency is built in both directions, so the BFS ignores edge direction.
        val adjacency = HashMap<String, MutableSet<String>>()
        for (e in fullEdgesAll) {
            adjacency.getOrPut(e.source.id) { LinkedHashSet() }.add(e.target.id)
            adjacency.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
        }
        val kept = mutableSetOf(focusNodeId)
        var frontier = setOf(focusNodeId)
        // Each pass moves one hop out and subtracts kept so no node is revisited. With depth 2 the
        // result is the focus, its neighbours and their neighbours; depth 0 or below keeps only
        // the focus.
        repeat(egoDepth) {
            frontier = frontier.flatMap { adjacency[it].orEmpty() }.toSet() - kept
            kept += frontier
        }
        // Only edges with both ends inside the neighbourhood survive.
        kept to fullEdgesAll.filter { it.source.id in kept && it.target.id in kept }
    } else {
        // With no focus, or a focus removed by the filters, every visible node and full edge is
        // kept.
        presetNodeIds to fullEdgesAll
    }
    val nodes = presetNodes.filter { it.ref.id in keptIds }
    // A ghost edge survives only while its visible end is still in the neighbourhood.
    val ghostEdges = ghostEdgesAll.filter { it.visibleNodeId in keptIds }

    // Maps a child id to its container id. If a node has several containment edges, associate
    // keeps the last one.
    val containmentParent = if (lens == WorldLens.Places) {
        fullEdges.filter { it.category == EdgeCategory.CONTAINMENT }
            .associate { it.source.id to it.target.id }
    } else emptyMap()
    val laneOrder = if (lens == WorldLens.Chronology) {
        // Known ids take their chronologyOrder value; unknown ids are placed after them in list
        // order. Example: order {a:0, b:1, c:2} and nodes [x, a] give x = 3 + 0 = 3 and a = 0.
        nodes.mapIndexed { index, n -> n.ref.id to (chronologyOrder[n.ref.id] ?: (chronologyOrder.size + index)) }.toMap()
    } else emptyMap()

    return WorldLensGraph(
        nodes,
        fullEdges,
        ghostEdges,
        containmentParent,
        laneOrder,
        WorldHiddenSummary(
            hiddenEdgeCount,
            hiddenNodeTypes,
            hiddenEdgeCategories,
        ),
    )
}

/** Основной тип сущности линзы. */
fun WorldLens.primaryEntityType(): StoryNodeType = when (this) {
    WorldLens.People -> StoryNodeType.CHARACTER
    WorldLens.Places -> StoryNodeType.LOCATION
    WorldLens.Chronology -> StoryNodeType.EVENT
    // Everything has no own entity type and falls back to CHARACTER.
    WorldLens.Everything -> StoryNodeType.CHARACTER
}

/** Ключ лейна: у continuity — её собственный id, у прочих узлов — их continuityId
 * (или пустая строка). */
fun chronologyLaneKey(node: StoryGraphNodeDTO): String =
    if (node.ref.type == StoryNodeType.CONTINUITY) node.ref.id else node.continuityId ?: ""

/** Лейны хронологии: уникальные ключи по возрастанию, y = индекс × [laneGap];
 * к лейну привязывается первый continuity-узел с тем же id. */
fun computeChronologyLanes(
    nodes: List<StoryGraphNodeDTO>,
    laneGap: Float = WORLD_CHRONOLOGY_LANE_GAP,
): List<WorldChronologyLane> {
    // Keys are sorted as strings, and the index sets y. Three keys with the default gap give y =
    // 0, 220 and 440. The continuity is null when its node is absent from the list.
    return nodes.map(::chronologyLaneKey).distinct().sorted().mapIndexed { lane, key ->
        val continuity = nodes.firstOrNull { it.ref.type == StoryNodeType.CONTINUITY && it.ref.id == key }
        WorldChronologyLane(key, lane, lane * laneGap, continuity)
    }
}

/**
 * Граф области: члены, вся цепочка containment вниз, владения и
 * (для локации) резиденты — с рёбрами внутри области и контекстными
 * рёбрами наружу. Фильтрация — как в computeLensGraph, без ego и хронологии.
 */
fun computeScopeGraph(
    graph: StoryGraphResponseDTO,
    scopeNodeId: String,
    hideSecrets: Boolean = false,
    nodeTypes: Set<StoryNodeType> = emptySet(),
    edgeCategories: Set<EdgeCategory> = emptySet(),
    continuityId: String? = null,
): ScopeGraph {
    // Same secret and continuity filtering as step 1 of computeLensGraph; keep the two in step.
    val surfaceNodes = graph.nodes
        .filter { !hideSecrets || !it.secret }
        .filter { continuityId == null || it.continuityId == null || it.continuityId == continuityId }
    val surfaceNodeIds = surfaceNodes.mapTo(HashSet()) { it.ref.id }
    val surfaceEdges = graph.edges
        .filter { !hideSecrets || !it.secret }
        .filter { it.source.kind != WorldEndpointKind.NODE || it.source.id in surfaceNodeIds }
        .filter { it.target.kind != WorldEndpointKind.NODE || it.target.id in surfaceNodeIds }
    fun nodeTypeOk(n: StoryGraphNodeDTO): Boolean =
        nodeTypes.isEmpty() || n.ref.type in nodeTypes
    fun edgeCategoryOk(e: StoryEdgeDTO): Boolean =
        edgeCategories.isEmpty() || e.category in edgeCategories

    // There are no ghost edges here: edges to nodes outside the pool are simply dropped.
    val pool = surfaceNodes.filter { nodeTypeOk(it) }
    val poolById = pool.associateBy { it.ref.id }
    val poolIds = pool.mapTo(HashSet()) { it.ref.id }
    val fullEdges = surfaceEdges.filter {
        it.source.kind == WorldEndpointKind.NODE && it.target.kind == WorldEndpointKind.NODE &&
            edgeCategoryOk(it) && it.source.id in poolIds && it.target.id in poolIds
    }
    // If the scope node is filtered out, no full edge touches it, so all content comes out empty
    // and scopeNode is null.
    val scopeNode = poolById[scopeNodeId]
    // Members are the sources of MEMBERSHIP edges that point at the scope.
    val memberIds = fullEdges.filter {
        it.category == EdgeCategory.MEMBERSHIP && it.target.id == scopeNodeId
    }.map { it.source.id }.toSet()
    // Полная containment-цепочка вниз — без ограничения глубины.
    val containmentChildren = HashMap<String, MutableList<String>>()
    // Containment edges run child to container, so the map is keyed by container id.
    fullEdges.filter { it.category == EdgeCategory.CONTAINMENT }.forEach { e ->
        containmentChildren.getOrPut(e.target.id) { mutableListOf() }.add(e.source.id)
    }
    val deepDescendantIds = LinkedHashSet<String>()
    // The BFS goes one layer at a time. seen.add returns false for ids already met, so containment
    // cycles still end, and seeding seen with the scope keeps it out of its own descendants.
    run {
        val seen = mutableSetOf(scopeNodeId)
        var layer: Set<String> = setOf(scopeNodeId)
        while (layer.isNotEmpty()) {
            layer = layer.flatMap { containmentChildren[it].orEmpty() }
                .filter { seen.add(it) }
                .toSet()
            deepDescendantIds += layer
        }
    }
    // Ownership runs the other way: the scope is the source and its holdings are the targets.
    val holdingIds = fullEdges.filter {
        it.category == EdgeCategory.OWNERSHIP && it.source.id == scopeNodeId
    }.map { it.target.id }.toSet()
    // Резиденты учитываются только для локации.
    val residentIds = if (scopeNode?.ref?.type == StoryNodeType.LOCATION) {
        fullEdges.filter {
            it.category == EdgeCategory.PLACEMENT && it.target.id == scopeNodeId
        }.map { it.source.id }.toSet()
    } else emptySet()
    // A set union, so a node that is both member and descendant appears once.
    val contentIds = memberIds + deepDescendantIds + holdingIds + residentIds
    val contentNodes = contentIds.mapNotNull { poolById[it] }
    // The scope node counts as inside, so its own edges to content become content edges rather
    // than context edges.
    val insideIds = contentIds + scopeNodeId
    val contentEdges = fullEdges.filter { it.source.id in insideIds && it.target.id in insideIds }
    // Рёбра с одним концом внутри области — контекстные; внешний конец — узел контекста.
    val contextEdges = fullEdges.mapNotNull { e ->
        val sourceInside = e.source.id in insideIds
        // Context edges keep the inside id first and the outside id second, mirroring ghost edges
        // in computeLensGraph.
        val targetInside = e.target.id in insideIds
        when {
            sourceInside && !targetInside -> ScopeContextEdge(e, e.source.id, e.target.id)
            targetInside && !sourceInside -> ScopeContextEdge(e, e.target.id, e.source.id)
            else -> null
        }
    }
    // An outside node linked to several inside nodes is listed once.
    val contextNodes = contextEdges.map { it.contextId }.distinct().mapNotNull { poolById[it] }
    return ScopeGraph(scopeNode, contentNodes, contextNodes, contentEdges, contextEdges)
}

/**
 * Сколько узлов содержит каждый контейнер по всему графу
 * (итог [containerContentsBreakdown]).
 */
fun containerContentsCounts(graph: StoryGraphResponseDTO): Map<String, Int> =
    containerContentsBreakdown(graph).mapValues { it.value.total }

/**
 * Содержимое каждого узла по категориям рёбер: членство, containment-дети,
 * владение, размещение. total — объединение членов, детей и владений.
 */
fun containerContentsBreakdown(
    graph: StoryGraphResponseDTO,
): Map<String, ScopeContentsBreakdown> {
    // Counts cover the whole graph without secret, continuity or type filters, so they can differ
    // from what a scope view shows.
    val members = HashMap<String, MutableSet<String>>()
    val children = HashMap<String, MutableSet<String>>()
    val holdings = HashMap<String, MutableSet<String>>()
    val residents = HashMap<String, MutableSet<String>>()
    graph.edges.filter {
        it.source.kind == WorldEndpointKind.NODE && it.target.kind == WorldEndpointKind.NODE
    }.forEach { e ->
        when (e.category) {
            EdgeCategory.MEMBERSHIP -> members.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            EdgeCategory.CONTAINMENT -> children.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            EdgeCategory.OWNERSHIP -> holdings.getOrPut(e.source.id) { LinkedHashSet() }.add(e.target.id)
            EdgeCategory.PLACEMENT -> residents.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            else -> {}
        }
    }
    // Every node gets an entry, all zeros when it has no contents.
    return graph.nodes.associate { node ->
        val id = node.ref.id
        val m = members[id].orEmpty()
        val c = children[id].orEmpty()
        val h = holdings[id].orEmpty()
        val r = residents[id].orEmpty()
        // total joins members, children and holdings without residents, deduplicated. Example:
        // members {a, b}, children {b} and no holdings give total 2.
        id to ScopeContentsBreakdown(
            m.size,
            c.size,
            h.size,
            r.size,
            (m + c + h).size,
        )
    }
}

/** Вход в кадр: добавляет кадр узла в стек; нет графа или узла — стек без изменений. */
fun enterScopeFrame(
    stack: List<WorldScopeFrame>,
    graph: StoryGraphResponseDTO?,
    nodeId: String,
): List<WorldScopeFrame> {
    // An unknown id or a missing graph leaves the stack unchanged. The name falls back to the id,
    // and the type is kept as the enum name string.
    val node = graph?.nodes?.firstOrNull { it.ref.id == nodeId } ?: return stack
    // Nothing is deduplicated: entering the same node twice pushes two frames.
    return stack + WorldScopeFrame(nodeId, node.ref.name ?: nodeId, node.ref.type.name)
}

/** Назад — снять верхний кадр. */
fun popScopeFrame(stack: List<WorldScopeFrame>): List<WorldScopeFrame> =
    if (stack.isEmpty()) stack else stack.dropLast(1)

/**
 * Обрезать стек до кадра с индексом [index] (включительно), всё выше
 * отбрасывается. `index < 0` ⇒ `emptyList()`.
 */
fun popScopeFrameToIndex(
    stack: List<WorldScopeFrame>,
    index: Int,
): List<WorldScopeFrame> {
    if (index < 0) return emptyList()
    // Example: a stack of 3 with index 1 keeps two frames, and an index past the end keeps the
    // whole stack.
    return stack.take((index + 1).coerceAtMost(stack.size))
}

/** Сверяет имена и типы кадров с графом; кадры, чьих узлов в графе нет,
 * отбрасываются. Без графа или с пустым стеком — стек без изменений. */
fun resolveScopeStack(
    stack: List<WorldScopeFrame>,
    graph: StoryGraphResponseDTO?,
): List<WorldScopeFrame> {
    if (graph == null || stack.isEmpty()) return stack
    // Frames keep their order. Names and types are refreshed from the current graph, and frames
    // whose node disappeared are dropped.
    val nodesById = graph.nodes.associateBy { it.ref.id }
    return stack.mapNotNull { frame ->
        val dto = nodesById[frame.nodeId] ?: return@mapNotNull null
        frame.copy(frame.nodeId, dto.ref.name ?: frame.nodeId, dto.ref.type.name)
    }
}

// ── рамка области ─────────────────

/** Размер узла для рамки, если его размер неизвестен. */
private val WORLD_SCOPE_HULL_DEFAULT_SIZE = Size(120f, 96f)

/** Охватывающий прямоугольник содержимого (позиции — центры узлов) плюс [padding].
 * null — ни одной позиции. */
fun computeScopeHullBounds(
    contentIds: Collection<String>,
    positions: Map<String, Offset>,
    sizes: Map<String, Size> = emptyMap(),
    padding: Float = WORLD_SCOPE_HULL_PADDING,
): WorldScopeHullBounds? {
    // Infinite starts let the first position set the bounds; if no id has a position, minX stays
    // above maxX and the function returns null.
    var minX = Float.POSITIVE_INFINITY
    var minY = Float.POSITIVE_INFINITY
    var maxX = Float.NEGATIVE_INFINITY
    var maxY = Float.NEGATIVE_INFINITY
    for (id in contentIds) {
        // Ids without a position are skipped, so a partly laid-out scope still gets a frame around
        // what is placed.
        val pos = positions[id] ?: continue
        val size = sizes[id] ?: WORLD_SCOPE_HULL_DEFAULT_SIZE
        // Positions are centres, so bounds use half extents. Example: centre (100, 50) with the
        // default 120×96 size spans x 40..160 and y 2..98, which padding 72 widens to -32..232 and
        // -70..170.
        val halfW = size.width / 2f
        val halfH = size.height / 2f
        minX = minOf(minX, pos.x - halfW)
        minY = minOf(minY, pos.y - halfH)
        maxX = maxOf(maxX, pos.x + halfW)
        maxY = maxOf(maxY, pos.y + halfH)
    }
    if (minX > maxX) return null
    return WorldScopeHullBounds(minX - padding, minY - padding, maxX + padding, maxY + padding)
}

/** Подставляет число в шаблон единственного или множественного числа. */
private fun worldFormatCount(count: Int, oneFormat: String, otherFormat: String): String {
    val pattern = if (count == 1) oneFormat else otherFormat
    // Only an exact count of 1 takes the singular form. Only the literal %1$d token is replaced;
    // no other format syntax is read.
    return pattern.replace("%1\$d", count.toString())
}

/** Подпись рамки: имя области и клаузы счётчиков через « · ». */
fun worldScopeHullTagText(
    name: String,
    breakdown: ScopeContentsBreakdown,
    memberOneFormat: String = WORLD_SCOPE_MEMBER_ONE_FORMAT,
    memberOtherFormat: String = WORLD_SCOPE_MEMBER_OTHER_FORMAT,
    holdingOneFormat: String = WORLD_SCOPE_HOLDING_ONE_FORMAT,
    holdingOtherFormat: String = WORLD_SCOPE_HOLDING_OTHER_FORMAT,
): String = (listOf(name) + worldScopeContentsClauses(
    breakdown,
    memberOneFormat,
    memberOtherFormat,
    holdingOneFormat,
    holdingOtherFormat,
)).joinToString(" · ")

/** Шаблоны счётчиков по умолчанию: "%1$d" заменяется числом. */
private const val WORLD_SCOPE_MEMBER_ONE_FORMAT = "%1\$d member"
private const val WORLD_SCOPE_MEMBER_OTHER_FORMAT = "%1\$d members"
private const val WORLD_SCOPE_HOLDING_ONE_FORMAT = "%1\$d holding"
private const val WORLD_SCOPE_HOLDING_OTHER_FORMAT = "%1\$d holdings"

/** Клаузы содержимого контейнера: жители (члены + резиденты) и владения,
 * только ненулевые. */
fun worldScopeContentsClauses(
    breakdown: ScopeContentsBreakdown,
    memberOneFormat: String = WORLD_SCOPE_MEMBER_ONE_FORMAT,
    memberOtherFormat: String = WORLD_SCOPE_MEMBER_OTHER_FORMAT,
    holdingOneFormat: String = WORLD_SCOPE_HOLDING_ONE_FORMAT,
    holdingOtherFormat: String = WORLD_SCOPE_HOLDING_OTHER_FORMAT,
): List<String> {
    val parts = mutableListOf<String>()
    // Residents are counted with members under the member format. Example: 2 members, 1 resident
    // and 0 holdings give the single clause "3 members".
    val people = breakdown.members + breakdown.residents
    if (people > 0) parts += worldFormatCount(people, memberOneFormat, memberOtherFormat)
    val riches = breakdown.holdings
    if (riches > 0) parts += worldFormatCount(riches, holdingOneFormat, holdingOtherFormat)
    return parts
}

// ── раскладка области ─────────

/** Родитель по containment для узлов, связанных рёбрами области. */
fun ScopeGraph.containmentParentWithinScope(): Map<String, String> =
    edges.filter { it.category == EdgeCategory.CONTAINMENT }
        .associate { it.source.id to it.target.id }

/**
 * Группа раскладки узла в области: узлы контекста — без группы,
 * прочие — у своего containment-родителя, иначе у якоря области.
 */
fun scopeLayoutGroup(
    nodeId: String,
    scopeNodeId: String,
    containmentParent: Map<String, String>,
    contextNodeIds: Set<String>,
): String? =
    when {
        // Context nodes stay ungrouped even when they have a containment parent; content without a
        // parent inside the scope groups at the scope anchor.
        nodeId in contextNodeIds -> null
        else -> containmentParent[nodeId] ?: scopeNodeId
    }

// ── фолд контейнеров ──────

/**
 * Внутри области свёрнутые контейнеры не действуют.
 */
fun effectiveCollapsedIds(
    collapsedContainerIds: Set<String>,
    scoped: Boolean,
): Set<String> = if (scoped) emptySet() else collapsedContainerIds

/** Двойной тап: вне области свёрнутый контейнер разворачивается,
 * иначе — вход в область. */
fun worldDoubleTapAction(
    nodeId: String,
    collapsedContainerIds: Set<String>,
    scoped: Boolean,
): WorldDoubleTapAction =
    if (!scoped && nodeId in collapsedContainerIds) {
        WorldDoubleTapAction.Expand
    } else {
        // Inside a scope, or for a node that is not collapsed, a double tap always enters a scope.
        WorldDoubleTapAction.EnterScope
    }

/**
 * Сворачивает контейнеры: их содержимое скрывается, рёбра к скрытым узлам
 * перенаправляются на контейнер и сливаются.
 */
fun applyCollapse(
    nodes: List<StoryGraphNodeDTO>,
    edges: List<StoryEdgeDTO>,
    collapsedIds: Set<String>,
): WorldCollapseResult {
    // When nothing is collapsed, the input lists are returned as they are.
    if (collapsedIds.isEmpty()) return WorldCollapseResult(nodes, edges, emptyMap())
    val nodesById = nodes.associateBy { it.ref.id }
    // Свёрнутые id без узла в наборе игнорируются.
    val collapsed = collapsedIds.filter { it in nodesById }
    // Collapsed ids missing from nodes would hide nothing, so only present ones are used.
    if (collapsed.isEmpty()) return WorldCollapseResult(nodes, edges, emptyMap())
    // Содержимое контейнеров по категориям рёбер — одним проходом.
    val members = HashMap<String, MutableSet<String>>()
    val subs = HashMap<String, MutableSet<String>>()
    val owned = HashMap<String, MutableSet<String>>()
    val places = HashMap<String, MutableSet<String>>()
    // Category directions match containerContentsBreakdown, but only the edges passed in are read.
    for (e in edges) {
        if (e.source.kind != WorldEndpointKind.NODE || e.target.kind != WorldEndpointKind.NODE) continue
        when (e.category) {
            EdgeCategory.MEMBERSHIP -> members.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            EdgeCategory.CONTAINMENT -> subs.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            EdgeCategory.OWNERSHIP -> owned.getOrPut(e.source.id) { LinkedHashSet() }.add(e.target.id)
            EdgeCategory.PLACEMENT -> places.getOrPut(e.target.id) { LinkedHashSet() }.add(e.source.id)
            else -> Unit
        }
    }
    // Каждый свёрнутый контейнер скрывает своё содержимое,
    // включая вложенное по containment.
    val ownHidden = collapsed.associateWith { rootId ->
        collectHiddenIds(subs, nodesById, members, owned, places, rootId)
    }
    // Union of every cluster's contents; these nodes leave the result.
    val allHidden = ownHidden.values.flatMapTo(HashSet()) { it }
    // Свёрнутый контейнер, сам скрытый внутри другого, своим кластером не становится.
    val activeRoots = collapsed.filterNot { it in allHidden }.sorted()
    val foldRootOf = LinkedHashMap<String, String>()
    for (rootId in activeRoots) {
        for (hiddenId in ownHidden.getValue(rootId)) {
            // The first active root to list a hidden node keeps it.
            if (!foldRootOf.containsKey(hiddenId)) foldRootOf[hiddenId] = rootId
        }
    }
    // Рёбра со скрытым концом группируются по (внешний узел, контейнер, категория).
    data class RedirectKey(val outsiderId: String, val containerId: String, val category: EdgeCategory)
    // Groups keep the order they were first seen, so redirected edges come out in a stable order.
    val groups = LinkedHashMap<RedirectKey, MutableList<StoryEdgeDTO>>()
    val untouched = mutableListOf<StoryEdgeDTO>()
    for (e in edges) {
        /**
         * Edges with a non-node endpoint are never redirected.
         */
        if (e.source.kind != WorldEndpointKind.NODE || e.target.kind != WorldEndpointKind.NODE) {
            untouched += e
            continue
        }
        val sourceHidden = e.source.id in allHidden
        val targetHidden = e.target.id in allHidden
        when {
            // Edges with both ends hidden lie inside folded clusters and are dropped.
            sourceHidden && targetHidden -> Unit
            sourceHidden -> {
                val container = foldRootOf.getValue(e.source.id)
                // An edge between a container and its own content would become a self-loop on the
                // collapsed node, so it is dropped.
                if (container != e.target.id) {
                    groups.getOrPut(RedirectKey(e.target.id, container, e.category)) { mutableListOf() }.add(e)
                }
            }
            targetHidden -> {
                val container = foldRootOf.getValue(e.target.id)
                if (container != e.source.id) {
                    groups.getOrPut(RedirectKey(e.source.id, container, e.category)) { mutableListOf() }.add(e)
                }
            }
            else -> untouched += e
        }
    }
    // Каждая группа сливается в одно ребро к контейнеру: подпись получает «×N»,
    // интенсивность растёт с числом слитых рёбер.
    val redirected = groups.map { (key, merged) ->
        val representative = merged.minByOrNull { it.id } ?: merged.first()
        // The representative's direction decides which end becomes the container, even if other
        // edges in the group ran the other way.
        val sourceWasHidden = representative.source.id in allHidden
        val mergedCount = merged.size
        // Example: three merged edges labelled ally become "ally ×3", and three unlabelled ones
        // become "×3".
        val label = if (mergedCount <= 1) {
            representative.label
        } else if (representative.label.isNullOrBlank()) {
            "×$mergedCount"
        } else {
            "${representative.label} ×$mergedCount"
        }
        // A missing intensity counts as 5. Three merged edges give 5 + 2 = 7, and the result is
        // clamped to 1..10.
        val intensity = if (mergedCount > 1) {
            ((representative.intensity ?: 5) + (mergedCount - 1)).coerceIn(1, 10)
        } else {
            representative.intensity
        }
        val containerNode = nodesById[key.containerId]
        val containerEndpoint = WorldEndpointRefDTO(
            WorldEndpointKind.NODE,
            key.containerId,
            containerNode?.ref?.type,
            containerNode?.ref?.name,
        )
        // Category, container and outsider make up the group key, so each merged edge gets its own
        // id, marked by the collapse prefix.
        representative.copy(
            id = WORLD_COLLAPSE_EDGE_PREFIX + key.category.name + ":" + key.containerId + ":" + key.outsiderId,
            source = if (sourceWasHidden) containerEndpoint else representative.source,
            target = if (sourceWasHidden) representative.target else containerEndpoint,
            label = label,
            intensity = intensity,
        )
    }
    // foldRootOf tells callers which collapsed container now stands for each hidden node.
    return WorldCollapseResult(
        nodes.filterNot { it.ref.id in allHidden },
        untouched + redirected,
        foldRootOf,
    )
}

/** Прямое содержимое контейнера: членство + владение, у локации ещё и резиденты. */
private fun directContentsOf(
    nodesById: Map<String, StoryGraphNodeDTO>,
    members: Map<String, Set<String>>,
    owned: Map<String, Set<String>>,
    places: Map<String, Set<String>>,
    containerId: String,
): Set<String> {
    // Residents count only for locations, as in computeScopeGraph and worldScopeContentsClauses.
    val isLocation = nodesById[containerId]?.ref?.type == StoryNodeType.LOCATION
    return members[containerId].orEmpty() + owned[containerId].orEmpty() +
        (if (isLocation) places[containerId].orEmpty() else emptySet())
}

/** Объединение прямых и транзитивных (через containment) участников контейнера. */
private fun collectHiddenIds(
    subs: Map<String, Set<String>>,
    nodesById: Map<String, StoryGraphNodeDTO>,
    members: Map<String, Set<String>>,
    owned: Map<String, Set<String>>,
    places: Map<String, Set<String>>,
    rootId: String,
): Set<String> {
    // Seeding seen with the root keeps the root itself visible and lets cycles end.
    val hidden = LinkedHashSet<String>()
    val seen = mutableSetOf(rootId)
    var frontier: Set<String> = setOf(rootId)
    while (frontier.isNotEmpty()) {
        val next = LinkedHashSet<String>()
        for (id in frontier) {
            // Each step follows containment children and hides their direct contents without
            // following those further, so a member of an organization inside a nested
            // sub-location is hidden too.
            val children = subs[id].orEmpty()
            for (child in children) {
                if (seen.add(child)) {
                    hidden.add(child)
                    next.add(child)
                }
            }
            hidden += directContentsOf(nodesById, members, owned, places, id) - rootId
        }
        frontier = next
    }
    return hidden
}
