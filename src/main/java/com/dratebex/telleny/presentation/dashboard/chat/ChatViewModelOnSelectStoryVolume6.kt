/*
 * Handles a remote data error by returning a nullable chat effect, so callers must accept null.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal class ChatViewModelOnSelectStoryVolume6 {
    // Errors are swallowed: no effect is emitted.
    suspend fun invoke(remote: DataError.Remote): ChatEffect? = null
}
