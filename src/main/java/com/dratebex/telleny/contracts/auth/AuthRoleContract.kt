/*
 * Serializable closed set of three roles, each encoded by its constant name.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
enum class AuthRoleContract {
    OWNER,
    ADMIN,
    USER,
}
