/*
 * Names the serializable states of an AI context, encoded by entry name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class AiContextStateDTO {
    UNINITIALIZED,
    READY,
    CLEARED,
    COMPACTED
}
