/*
 * Serializable holder for optional character traits; every field defaults to null, so input
 * missing any key still decodes.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class CharacterPropsDTO(
    val goal: String? = null,
    val motivation: String? = null,
    val flaw: String? = null,
    val voice: String? = null,
    val arcRole: CharacterArcRole? = null,
)
