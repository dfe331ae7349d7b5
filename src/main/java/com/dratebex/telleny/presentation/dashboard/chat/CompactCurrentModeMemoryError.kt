/*
 * Maps a remote data error to a ShowError chat effect holding the error's UI text.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal fun compactCurrentModeMemoryError(error: DataError.Remote): ChatEffect = ChatEffect.ShowError(error.toUiText())
