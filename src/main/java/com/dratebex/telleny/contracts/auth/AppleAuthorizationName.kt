/*
 * Serializable name pair where either part may be missing and then defaults to null.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AppleAuthorizationName(
    val givenName: String? = null,
    val familyName: String? = null
)
