/*
 * Holds a story id paired with an entity type and entity id.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

data class StoryEntityLink(
    val storyId: String,
    val entityType: String,
    val entityId: String
)
