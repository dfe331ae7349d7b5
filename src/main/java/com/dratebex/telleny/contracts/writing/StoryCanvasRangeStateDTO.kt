/*
 * Serializable four-constant enum; constants encode by name, so renaming one changes the encoded
 * value.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
enum class StoryCanvasRangeStateDTO {
    PENDING,
    JUST_APPROVED,
    JUST_REJECTED,
    NEUTRAL
}
