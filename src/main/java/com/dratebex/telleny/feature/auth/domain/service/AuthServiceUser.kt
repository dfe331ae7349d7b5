/*
 * Holds what a provider sign-in yields: the required ID token, plus optional tokens, profile
 * details, an error message and AuthInfo; only displayName defaults to empty text.
 */
package com.dratebex.telleny.feature.auth.domain.service

import com.dratebex.telleny.feature.auth.domain.AuthInfo

data class AuthServiceUser(
    val idToken: String,
    val accessToken: String? = null,
    val email: String? = null,
    val displayName: String = "",
    val profilePicUrl: String? = null,
    val serverAuthCode: String? = null,
    val signInError: String? = null,
    val authInfo: AuthInfo? = null,
    val givenName: String? = null,
    val familyName: String? = null,
)
