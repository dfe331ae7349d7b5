/*
 * Models an Apple callback result as either an authorization code or an error string.
 */
package com.dratebex.telleny.auth.apple

private const val APPLE_SERVICES_SCHEME = "telleny"
private const val APPLE_SERVICES_HOST = "auth"
private const val APPLE_SERVICES_PATH = "/apple/callback"

sealed interface AppleServicesDeepLink {
    data class Code(val code: String) : AppleServicesDeepLink
    data class Error(val error: String) : AppleServicesDeepLink
}
