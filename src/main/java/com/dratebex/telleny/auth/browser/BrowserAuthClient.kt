/*
 * Maps browser sign-in outcomes to an AuthServiceUser with an empty id and a localized error
 * message, or to null when the user cancelled. Throwable failures become a rate-limit message or
 * fall back to the generic ERROR status.
 */
package com.dratebex.telleny.auth.browser

import com.dratebex.telleny.contracts.auth.BrowserAuthCopy
import com.dratebex.telleny.contracts.auth.BrowserAuthStatus
import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser

/**
 * Blocked shows only its title; other statuses append an in-app retry hint.
 */
internal fun failure(status: BrowserAuthStatus, locale: String, web: Boolean): AuthServiceUser? = when (status) {
    BrowserAuthStatus.CANCELLED -> null
    BrowserAuthStatus.BLOCKED -> AuthServiceUser(
        idToken = "",
        signInError = BrowserAuthCopy.title(status, locale),
    )
    else -> AuthServiceUser(
        idToken = "",
        signInError = "${BrowserAuthCopy.title(status, locale)}. ${BrowserAuthCopy.inAppRetry(locale)}",
    )
}

internal fun failure(error: Throwable, locale: String, web: Boolean): AuthServiceUser? = when (error) {
    is BrowserAuthRateLimited -> AuthServiceUser(
        idToken = "",
        signInError = BrowserAuthCopy.rateLimited(locale),
    )
    else -> failure(BrowserAuthStatus.ERROR, locale, web)
}
