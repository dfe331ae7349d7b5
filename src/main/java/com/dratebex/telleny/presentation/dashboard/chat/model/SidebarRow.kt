package com.dratebex.telleny.presentation.dashboard.chat.model

/**
 * Models sidebar list rows as either a date header or a chat entry, each giving a rowKey built
 * from a type prefix and an identifier.
 */
sealed interface SidebarRow {
    val rowKey: String

    data class DateHeader(
        val bucketKey: String,
        val labelKey: String,
        val labelParams: Map<String, String> = emptyMap(),
    ) : SidebarRow {
        /**
         * The prefix keeps keys distinct across row types: bucket "x" gives "header-x", while chat
         * id "x" gives "chat-x".
         */
        override val rowKey: String
            get() = "header-$bucketKey"
    }

    data class Chat(
        val item: SidebarChatItemUi,
    ) : SidebarRow {
        override val rowKey: String
            get() = "chat-${item.chatId}"
    }
}
