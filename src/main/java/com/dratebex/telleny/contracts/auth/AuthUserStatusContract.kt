/*
 * Serializable user account states, encoded by constant name.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class AuthUserStatusContract {
    PENDING_EMAIL_VERIFICATION,
    ACTIVE,
    DISABLED,
}
