/*
 * Describes one saved draft version for display. Every field is nullable, so readers must handle
 * missing values.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
data class DraftVersionRow(
    val id: String?,
    val savedAtEpochMillis: Long?,
    val wordCount: Int?,
    val source: String?,
    val excerpt: String?,
)
