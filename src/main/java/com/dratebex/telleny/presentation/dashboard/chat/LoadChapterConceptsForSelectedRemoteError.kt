/*
 * Maps any remote error from loading chapter concepts to a null ChatEffect.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal class LoadChapterConceptsForSelectedRemoteError() {
    suspend operator fun invoke(
        error: DataError.Remote,
    ): ChatEffect? {
        return null
    }
}
