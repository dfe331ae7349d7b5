/*
 * Serializable description of one cover image rendition, with its size and encoding format.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
data class CoverVariantDTO(
    val url: String,
    val width: Int,
    val height: Int,
    val format: CoverFormat,
)
