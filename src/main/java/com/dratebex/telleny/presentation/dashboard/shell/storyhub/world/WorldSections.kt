/*
 * Decides how the world chart groups nodes into sections and which edges it keeps, then turns
 * those sections into labelled, tinted panel entries. The lens and whether the view is scoped
 * decide if sections apply. If they do, worldReachedEdges drops edges that cross groups.
 * worldRegionIndex then walks the arrangement's regions, asking worldRegionLabel for each title
 * and worldRegionKind for each tint. The composable functions at the end map contract enums to
 * localized strings, which leaves the other functions free of resource lookups.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_node_status_archived
import com.dratebex.telleny.clientstory.generated.resources.world_node_status_canon
import com.dratebex.telleny.clientstory.generated.resources.world_node_status_planned
import com.dratebex.telleny.clientstory.generated.resources.world_node_status_proposed
import com.dratebex.telleny.clientstory.generated.resources.world_state_anchor_kind_chapter
import com.dratebex.telleny.clientstory.generated.resources.world_state_anchor_kind_event
import com.dratebex.telleny.clientstory.generated.resources.world_state_anchor_kind_volume
import com.dratebex.telleny.clientstory.generated.resources.world_type_artifact
import com.dratebex.telleny.clientstory.generated.resources.world_type_character
import com.dratebex.telleny.clientstory.generated.resources.world_type_continuity
import com.dratebex.telleny.clientstory.generated.resources.world_type_culture
import com.dratebex.telleny.clientstory.generated.resources.world_type_event
import com.dratebex.telleny.clientstory.generated.resources.world_type_location
import com.dratebex.telleny.clientstory.generated.resources.world_type_organization
import com.dratebex.telleny.clientstory.generated.resources.world_type_arc
import com.dratebex.telleny.clientstory.generated.resources.world_type_world_rule
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StateAnchorKind
import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityKindFor
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import io.github.darkryh.spatial.SpatialEdge
import io.github.darkryh.spatial.SpatialId
import io.github.darkryh.spatial.withinGroups
import org.jetbrains.compose.resources.stringResource

/**
 * Uses the same rule as worldLensHasSections: drags are constrained only when the People or
 * Everything lens is shown unscoped.
 */
internal fun worldLensConstrainsDrags(lens: WorldLens, scoped: Boolean): Boolean =
    !scoped && (lens == WorldLens.People || lens == WorldLens.Everything)

/**
 * Whether the lens draws sections: [WorldLens.People] and [WorldLens.Everything] do, unless the view
 * is scoped.
 */
internal fun worldLensHasSections(lens: WorldLens, scoped: Boolean): Boolean =
    !scoped && (lens == WorldLens.People || lens == WorldLens.Everything)

/**
 * The edges the chart draws once the reach scope is applied.
 *
 * With [WorldEdgeReach.Everywhere], or in a lens without sections, every edge stays. Otherwise only
 * edges within one group are kept (the selected node and the multi-selection are exempt), plus any
 * edge that is one of the traced edges ([tracedEdgeIds]) or the [selectedEdgeId].
 */
internal fun worldReachedEdges(
    edges: List<SpatialEdge>,
    reach: WorldEdgeReach,
    lensHasSections: Boolean,
    groupOf: (SpatialId) -> String,
    selectedNodeId: String? = null,
    multiSelect: Set<String>? = null,
    tracedEdgeIds: Set<String> = emptySet(),
    selectedEdgeId: String? = null,
): List<SpatialEdge> {
    // Returns the caller's own list unchanged, so no filtering work is done when reach is
    // unlimited or no groups exist.
    if (reach == WorldEdgeReach.Everywhere || !lensHasSections) return edges
    // Holds the single selected node plus every multi-selected node as SpatialId values, and is
    // passed to withinGroups as its exempt set.
    val exempt = buildSet {
        if (selectedNodeId != null) add(SpatialId(selectedNodeId))
        if (multiSelect != null) multiSelect.forEach { add(SpatialId(it)) }
    }
    // The cull: edges within one group, with the selected nodes exempt.
    val within = withinGroups(edges, groupOf, exempt)
    // If the cull removed nothing, the original list is returned as is, so pinning can add
    // nothing.
    if (within.size == edges.size) return edges
    // ...except the joint leaps: the selected edge itself, and the anchor's own traced links.
    val pinned = buildSet {
        // Traced and selected edge ids are wrapped in SpatialId so they compare directly against
        // each edge's id below.
        tracedEdgeIds.forEach { add(SpatialId(it)) }
        if (selectedEdgeId != null) add(SpatialId(selectedEdgeId))
    }
    // With nothing pinned, the culled list is the answer and the id set below is never built.
    if (pinned.isEmpty()) return within
    // A hash set of surviving ids makes each membership test constant time while the original list
    // is rescanned.
    val kept = within.mapTo(HashSet(within.size)) { it.id }
    // Filtering the original list keeps the input order. For example, with edges a, b, c where the
    // cull keeps a and c and b is traced, the result is a, b, c rather than a, c, b.
    return edges.filter { it.id in kept || it.id in pinned }
}

/**
 * Project the arrangement's regions into the panel model, in sorted key order. Regions with no
 * members or no bounds are skipped. The labels come from the caller so this stays a pure, testable
 * function.
 */
internal fun worldRegionIndex(
    lens: WorldLens,
    index: WorldArrangementIndex,
    nodesById: Map<String, StoryGraphNodeDTO>,
    typeLabels: Map<StoryNodeType, String>,
    mainlineLabel: String = "Mainline",
    worldLineLabel: String = "World line",
    elsewhereLabel: String = "Elsewhere",
): List<WorldRegion> =
    index.regions.keys.sorted().mapNotNull { key ->
        val members = index.members[key].orEmpty()
        // A region with no members gets no panel entry even if it has bounds.
        if (members.isEmpty()) return@mapNotNull null
        // A key present in members but missing from regions is likewise skipped, so every emitted
        // WorldRegion has bounds.
        val bounds = index.regions[key] ?: return@mapNotNull null
        WorldRegion(
            key = key,
            label = worldRegionLabel(key, lens, nodesById, typeLabels, mainlineLabel, worldLineLabel, elsewhereLabel),
            count = members.size,
            kind = worldRegionKind(key, members, nodesById),
            bounds = bounds,
            memberIds = members,
        )
    }

/**
 * In Chronology the key is a node id, or empty for the mainline. In other lenses it is either a
 * StoryNodeType name or a node id. typeLabels must hold every type used as a key, since getValue
 * throws on a missing entry.
 */
internal fun worldRegionLabel(
    key: String,
    lens: WorldLens,
    nodesById: Map<String, StoryGraphNodeDTO>,
    typeLabels: Map<StoryNodeType, String>,
    mainlineLabel: String = "Mainline",
    worldLineLabel: String = "World line",
    elsewhereLabel: String = "Elsewhere",
): String = when (lens) {
    // For example, an empty key gives mainlineLabel, and a key of a node with ref.name "Ashford"
    // gives "Ashford". A key with no matching node falls back to worldLineLabel.
    WorldLens.Chronology -> if (key.isEmpty()) mainlineLabel else nodesById[key]?.ref?.name ?: worldLineLabel
    else -> StoryNodeType.entries.firstOrNull { it.name == key }?.let { typeLabels.getValue(it) }
        ?: nodesById[key]?.ref?.name
        ?: elsewhereLabel
}

/**
 * Returns null when no single entity kind fits, so the section is drawn untinted.
 */
private fun worldRegionKind(
    key: String,
    members: List<String>,
    nodesById: Map<String, StoryGraphNodeDTO>,
): TellenyEntityKind? {
    // A section keyed by a node type takes that type's kind; one keyed by a node takes the node's.
    val type = StoryNodeType.entries.firstOrNull { it.name == key }
    // Type-name keys are checked first, so a node id that happens to equal an enum name is treated
    // as a type.
    if (type != null) return entityKindFor(type.name)
    // Otherwise the section groups several nodes: tint it only when all their types agree.
    val named = nodesById[key]
        ?: return members
            .mapNotNull { nodesById[it]?.ref?.type }
            .distinct()
            .singleOrNull()
            ?.let { entityKindFor(it.name) }
    // A key naming a known node takes that node's kind regardless of its members' types. For
    // example, a section keyed by a LOCATION node stays location-tinted even if it holds
    // characters. For a key naming no node, two CHARACTER members give the character kind, while
    // one CHARACTER and one LOCATION give null.
    return entityKindFor(named.ref.type.name)
}

/** Capitalise the first letter when it is lowercase. Locale-neutral. */
internal fun String.worldLabelCase(): String =
    replaceFirstChar { if (it.isLowerCase()) it.uppercaseChar() else it }

/** The localized human word for a node category, never the enum name. */
@Composable
internal fun worldTypeLabel(type: StoryNodeType): String = when (type) {
    // The when is exhaustive over the enum, so adding a StoryNodeType fails compilation until a
    // string resource branch is added here.
    StoryNodeType.CHARACTER    -> stringResource(Res.string.world_type_character)
    StoryNodeType.LOCATION     -> stringResource(Res.string.world_type_location)
    StoryNodeType.ARTIFACT     -> stringResource(Res.string.world_type_artifact)
    StoryNodeType.ORGANIZATION -> stringResource(Res.string.world_type_organization)
    StoryNodeType.CULTURE      -> stringResource(Res.string.world_type_culture)
    StoryNodeType.WORLD_RULE   -> stringResource(Res.string.world_type_world_rule)
    StoryNodeType.EVENT        -> stringResource(Res.string.world_type_event)
    StoryNodeType.ARC          -> stringResource(Res.string.world_type_arc)
    StoryNodeType.CONTINUITY   -> stringResource(Res.string.world_type_continuity)
}

/** The localized word for a [NodeStatus], never the enum name. */
@Composable
internal fun worldNodeStatusLabel(status: NodeStatus): String = when (status) {
    // Exhaustive like worldTypeLabel, so each new NodeStatus needs its own resource branch.
    NodeStatus.CANON    -> stringResource(Res.string.world_node_status_canon)
    NodeStatus.PROPOSED -> stringResource(Res.string.world_node_status_proposed)
    NodeStatus.PLANNED  -> stringResource(Res.string.world_node_status_planned)
    NodeStatus.ARCHIVED -> stringResource(Res.string.world_node_status_archived)
}

/** The localized label of a [StateAnchorKind]. */
@Composable
internal fun worldStateAnchorKindLabel(kind: StateAnchorKind): String = when (kind) {
    // Each StateAnchorKind maps to one string resource. The EVENT anchor has its own resource,
    // separate from the EVENT node type label.
    StateAnchorKind.CHAPTER -> stringResource(Res.string.world_state_anchor_kind_chapter)
    StateAnchorKind.VOLUME  -> stringResource(Res.string.world_state_anchor_kind_volume)
    StateAnchorKind.EVENT   -> stringResource(Res.string.world_state_anchor_kind_event)
}
