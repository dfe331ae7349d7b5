/*
 * Lists the two sign-in providers, Google and Apple, that an auth service container can be.
 */
package com.dratebex.telleny.feature.auth.domain.service

enum class AuthServiceContainerType {
    GOOGLE,
    APPLE,
}
