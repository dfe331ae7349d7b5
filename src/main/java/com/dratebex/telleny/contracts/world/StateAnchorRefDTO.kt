/*
 * Serializable anchor reference by kind and id; the label is optional and defaults to null.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class StateAnchorRefDTO(
    val kind: StateAnchorKind,
    val id: String,
    val label: String? = null,
)
