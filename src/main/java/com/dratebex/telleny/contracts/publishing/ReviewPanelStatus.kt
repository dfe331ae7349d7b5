/*
 * Serializable review panel status with one value, the ReviewPanelCapability default.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReviewPanelStatus {
    COMING_SOON
}
