package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ModerationAction
import com.dratebex.telleny.contracts.publishing.ModerationQueueItemDTO
import com.dratebex.telleny.domain.error_handler.DataError

/** A moderation write that failed. */
data class ModerationFailure(
    val item: ModerationQueueItemDTO,
    val action: ModerationAction,
    val reason: String,
    val error: DataError.Remote,
)
