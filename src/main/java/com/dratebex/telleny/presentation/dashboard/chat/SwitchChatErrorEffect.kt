/*
 * Turns a remote error from switching chats into a ShowError effect with UI text.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal fun switchChatErrorEffect(error: DataError.Remote): ChatEffect.ShowError =
    ChatEffect.ShowError(message = error.toUiText())
