/*
 * Serializable set of tool operation kinds, each written on the wire as its lowercase SerialName
 * rather than the constant name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatToolOperationDTO {
    @SerialName("create") CREATE,
    @SerialName("update") UPDATE,
    @SerialName("upsert") UPSERT,
    @SerialName("delete") DELETE,
    @SerialName("get") GET,
    @SerialName("list") LIST,
    /**
     * UNKNOWN is matched only by the literal string "unknown"; other unrecognized names fail to
     * decode.
     */
    @SerialName("unknown") UNKNOWN,
}
