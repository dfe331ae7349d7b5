package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel

/**
 * One specimen as the rail shows it — a pure projection, no feature types leak past
 * [ToolGalleryCatalog].
 */
internal data class ToolGalleryEntry(
    val id: String,
    val groupKey: String,
    val title: String,
    val note: String,
    val inChat: Boolean,
    val inStory: Boolean,
    val inFlight: Boolean,
    val settled: Boolean,
    val failed: Boolean,
    val messages: List<MessageUiModel>,
)
