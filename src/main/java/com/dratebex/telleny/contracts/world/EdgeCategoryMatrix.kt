/*
 * Holds a fixed table that says, for each edge category, which endpoint types may be the source
 * and which may be the target, along with flags for a required label, a per-category cycle check
 * and default directedness. The rules are listed once and keyed by category, so `rule` and
 * `allows` are map lookups. A caller turns each endpoint into an EndpointTypeKey, for example
 * through `EndpointTypeKey.of`, and then asks `allows` whether the triple fits. This object stores
 * the three flags but never reads them, so other code must enforce labels, cycles and direction.
 */
package com.dratebex.telleny.contracts.world

/**
 * Treats the `StoryNodeLink.kind` taxonomy as a **closed set** and declares, per category, which
 * endpoint types may be related under that category.
 *
 * Deterministic and code-owned, not user-configurable.
 */
object EdgeCategoryMatrix {

     /**
      * Sources and targets are checked separately, so a rule admits every pairing across its two
      * sets: MEMBERSHIP admits CHARACTER -> CULTURE and ORGANIZATION -> ORGANIZATION alike.
      */
     data class Rule(
        val category: EdgeCategory,
        val allowedSources: Set<EndpointTypeKey>,
        val allowedTargets: Set<EndpointTypeKey>,
        val labelRequired: Boolean = false,
        val cycleChecked: Boolean = false,    // per-category, not a global acyclic gate
        val defaultDirected: Boolean = true,
    )

    // --- endpoint-type groupings ---
    private val agents = setOf(EndpointTypeKey.CHARACTER, EndpointTypeKey.ORGANIZATION, EndpointTypeKey.CULTURE)
    /**
     * This uses `isNode`, so it holds the nine keys from CHARACTER through CONTINUITY and leaves
     * out VOLUME, CHAPTER and SCENE.
     */
    private val allNodes = EndpointTypeKey.entries.filter { it.isNode }.toSet()
    /**
     * Only REFERENCE uses this set, so REFERENCE is the only rule that lets a VOLUME key appear at
     * either end.
     */
    private val allKeys = EndpointTypeKey.entries.toSet()

    /**
     * Object properties initialize in textual order, so the grouping sets above must stay declared
     * before this list, or the rules would capture null. `associateBy` keeps the last entry when a
     * category repeats, so each category must appear once.
     */
    val rules: Map<EdgeCategory, Rule> = listOf(
        // CHARACTER/ORGANIZATION/CULTURE <-> themselves: alliance/rivalry/kinship. Symmetric pairs.
        Rule(
            category = EdgeCategory.BOND,
            allowedSources = agents,
            allowedTargets = agents,
            defaultDirected = false,
        ),
        // who belongs to whom: character/org -> org/culture.
        Rule(
            category = EdgeCategory.MEMBERSHIP,
            allowedSources = setOf(EndpointTypeKey.CHARACTER, EndpointTypeKey.ORGANIZATION),
            allowedTargets = setOf(EndpointTypeKey.ORGANIZATION, EndpointTypeKey.CULTURE),
        ),
        // spatial containment: any node -> any node; the hierarchy needs the cycle guard.
        Rule(
            category = EdgeCategory.CONTAINMENT,
            allowedSources = allNodes,
            allowedTargets = allNodes,
            cycleChecked = true,
        ),
        // ownership: character/org -> artifact/location.
        Rule(
            category = EdgeCategory.OWNERSHIP,
            allowedSources = setOf(EndpointTypeKey.CHARACTER, EndpointTypeKey.ORGANIZATION),
            allowedTargets = setOf(EndpointTypeKey.ARTIFACT, EndpointTypeKey.LOCATION),
        ),
        // placement: actor/object/event/culture -> location.
        Rule(
            category = EdgeCategory.PLACEMENT,
            allowedSources = setOf(EndpointTypeKey.CHARACTER, EndpointTypeKey.ARTIFACT, EndpointTypeKey.ORGANIZATION, EndpointTypeKey.EVENT, EndpointTypeKey.CULTURE),
            allowedTargets = setOf(EndpointTypeKey.LOCATION),
        ),
        // causation chain: event -> event. Direction matters.
        Rule(
            category = EdgeCategory.CAUSATION,
            allowedSources = setOf(EndpointTypeKey.EVENT),
            allowedTargets = setOf(EndpointTypeKey.EVENT),
        ),
        // participation: event -> who/what it involves.
        Rule(
            category = EdgeCategory.PARTICIPATION,
            allowedSources = setOf(EndpointTypeKey.EVENT),
            allowedTargets = setOf(EndpointTypeKey.CHARACTER, EndpointTypeKey.ORGANIZATION, EndpointTypeKey.ARTIFACT, EndpointTypeKey.LOCATION, EndpointTypeKey.CULTURE),
        ),
        // depiction: chapter/scene -> the world event it depicts.
        Rule(
            category = EdgeCategory.DEPICTION,
            allowedSources = setOf(EndpointTypeKey.CHAPTER, EndpointTypeKey.SCENE),
            allowedTargets = setOf(EndpointTypeKey.EVENT),
        ),
        // dramatization: arc -> the events it dramatizes.
        Rule(
            category = EdgeCategory.DRAMATIZATION,
            allowedSources = setOf(EndpointTypeKey.ARC),
            allowedTargets = setOf(EndpointTypeKey.EVENT),
        ),
        // fork: continuity -> the event it diverges at.
        Rule(
            category = EdgeCategory.FORK,
            allowedSources = setOf(EndpointTypeKey.CONTINUITY),
            allowedTargets = setOf(EndpointTypeKey.EVENT),
        ),
        // knowledge: character -> any node it knows about.
        Rule(
            category = EdgeCategory.KNOWLEDGE,
            allowedSources = setOf(EndpointTypeKey.CHARACTER),
            allowedTargets = allNodes,
        ),
        // reference: unconstrained escape valve; the label itself is required.
        Rule(
            category = EdgeCategory.REFERENCE,
            allowedSources = allKeys,
            allowedTargets = allKeys,
            labelRequired = true,
        ),
    ).associateBy { it.category }

    /** The rule for [category]; throws if the category has no rule. */
    fun rule(category: EdgeCategory): Rule = rules.getValue(category)

    /** True when a `(category, source, target)` triple is permitted by the closed matrix. */
    fun allows(category: EdgeCategory, source: EndpointTypeKey, target: EndpointTypeKey): Boolean {
        // An unmapped category throws here through `getValue` instead of returning false.
        val rule = rule(category)
        // Source and target are checked in fixed positions: PLACEMENT with EVENT -> LOCATION
        // passes, while LOCATION -> EVENT fails. BOND's two sets are equal, so swapping its ends
        // gives the same answer.
        return source in rule.allowedSources && target in rule.allowedTargets
    }
}
