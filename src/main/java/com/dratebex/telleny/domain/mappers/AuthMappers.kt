/*
 * Converts a signed-in Google account into the auth service's user type, copying tokens, email,
 * name, picture URL and server auth code unchanged.
 */
package com.dratebex.telleny.domain.mappers

import com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser
import com.mmk.kmpauth.google.GoogleUser

fun GoogleUser.toAuthUser(): com.dratebex.telleny.feature.auth.domain.service.AuthServiceUser {
    return AuthServiceUser(
        idToken = idToken,
        accessToken = accessToken,
        email = email,
        displayName = displayName,
        profilePicUrl = profilePicUrl,
        serverAuthCode = serverAuthCode
    )
}
