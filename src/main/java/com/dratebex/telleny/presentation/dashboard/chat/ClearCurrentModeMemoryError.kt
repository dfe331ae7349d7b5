/*
 * Turns a remote data error into a ShowError chat effect carrying its UI text.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal fun clearCurrentModeMemoryError(error: DataError.Remote): ChatEffect = ChatEffect.ShowError(error.toUiText())
