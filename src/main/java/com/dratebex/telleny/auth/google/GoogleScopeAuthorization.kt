/*
 * Result of an extra-scope request: optional token and the scopes actually granted.
 */
package com.dratebex.telleny.auth.google

internal data class GoogleScopeAuthorization(
    val accessToken: String?,
    val grantedScopes: List<String>,
)
