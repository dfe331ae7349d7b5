/*
 * Serializable enum listing the kinds of chat context reference; currently only WORLD_ENTITY.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class ChatContextRefKindDTO {
    WORLD_ENTITY
}
