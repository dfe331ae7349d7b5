/*
 * Pairs a ToolOperation with an integer count for that operation.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

data class ToolOperationCount(
    val operation: ToolOperation,
    val count: Int
)
