/*
 * Builds world tag requests either from a free-text prompt or from one story graph node, which
 * `toTagTarget` turns into a `WorldTagTarget`. The default type label lowercases the enum name and
 * replaces underscores with spaces: `PLOT_POINT` becomes "plot point" before `worldLabelCase` is
 * applied.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryGraphNodeDTO

/**
 * Request to tag story entities into the world: either a free-text [prompt] or a set
 * of concrete [targets].
 */
data class WorldTagRequest(
    val targets: List<WorldTagTarget> = emptyList(),
    val prompt: String? = null
) {
    companion object {
        fun ofPrompt(prompt: String): WorldTagRequest = WorldTagRequest(prompt = prompt)
        /**
         * A node with a blank id yields no target, so the request then has empty targets and a
         * null prompt.
         */
        fun ofNode(
            node: StoryGraphNodeDTO,
            typeLabel: String = node.ref.type.name.lowercase().replace('_', ' ').worldLabelCase(),
            note: String? = null
        ): WorldTagRequest = WorldTagRequest(listOfNotNull(node.toTagTarget(typeLabel = typeLabel, note = note)))
    }
}

internal fun StoryGraphNodeDTO.toTagTarget(
    typeLabel: String = ref.type.name.lowercase().replace('_', ' ').worldLabelCase(),
    note: String? = null
): WorldTagTarget? {
    val id = ref.id.ifBlank { return null }
    // The label falls back to `typeLabel` when the node name is null or blank, and a blank note or
    // summary becomes null.
    return WorldTagTarget(
        entityType = ref.type.name,
        entityId = id,
        label = ref.name?.takeIf { it.isNotBlank() } ?: typeLabel,
        note = note?.takeIf { it.isNotBlank() },
        summary = summary?.takeIf { it.isNotBlank() }
    )
}
