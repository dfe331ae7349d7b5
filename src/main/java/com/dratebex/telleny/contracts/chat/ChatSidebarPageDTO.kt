/*
 * One serializable page of sidebar items; every field has a default, so a payload missing any key
 * decodes as an empty page.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatSidebarPageDTO(
    val items: List<ChatSidebarItemDTO> = emptyList(),
    val nextCursor: String? = null,
    val dataEpoch: String? = null,
)
