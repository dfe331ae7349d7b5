/*
 * Holds an optional title and status, either of which may be null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

data class StoryBrief(
    val title: String?,
    val status: String?,
)
