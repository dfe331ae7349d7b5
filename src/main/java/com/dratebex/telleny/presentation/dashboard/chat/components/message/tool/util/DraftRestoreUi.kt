/*
 * Carries the display values for one draft restore. Only changed is required, and @Immutable lets
 * Compose treat equal instances as unchanged.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
data class DraftRestoreUi(
    val versionId: String?,
    val savedAtEpochMillis: Long?,
    val changed: Boolean,
    val wordCount: Int?,
    val replacedExcerpt: String?,
    val restoredExcerpt: String?,
)
