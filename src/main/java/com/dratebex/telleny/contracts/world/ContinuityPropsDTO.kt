/*
 * Serializable holder of an optional continuity kind and iteration, both defaulting to null when
 * absent.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
data class ContinuityPropsDTO(
    val kind: ContinuityKind? = null,
    val iteration: Int? = null
)
