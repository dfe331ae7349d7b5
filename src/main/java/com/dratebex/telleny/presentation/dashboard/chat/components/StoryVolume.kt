/*
 * A volume record with an id, a title and its chapters in list order.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

data class StoryVolume(
    val id: String,
    val title: String,
    val chapters: List<StoryChapter>,
)
