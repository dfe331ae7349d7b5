/*
 * Lists the lifecycle stages of a tool call, serialized as lowercase names.
 */
package com.dratebex.telleny.contracts.chat.sse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AiToolCallPhase {
    @SerialName("started") STARTED,
    @SerialName("completed") COMPLETED,
    @SerialName("failed") FAILED
}
