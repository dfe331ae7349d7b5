/*
 * Two-value enum that tells STREAM events apart from PERSISTED ones.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolEventSource {
    STREAM,
    PERSISTED
}
