/*
 * Maps any remote error while loading story structure to a null effect.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal class LoadStoryStructureRemoteError  {
    suspend operator fun invoke(
        error: DataError.Remote,
    ): ChatEffect? = null
}
