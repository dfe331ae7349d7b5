/*
 * Produces a fixed demo world for the tour: four nodes and one bond edge, whose text comes from
 * the script copy and the user's per-step choices. The ids "tour-mara" and "tour-wren" appear in
 * both nodes and edge endpoints, so the edge joins the nodes only if they stay in step. Every
 * record shares storyId "tour-story" and CHAT_AGENT provenance.
 */
package com.dratebex.telleny.presentation.tutorial.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryEdgeDTO
import com.dratebex.telleny.contracts.world.StoryNodeDTO
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.world.WorldEndpointKind
import com.dratebex.telleny.contracts.world.WorldEndpointRefDTO
import com.dratebex.telleny.contracts.world.WorldProvenance
import com.dratebex.telleny.presentation.tutorial.TourStep
import com.dratebex.telleny.presentation.tutorial.script.TourChoice
import com.dratebex.telleny.presentation.tutorial.script.TourScriptCopy
import kotlin.time.Instant

/** Builds the synthetic world nodes and edges for the tour. */
object TourWorldSeed {
    /**
     * Fixed strength for the single bond edge. It is not derived from any choice.
     */
    private const val BOND_INTENSITY = 7

    /**
     * Returns Mara, Wren, the lighthouse and the logbook in that order. Wren's summary is the only
     * one that never depends on a choice.
     */
    fun nodes(
        copy: TourScriptCopy,
        choices: Map<TourStep, TourChoice>,
        nowMillis: Long,
    ): List<StoryNodeDTO> {
        // Instant.toString renders ISO-8601 UTC text, used for both createdAt and updatedAt on
        // every node.
        val now = Instant.fromEpochMilliseconds(nowMillis).toString()
        // Steps missing from choices fall back to TourChoice.A, so an empty map yields the all-A
        // world.
        fun choiceFor(step: TourStep) = choices[step] ?: TourChoice.A
        fun node(id: String, type: StoryNodeType, name: String, summary: String) = StoryNodeDTO(
            id = id,
            storyId = "tour-story",
            nodeType = type,
            name = name,
            summary = summary,
            provenance = WorldProvenance.CHAT_AGENT,
            createdAt = now,
            updatedAt = now,
        )

        // Each choice-dependent node takes the detail of the option picked for its own step, for
        // example the Place choice selects the lighthouse summary.
        return listOf(
            node(
                "tour-mara",
                StoryNodeType.CHARACTER,
                copy.maraName,
                copy.character.option(choiceFor(TourStep.Character)).detail,
            ),
            node(
                "tour-wren",
                StoryNodeType.CHARACTER,
                copy.wrenName,
                copy.wrenSummary,
            ),
            node(
                "tour-lighthouse",
                StoryNodeType.LOCATION,
                copy.placeName,
                copy.place.option(choiceFor(TourStep.Place)).detail,
            ),
            node(
                "tour-logbook",
                StoryNodeType.ARTIFACT,
                copy.artifactName,
                copy.artifact.option(choiceFor(TourStep.Artifact)).detail,
            ),
        )
    }

    /**
     * Returns one edge from Mara to Wren. The endpoint ids, node types and labels repeat the
     * values used in nodes().
     */
    fun edges(
        copy: TourScriptCopy,
        choices: Map<TourStep, TourChoice>,
        nowMillis: Long,
    ): List<StoryEdgeDTO> {
        // Computed independently of nodes(), so callers must pass the same nowMillis to both
        // functions to get matching timestamps.
        val now = Instant.fromEpochMilliseconds(nowMillis).toString()
        // The relation text comes from copy.bondLabel for the Bond step's choice, defaulting to A
        // like the node details.
        return listOf(
            StoryEdgeDTO(
                id = "tour-edge-bond",
                storyId = "tour-story",
                source = WorldEndpointRefDTO(
                    kind = WorldEndpointKind.NODE,
                    id = "tour-mara",
                    nodeType = StoryNodeType.CHARACTER,
                    name = copy.maraName,
                ),
                target = WorldEndpointRefDTO(
                    kind = WorldEndpointKind.NODE,
                    id = "tour-wren",
                    nodeType = StoryNodeType.CHARACTER,
                    name = copy.wrenName,
                ),
                category = EdgeCategory.BOND,
                label = copy.bondLabel(choices[TourStep.Bond] ?: TourChoice.A),
                directed = false,
                intensity = BOND_INTENSITY,
                provenance = WorldProvenance.CHAT_AGENT,
                createdAt = now,
                updatedAt = now,
            ),
        )
    }
}
