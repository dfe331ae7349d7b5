/*
 * Carries one readiness check's code and status, with details defaulting when absent from input.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class ReadinessCheckDTO(
    val code: ReadinessCheckCode,
    val status: ReadinessCheckStatus,
    val details: ReadinessCheckDetailsDTO = ReadinessCheckDetailsDTO(),
)
