/*
 * Looks up the 'kind' of each continuity fact with one detail call per id and merges the results
 * into state.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

/**
 * Fetches each continuity fact's detail and merges its core 'kind' property
 * into the state. Ids whose detail call fails or that have no 'kind' are skipped.
 */
internal suspend fun WorldViewModel.loadContinuityKinds(continuityIds: List<String>, storyId: String) {
    val found = continuityIds.mapNotNull { id ->
        val detail = (gateway.getStoryEntityDetail(storyId, "CONTINUITY", id) as? Result.OnSuccess)
            ?.data ?: return@mapNotNull null
        // For ids A and B where only A has a core 'kind', the map holds just A.
        id to (detail.properties?.firstOrNull { it.section == "core" && it.key == "kind" }?.value
            ?: return@mapNotNull null)
    }.toMap()
    if (found.isEmpty()) return
    // Map addition replaces older kinds for the same id and keeps all other entries.
    _state.update { s -> s.copy(continuityKinds = s.continuityKinds + found) }
}
