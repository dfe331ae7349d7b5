/*
 * Serializable enum whose two constants are encoded by kotlinx.serialization as their names.
 */
package com.dratebex.telleny.contracts.user

import kotlinx.serialization.Serializable

@Serializable
enum class ProfileIncompleteReason { AGE_REQUIRED, UNDER_16 }
