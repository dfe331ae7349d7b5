/*
 * Serializable cover image formats; SerialName puts lowercase names such as jpeg on the wire.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CoverFormat {
    @SerialName("jpeg")
    JPEG,

    @SerialName("webp")
    WEBP,
}
