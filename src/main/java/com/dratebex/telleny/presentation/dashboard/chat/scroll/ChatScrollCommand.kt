/*
 * Commands that ChatScrollCoordinator can return for the caller to run on the chat list.
 */
package com.dratebex.telleny.presentation.dashboard.chat.scroll

enum class ChatScrollCommand {
    SNAP_TO_BOTTOM
}
