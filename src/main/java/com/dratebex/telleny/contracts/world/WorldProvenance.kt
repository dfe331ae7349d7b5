/*
 * Serializable enum of three origins; kotlinx encodes it by constant name, so renaming a constant
 * changes stored data.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class WorldProvenance {
    USER,
    CHAT_AGENT,
    STORY_AGENT,
}
