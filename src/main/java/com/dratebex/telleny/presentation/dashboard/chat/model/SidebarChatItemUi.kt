/*
 * Describes one sidebar chat entry, where title, preview and subtitle are text keys with parameter
 * maps. It also carries an optional mode and story position, activity time and archived flag.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.feature.chat.domain.models.ChatMode

data class SidebarChatItemUi(
    val chatId: String,
    val titleKey: String,
    val titleParams: Map<String, String> = emptyMap(),
    val previewDisplayKey: String? = null,
    val previewDisplayParams: Map<String, String> = emptyMap(),
    val subtitleKey: String? = null,
    val subtitleParams: Map<String, String> = emptyMap(),
    val mode: ChatMode? = null,
    val storyTitle: String? = null,
    val lastVolume: Int? = null,
    val lastChapter: Int? = null,
    val lastActivityAt: String = "",
    val archived: Boolean = false,
)
