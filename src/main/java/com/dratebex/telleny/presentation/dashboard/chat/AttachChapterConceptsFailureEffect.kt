/*
 * Maps a concept attachment error to a chat effect; always yields null.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal class AttachChapterConceptsFailureEffect {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(error: DataError.Remote): ChatEffect? = null
}
