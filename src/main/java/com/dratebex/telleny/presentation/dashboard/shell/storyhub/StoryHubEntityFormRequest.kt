/*
 * Submits a story entity form to the backend gateway, choosing create or update by form mode. The
 * same JSON payload is wrapped in the matching request DTO, and both paths return the gateway's
 * mutation response or a remote error.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub

import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityCreateRequestDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityMutationResponseDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryEntityUpdateRequestDTO
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.chat.backend.DashboardBackendGateway
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.state.StoryHubEntityFormMode
import kotlinx.serialization.json.JsonObject

internal suspend fun sendEntityFormRequest(
    mode: StoryHubEntityFormMode,
    gateway: DashboardBackendGateway,
    storyId: String,
    entityType: String,
    payload: JsonObject,
    entityId: String?,
): Result<DashboardStoryEntityMutationResponseDTO, DataError.Remote> = when (mode) {
    // Create ignores entityId even when it is non-null, so the backend assigns the new entity's
    // identity.
    StoryHubEntityFormMode.CREATE -> gateway.createStoryEntity(
        storyId = storyId,
        entityType = entityType,
        request = DashboardStoryEntityCreateRequestDTO(fields = payload),
    )

    StoryHubEntityFormMode.EDIT -> {
        // A null entityId in edit mode makes checkNotNull throw IllegalStateException instead of
        // returning a Result error, so callers must supply the ID.
        val targetEntityId = checkNotNull(entityId) { "Missing entity ID for edit" }
        gateway.updateStoryEntity(
            storyId = storyId,
            entityType = entityType,
            entityId = targetEntityId,
            request = DashboardStoryEntityUpdateRequestDTO(fields = payload),
        )
    }
}
