/*
 * Enum of tool categories, ranging from interaction, story context and entity types through
 * chapter, scene and draft kinds, with UNKNOWN last.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

enum class ToolKind {
    INTERACTION,
    STORY_CONTEXT,
    PROPOSAL,
    ENTITY_SEARCH,
    CHARACTER,
    LOCATION,
    WORLD_RULE,
    ORGANIZATION,
    CULTURE,
    EVENT,
    ARTIFACT,
    TIMELINE,
    RELATIONSHIP,
    STATE_CHANGE,
    CONTINUITY_MEMORY,
    VOLUME,
    CHAPTER,
    SCENE,
    ARC,
    CHAPTER_TEXT,
    CHAPTER_EDIT,
    DRAFT,
    DRAFT_PROPOSAL,
    DRAFT_VERSION,
    DRAFT_PREVIEW,
    UNKNOWN
}
