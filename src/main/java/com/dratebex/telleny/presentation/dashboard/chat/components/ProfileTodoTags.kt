/*
 * Keeps both tags as compile-time constants, so every user shares one spelling.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

/** Tags for the profile todo card and its dismiss control. */
object ProfileTodoTags {
    const val CARD = "chat_profile_todo"
    const val DISMISS = "chat_profile_todo_dismiss"
}
