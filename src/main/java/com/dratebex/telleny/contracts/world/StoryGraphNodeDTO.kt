/*
 * Holds one story graph node as a serializable value: a required reference plus optional text
 * fields, a status, a secret flag and counters.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills any missing field with the default shown, so only ref
 * must be present in the input.
 */
@Serializable
data class StoryGraphNodeDTO(
    val ref: NodeRefDTO,
    val summary: String? = null,
    val status: NodeStatus = NodeStatus.CANON,
    val secret: Boolean = false,
    val continuityId: String? = null,
    val degree: Int = 0,
    val presentation: String? = null,
    val cover: String? = null,
    val updatedAt: String? = null,
    val usage: Int = 0,
)
