/*
 * Returns the message rows with an optional notice added last; a null notice leaves rows
 * unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

internal class MessageSnapshotsAppender  {
    suspend operator fun invoke(
        rows: List<MessageUiModel>,
        notice: MessageUiModel?,
    ): List<MessageUiModel> = if (notice == null) rows else rows + notice
}
