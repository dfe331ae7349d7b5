/*
 * Serializable payload pairing a code string with a session context contract.
 */
package com.dratebex.telleny.contracts.auth

import kotlinx.serialization.Serializable

@Serializable
data class AppleServicesAuthRedeemRequest(
    val code: String,
    val sessionContext: SessionContextContract,
)
