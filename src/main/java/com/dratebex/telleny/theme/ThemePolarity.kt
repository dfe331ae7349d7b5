/*
 * Turns a stored theme setting into a dark-mode decision, keeping an unset theme (null) distinct
 * from light (false).
 */
package com.dratebex.telleny.theme

import com.dratebex.telleny.contracts.user.UserSettingsContract

/**
 * Resolves whether the UI should be dark for the given theme setting.
 *
 * Returns null when no theme is set. Dark and light themes force the polarity,
 * and any other theme follows [systemIsDark].
 */
fun resolveIsDark(uiTheme: String?, systemIsDark: Boolean): Boolean? {
    if (uiTheme == null) {
        return null
    }
    // Matching runs on the normalized value rather than the raw string.
    return when (UserSettingsContract.UiTheme.normalizeOrDefault(uiTheme)) {
        "dark" -> true
        "light" -> false
        else -> systemIsDark
    }
}
