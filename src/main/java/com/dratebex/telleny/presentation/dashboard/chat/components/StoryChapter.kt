/*
 * A chapter record with an id, a title and a summary.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

data class StoryChapter(
    val id: String,
    val title: String,
    val summary: String,
)
