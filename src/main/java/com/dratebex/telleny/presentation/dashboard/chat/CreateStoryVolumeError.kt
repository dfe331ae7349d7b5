/*
 * Always returns null for any remote error, so no chat effect is given.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError

internal fun createStoryVolumeError(error: DataError.Remote): ChatEffect? = null
