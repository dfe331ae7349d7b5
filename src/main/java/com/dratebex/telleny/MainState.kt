/*
 * An immutable state snapshot that starts logged out, with the auth check still pending, the
 * system locale and no tour offer.
 */
package com.dratebex.telleny

data class MainState(
    val isLoggedIn: Boolean = false,
    val isCheckingAuth: Boolean = true,
    val uiTheme: String? = null,
    val uiLocale: String = "system",
    val reduceMotion: Boolean = false,
    val offerTour: Boolean = false,
)
