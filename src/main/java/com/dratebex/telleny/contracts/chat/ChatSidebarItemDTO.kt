/*
 * Holds one chat's sidebar entry as a serializable value, giving its texts as keys with string
 * parameter maps.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Decoding needs chatId, conversationId, titleKey and lastActivityAt; other fields default to
 * empty maps, null or false when missing.
 */
@Serializable
data class ChatSidebarItemDTO(
    val chatId: String,
    val conversationId: String,
    val titleKey: String,
    val titleParams: Map<String, String> = emptyMap(),
    val previewDisplayKey: String? = null,
    val previewDisplayParams: Map<String, String> = emptyMap(),
    val subtitleKey: String? = null,
    val subtitleParams: Map<String, String> = emptyMap(),
    val mode: ChatMessageModeDTO? = null,
    val storyId: String? = null,
    val storyTitle: String? = null,
    val lastVolume: Int? = null,
    val lastChapter: Int? = null,
    val lastActivityAt: String,
    val archived: Boolean = false,
    val activeRun: ActiveAiRunDTO? = null
)
