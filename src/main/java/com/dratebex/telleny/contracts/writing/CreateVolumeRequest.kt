/*
 * Serializable payload for creating a volume; every field is optional and defaults to null.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
data class CreateVolumeRequest(
    val volumeNumber: Int? = null,
    val title: String? = null,
    val summary: String? = null
)
