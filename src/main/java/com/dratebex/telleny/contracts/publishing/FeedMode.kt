/*
 * Serializable feed-mode enum; each @SerialName equals its wireValue, so encoded JSON matches the
 * exposed string.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FeedMode(public val wireValue: String) {
    @SerialName("for_you") FOR_YOU("for_you"),
    @SerialName("latest") LATEST("latest"),
    @SerialName("popular") POPULAR("popular");
}
