/*
 * Flattens a `(WorldEndpointKind, StoryNodeType)` pair into a single key so that matrix rules can
 * match on one value. Node keys mirror StoryNodeType by name, and conversion in both directions
 * goes through `valueOf(name)`, so the two enums' names must stay in step.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * The flat endpoint type a [EdgeCategoryMatrix] rule matches on. Node types and the non-node
 * [WorldEndpointKind]s share one namespace.
 */
@Serializable
enum class EndpointTypeKey {
    /**
     * Declaration order matters because `isNode` treats every key at or before CONTINUITY as a
     * node. A new node key must go before VOLUME, and a new non-node key must go after CONTINUITY.
     */
    CHARACTER, LOCATION, ARTIFACT, ORGANIZATION, CULTURE, WORLD_RULE,
    EVENT, ARC, CONTINUITY,
    VOLUME, CHAPTER, SCENE,
    ;

    /** True for the nine canon-node keys; false for [VOLUME]/[CHAPTER]/[SCENE]. */
    val isNode: Boolean get() = ordinal <= CONTINUITY.ordinal

    /** The [StoryNodeType] of the same name for node keys; null otherwise. */
    fun toNodeType(): StoryNodeType? = if (isNode) StoryNodeType.valueOf(name) else null

    companion object {
        /**
         * Flat key for a `(kind, nodeType)` pair. `NODE` takes its name from [nodeType]; the three
         * non-node kinds are total.
         */
        fun of(kind: WorldEndpointKind, nodeType: StoryNodeType?): EndpointTypeKey = when (kind) {
            // A null nodeType fails `requireNotNull`. A StoryNodeType name with no key of the same
            // name makes `valueOf` throw IllegalArgumentException.
            WorldEndpointKind.NODE ->
                EndpointTypeKey.valueOf(requireNotNull(nodeType) { "NODE endpoint requires a nodeType" }.name)
            // For the three non-node kinds the nodeType argument is ignored, even when it is not
            // null. The `when` has no else branch, so it compiles only while these four branches
            // cover every WorldEndpointKind.
            WorldEndpointKind.VOLUME -> VOLUME
            WorldEndpointKind.CHAPTER -> CHAPTER
            WorldEndpointKind.SCENE -> SCENE
        }
    }
}
