/*
 * Serializable volume status, encoded as lowercase strings instead of the Kotlin constant names.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VolumeCompletionStatus {
    @SerialName("ongoing") ONGOING,
    @SerialName("complete") COMPLETE
}
