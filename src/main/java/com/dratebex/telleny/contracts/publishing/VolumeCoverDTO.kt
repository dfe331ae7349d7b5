/*
 * Serializable cover description holding image variants plus dominant color and blur hash strings.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class VolumeCoverDTO(
    val variants: List<CoverVariantDTO>,
    val dominantColor: String,
    val blurHash: String
)
