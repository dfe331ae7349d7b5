/*
 * Display model of one changed path, with nullable before and after values.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
data class StateDeltaUi(
    val path: String,
    val from: String?,
    val to: String?
)
