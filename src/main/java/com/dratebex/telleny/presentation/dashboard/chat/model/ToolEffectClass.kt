/*
 * Enum of four effect values: wrote, removed, read, unknown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolEffectClass {
    WROTE,
    REMOVED,
    READ,
    UNKNOWN
}
