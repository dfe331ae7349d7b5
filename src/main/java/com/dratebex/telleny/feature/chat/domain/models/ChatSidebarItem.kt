/*
 * Immutable sidebar row for one chat that holds text as keys plus parameter maps rather than
 * finished strings. Optional fields default to null or empty maps, so a row can be built without a
 * story or a mode.
 */
package com.dratebex.telleny.feature.chat.domain.models

import kotlin.time.Instant

data class ChatSidebarItem(
    val chatId: String,
    val conversationId: String,
    val titleKey: String,
    val titleParams: Map<String, String> = emptyMap(),
    val previewDisplayKey: String? = null,
    val previewDisplayParams: Map<String, String> = emptyMap(),
    val subtitleKey: String? = null,
    val subtitleParams: Map<String, String> = emptyMap(),
    val mode: ChatMode? = null,
    val storyId: String? = null,
    val storyTitle: String? = null,
    val lastVolume: Int? = null,
    val lastChapter: Int? = null,
    val lastActivityAt: Instant,
    val archived: Boolean = false
)
