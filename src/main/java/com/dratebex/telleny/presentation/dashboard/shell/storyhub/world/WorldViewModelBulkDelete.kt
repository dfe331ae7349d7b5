/*
 * Deletes each selected node through the gateway one by one, then clears the selection and
 * refreshes once after all deletes.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.contracts.world.StoryGraphResponseDTO

/** Batch delete: same entity delete the single node path uses, per selected id. */
internal suspend fun WorldViewModel.deleteSelectedEntities(selection: Set<String>, graph: StoryGraphResponseDTO, storyId: String) {
    selection.forEach { id ->
        val type = graph.nodes.firstOrNull { it.ref.id == id }?.ref?.type ?: return@forEach
        gateway.deleteStoryEntity(storyId, type.name, id)
    }
    clearSelection()
    refresh(false)
}
