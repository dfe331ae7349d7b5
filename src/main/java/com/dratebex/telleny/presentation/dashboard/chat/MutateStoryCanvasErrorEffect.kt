package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.presentation.util.toUiText

/**
 * Maps a remote error from a Story Canvas mutation into a [ChatEffect.ShowError]
 * carrying its UI text.
 */
public fun ChatViewModel.mutateStoryCanvasErrorEffect(
    error: com.dratebex.telleny.domain.error_handler.DataError.Remote
): ChatEffect = ChatEffect.ShowError(error.toUiText())
