/*
 * Three-value enum for request, response or unknown message direction.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolMessageDirection {
    REQUEST,
    RESPONSE,
    UNKNOWN
}
