/*
 * Serializable two-constant enum; kotlinx encodes each constant by its name by default.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
enum class StoryCanvasDecisionTypeDTO {
    APPROVE,
    REJECT
}
