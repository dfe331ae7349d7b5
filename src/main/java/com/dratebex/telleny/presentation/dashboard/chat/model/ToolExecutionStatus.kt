/*
 * Enum of execution states: in progress, success, error, unknown.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolExecutionStatus {
    IN_PROGRESS,
    SUCCESS,
    ERROR,
    UNKNOWN
}
