/*
 * Serializable decision payload: an approve flag plus a free-text reason.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class CoverDecisionRequest(
    val approve: Boolean,
    val reason: String,
)
