/*
 * Serializable set of reasons a handle can be reported as unavailable.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
enum class UsernameUnavailableReason {
    TAKEN,
    RESERVED,
    INVALID,
    HELD,
    COOLDOWN,
}
