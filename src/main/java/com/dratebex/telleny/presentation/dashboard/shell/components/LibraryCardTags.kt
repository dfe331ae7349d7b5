/*
 * Constant tag strings for the open-chat, settings, delete and publish controls of a library card.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

object LibraryCardTags {
    const val OPEN_CHAT = "library_card_open_chat"
    const val SETTINGS = "library_card_settings"
    const val DELETE = "library_card_delete"
    const val PUBLISH = "library_card_publish"
}
