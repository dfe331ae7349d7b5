/*
 * Serializable enum of continuity kinds, encoded by default as each constant's declared name.
 */
package com.dratebex.telleny.contracts.world

import kotlinx.serialization.Serializable

@Serializable
enum class ContinuityKind {
    MAINLINE_ALT,
    LOOP,
    BRANCH,
    DREAM,
    SIMULATION,
    NESTED_STORY
}
