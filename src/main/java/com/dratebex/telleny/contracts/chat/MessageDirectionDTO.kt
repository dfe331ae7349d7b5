/*
 * Serializable enum telling whether a message is a request or a response.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class MessageDirectionDTO {
    REQUEST,
    RESPONSE
}
