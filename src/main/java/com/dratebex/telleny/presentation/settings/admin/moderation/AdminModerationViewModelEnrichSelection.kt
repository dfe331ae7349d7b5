/*
 * Loads extra preview details for a selected queue item according to its target type. It publishes
 * them only if that item is still selected when loading ends.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import kotlinx.coroutines.flow.update

private suspend fun AdminModerationViewModel.enrichSelection(item: ModerationQueueItemDTO, base: ModerationPreview) {
    val enriched = when (item.targetType) {
        ReportTargetType.PUBLICATION -> publicationPreview(item, base)
        ReportTargetType.PROFILE -> profilePreview(item, base)
        // Comments get no extra lookup, so the base preview is shown as it came.
        ReportTargetType.COMMENT -> base
    }
    _state.update { current ->
        // Ignore the result if the selection changed while loading
        if (current.selectedId == item.id) {
            current.copy(
                preview = enriched.copy(isLoading = false),
            )
        } else {
            current
        }
    }
}
