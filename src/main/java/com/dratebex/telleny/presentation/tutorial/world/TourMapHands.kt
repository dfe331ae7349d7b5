/*
 * Plays the tour's scripted map steps by calling the world view model, one beat per call to doFor.
 * Beats without a case here do nothing. The connect beat starts a connection from Mara when none
 * is in progress and drops it on the logbook. The describe beat reads the edge composer from the
 * view model state and returns quietly when no composer, graph node or fitting category is found.
 * Placement and moving read persisted positions and add fixed offsets.
 */
package com.dratebex.telleny.presentation.tutorial.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.EdgeCategoryMatrix
import com.dratebex.telleny.contracts.world.EndpointTypeKey
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldViewModel
import com.dratebex.telleny.presentation.tutorial.TourBeat

/**
 * The tour's map hands, performing each node-action beat through the world view model.
 */
class TourMapHands(
    private val world: WorldViewModel,
    private val placedName: String,
) {

    suspend fun doFor(beat: TourBeat) {
        when (beat) {
            TourBeat.SelectMara -> world.selectNode("tour-mara")
            TourBeat.OpenMenu -> world.openQuickActions("tour-mara")
            TourBeat.Connect -> {
                // Only starts a connection when none is in progress, so a repeated beat doesn't
                // restart it; the drop on the logbook then completes whichever connection is open.
                if (world.state.value.connectFromId == null) world.startConnect("tour-mara")
                world.onConnectDrop("tour-logbook")
            }
            TourBeat.DescribeConnection -> connectAsTheComposerAllows()
            TourBeat.PlaceByHand -> {
                // Opens the create menu beside the lighthouse, or beside Mara when it has no position.
                val positions = world.persistedPositions()
                // Falls back to the origin when neither node has a saved position; for example, a
                // lighthouse at (100, 50) opens the menu at (360, 210).
                val anchor = positions["tour-lighthouse"] ?: positions["tour-mara"] ?: (0f to 0f)
                world.openCreateAt(
                    x = anchor.first + PLACE_OFFSET_X,
                    y = anchor.second + PLACE_OFFSET_Y,
                )
            }
            TourBeat.NamePlaced -> world.createEntityAt(
                type = StoryNodeType.LOCATION,
                name = placedName,
                summary = null,
            )
            TourBeat.Move -> {
                // Moves one node by a known amount.
                val here = world.persistedPositions()["tour-wren"] ?: (0f to 0f)
                world.persistPosition(
                    nodeId = "tour-wren",
                    x = here.first + MOVE_OFFSET,
                    y = here.second + MOVE_OFFSET,
                )
                world.refresh()
            }
            else -> Unit
        }
    }

    /**
     * Confirms the composer's pending connection with the first category that needs no label,
     * preferring ownership.
     */
    private fun connectAsTheComposerAllows() {
        val ui = world.state.value
        val composer = ui.edgeComposer ?: return
        val nodes = ui.graph?.nodes.orEmpty()
        val source = nodes.firstOrNull { it.ref.id == composer.sourceId } ?: return
        val target = nodes.firstOrNull { it.ref.id == composer.targetId } ?: return
        // valueOf throws when a node type name has no EndpointTypeKey entry of the same name, so
        // the two enums must share names.
        val from = EndpointTypeKey.valueOf(source.ref.type.name)
        val to = EndpointTypeKey.valueOf(target.ref.type.name)
        // Only what needs no written label, since the tour never writes one.
        val allowed = EdgeCategory.entries.filter {
            EdgeCategoryMatrix.allows(it, from, to) && !EdgeCategoryMatrix.rule(it).labelRequired
        }
        // Ownership wins whenever it is allowed; otherwise the first allowed entry in declaration
        // order is used, and nothing is submitted when the list is empty.
        val category = allowed.firstOrNull { it == EdgeCategory.OWNERSHIP } ?: allowed.firstOrNull() ?: return

        world.submitEdge(
            sourceId = composer.sourceId,
            targetId = composer.targetId,
            category = category,
            label = null,
            intensity = null,
            secret = false,
        )
    }

    private companion object {
        const val PLACE_OFFSET_X = 260f
        const val PLACE_OFFSET_Y = 160f
        const val MOVE_OFFSET = 120f
    }
}
