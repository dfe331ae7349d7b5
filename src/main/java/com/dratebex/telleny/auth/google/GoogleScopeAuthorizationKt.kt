/*
 * Adds an optional Google access token to a signed-in user by requesting only the scopes beyond
 * the identity ones through the supplied authorize function. Failures other than cancellation
 * leave the user without a token rather than failing sign-in.
 */
@file:JvmName("GoogleScopeAuthorizationKt")

package com.dratebex.telleny.auth.google

import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import java.util.concurrent.CancellationException

internal suspend fun withOptionalGoogleAuthorization(
    user: AuthServiceUser?,
    requestedScopes: List<String>,
    authorize: suspend (AuthServiceUser, List<String>) -> GoogleScopeAuthorization,
): AuthServiceUser? {
    if (user == null) return null
    // Identity scopes are granted by sign-in itself; only the rest needs extra authorization.
    val extraScopes = requestedScopes
        .distinct()
        .filterNot { it in GoogleAuthScopes.identity || it == "openid" }

    // Cancellation is rethrown so coroutine cancellation still propagates.
    val authorization = try {
        if (extraScopes.isEmpty()) null else authorize(user, extraScopes)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    // For example, extra scopes [birthday] with granted scopes [email] give a null token.
    val token = authorization?.accessToken?.takeIf { accessToken ->
        !accessToken.isBlank() &&
            authorization.grantedScopes.containsAll(extraScopes)
    }

    return user.copy(accessToken = token)
}
