/*
 * Serializable set of outcomes a readiness check can report.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReadinessCheckStatus {
    PASS,
    FAIL,
    COMING_SOON,
}
