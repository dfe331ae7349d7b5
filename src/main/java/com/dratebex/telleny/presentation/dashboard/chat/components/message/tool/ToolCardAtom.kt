package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

/**
 * The kind of atom a tool card should render.
 */
enum class ToolCardAtom {
    /** Activity line — generic fallback. */
    ACTIVITY_LINE,

    /** Single-entity preview. */
    ENTITY_CARD,

    /** Single-relation preview. */
    RELATION_CARD,

    /** Multi-entity list. */
    GROUP_CARD,

    /** Multi-relation list. */
    RELATION_GROUP_CARD,

    /** Tombstone for an entity. */
    TOMBSTONE,

    /** Custom bespoke card per op. */
    BESPOKE,
}
