/*
 * Serializable change at a path, where from and to default to null when omitted.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StateFieldChangeDTO(
    val path: String,
    val from: String? = null,
    val to: String? = null,
)
