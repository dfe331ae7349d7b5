/*
 * Builds a ShowError settings effect from a remote error, converted to UI text.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.presentation.util.toUiText

internal fun showRemoteErrorB(error: DataError.Remote): SettingsEffect =
    SettingsEffect.ShowError(error.toUiText())
