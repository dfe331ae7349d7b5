package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO

/** One chronology lane as placed by the layout. */
data class WorldChronologyLane(
    val key: String,
    /** the lane's order */
    val index: Int,
    val y: Float,
    /** the continuity node the lane carries, if any */
    val continuity: StoryGraphNodeDTO?,
)
