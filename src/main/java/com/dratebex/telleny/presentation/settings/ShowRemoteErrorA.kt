/*
 * Wraps a remote data error's UI text in a ShowError settings effect.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal fun showRemoteErrorA(error: DataError.Remote): SettingsEffect =
    SettingsEffect.ShowError(error.toUiText())
