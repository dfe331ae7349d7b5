/*
 * Enum of six tool event phases, including request, response, unknown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolEventPhase {
    STARTED,
    COMPLETED,
    FAILED,
    REQUEST,
    RESPONSE,
    UNKNOWN
}
