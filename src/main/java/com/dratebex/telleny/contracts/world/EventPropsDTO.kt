package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * Optional props carried by an `Event` node.
 *
 * Every field is nullable and optional, so events without it still decode.
 */
@Serializable
data class EventPropsDTO(
    /** The event's in-world time, if known. */
    val inWorldTime: String? = null,
)
