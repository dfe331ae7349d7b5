/*
 * Serializable maturity ratings; each constant is encoded and decoded as the lowercase string in
 * its SerialName.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentMaturity {
    @SerialName("general") GENERAL,
    @SerialName("teen") TEEN,
    @SerialName("mature") MATURE
}
