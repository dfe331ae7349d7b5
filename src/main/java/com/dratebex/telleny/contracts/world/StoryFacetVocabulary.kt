/*
 * Maps each story node type to a fixed, ordered list of suggested facet keys and answers lookups
 * through one function. The lists are read-only suggestions: nothing here checks or rejects the
 * facets a node actually stores. Any type without an entry in the table gets an empty list rather
 * than null.
 */
package com.dratebex.telleny.contracts.world

/**
 * Recommended (not enforced) facet keys per node type.
 */
object StoryFacetVocabulary {

    /** The facet keys worth recording for [type]. Types without an entry yield an empty list. */
    fun recommendedFor(type: StoryNodeType): List<String> = byType[type].orEmpty()

    /**
     * Built once, when the object is first used, and never changed. The keys in each list come
     * back in the order written here; for example, ARC yields ["theme", "promise"]. The same key,
     * such as "kind" or "appearance", may appear under several types, and each list is independent
     * of the others.
     */
    private val byType: Map<StoryNodeType, List<String>> = mapOf(
        StoryNodeType.CHARACTER to listOf(
            "appearance",
            "backstory",
            "age",
            "pronouns",
            "occupation",
            "temperament",
            "internalConflict",
            "height",
            "build",
            "hair",
            "eyes",
            "skinTone",
            "distinguishingMarks",
            "styleNotes",
            "traits",
            "roles",
            "quirks",
            "knowledge",
            "kind",
        ),
        StoryNodeType.LOCATION to listOf(
            "kind",
            "climate",
            "population",
            "atmosphere",
            "era",
            "government",
            "economy",
            "dangers",
        ),
        StoryNodeType.ARTIFACT to listOf(
            "kind",
            "origin",
            "powers",
            "limitations",
            "appearance",
            "significance",
        ),
        StoryNodeType.ORGANIZATION to listOf(
            "kind",
            "purpose",
            "structure",
            "reputation",
            "resources",
            "methods",
        ),
        StoryNodeType.CULTURE to listOf(
            "values",
            "customs",
            "language",
            "beliefs",
            "taboos",
            "aesthetics",
        ),
        StoryNodeType.WORLD_RULE to listOf(
            "domain",
            "scope",
            "discoveredBy",
        ),
        StoryNodeType.EVENT to listOf(
            "mood",
            "scale",
            "visibility",
        ),
        StoryNodeType.ARC to listOf(
            "theme",
            "promise",
        ),
        StoryNodeType.CONTINUITY to listOf(
            "divergence",
            "rules",
        ),
    )
}
