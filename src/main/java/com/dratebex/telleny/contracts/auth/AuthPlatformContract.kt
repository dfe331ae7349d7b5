/*
 * Serializable closed set of platform values, which kotlinx encodes by constant name.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class AuthPlatformContract {
    ANDROID,
    IOS,
    DESKTOP,
    WEB,
    UNKNOWN,
}
