/*
 * Turns a remote error from cancelling a streaming run into a ShowError effect carrying the
 * error's UI text.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal class CancelStreamingRunFailureEffect {
    suspend operator fun invoke(error: DataError.Remote): ChatEffect {
        return ChatEffect.ShowError(error.toUiText())
    }
}
