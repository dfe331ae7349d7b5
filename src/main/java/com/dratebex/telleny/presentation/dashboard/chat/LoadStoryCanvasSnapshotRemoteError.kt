/*
 * Turns any remote error while loading the canvas snapshot into a null effect.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal class LoadStoryCanvasSnapshotRemoteError  {
    suspend operator fun invoke(
        error: DataError.Remote,
    ): ChatEffect? {
        return null
    }
}
