package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.EdgeCategory
import com.dratebex.telleny.contracts.world.StoryNodeType

/** The node types and edge categories a lens preset keeps. */
data class WorldLensPreset(
    val nodeTypes: Set<StoryNodeType>,
    val edgeCategories: Set<EdgeCategory>,
)
