/*
 * Serializable two-value enum encoded by constant name, so renaming a constant changes the
 * serialized form.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
enum class StoryCanvasDecisionModeDTO {
    PARTIAL,
    ALL_PENDING,
}
