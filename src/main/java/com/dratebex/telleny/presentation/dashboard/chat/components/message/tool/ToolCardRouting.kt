/*
 * Decides which card atom draws a tool call in the chat. `resolveToolCardAtom` checks `isToolRead`
 * first, then uses `toolEntityCardKind` to tell atlas tools from the rest, and applies its
 * branches in a fixed order. That order matters: reads, then a lone delete, then a batch, then the
 * single-item atoms. The answering-read name set is the one lever that moves a GET or LIST out of
 * the activity line.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool

import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * The read names that *answer* a question rather than merely observe content. A `GET` / `LIST` of
 * anything else is an [ActivityLine]; a `GET` / `LIST` of one of these falls through to the card
 * atoms (e.g. an [EntityCard] when the tool resolves to an entity kind).
 */
internal val ToolAnsweringReadNames: Set<String> = setOf(
    "findentities",
    "getchaptertext",
    "getdraftcurrent",
    "listchapterversions",
    "listdraftproposals",
)

/** True when this call *consumes* (observes content) rather than *changes* it — an activity line. */
internal fun isToolRead(toolName: String?, operation: ToolOperation): Boolean {
    // Only GET and LIST can count as reads; every other operation, DELETE included, goes on to the
    // card routing.
    if (operation != ToolOperation.GET && operation != ToolOperation.LIST) return false
    // Trimming and lowercasing let " GetChapterText " match the lowercase set entries; a null name
    // ends up outside the set and so counts as a plain read.
    val name = toolName?.trim()?.lowercase().orEmpty()
    // Example: LIST with "ListDraftProposals" becomes "listdraftproposals", which is in the set,
    // so this returns false and the call gets a card.
    return name !in ToolAnsweringReadNames
}

/** The graphics entity kind an atlas tool card resolves to, or `null` for a non-atlas tool. */
internal fun ToolKind.toolEntityCardKind(): TellenyEntityKind? = when (this) {
    ToolKind.CHARACTER -> TellenyEntityKind.Character
    ToolKind.LOCATION -> TellenyEntityKind.Location
    ToolKind.ARTIFACT -> TellenyEntityKind.Artifact
    ToolKind.ORGANIZATION -> TellenyEntityKind.Organization
    ToolKind.CULTURE -> TellenyEntityKind.Culture
    ToolKind.WORLD_RULE -> TellenyEntityKind.WorldRule
    ToolKind.EVENT -> TellenyEntityKind.Event
    ToolKind.ARC -> TellenyEntityKind.Arc
    ToolKind.TIMELINE -> TellenyEntityKind.Continuity
    ToolKind.VOLUME -> TellenyEntityKind.Volume
    ToolKind.CHAPTER -> TellenyEntityKind.Chapter
    ToolKind.SCENE -> TellenyEntityKind.Scene
    // Every other kind has no entity tile; the `when` has no `else`, so a new ToolKind will not
    // compile until it is placed here.
    ToolKind.RELATIONSHIP,
    ToolKind.STATE_CHANGE,
    ToolKind.CHAPTER_TEXT,
    ToolKind.CHAPTER_EDIT,
    ToolKind.CONTINUITY_MEMORY,
    ToolKind.ENTITY_SEARCH,
    ToolKind.PROPOSAL,
    ToolKind.STORY_CONTEXT,
    ToolKind.INTERACTION,
    ToolKind.DRAFT,
    ToolKind.DRAFT_PROPOSAL,
    ToolKind.DRAFT_VERSION,
    ToolKind.DRAFT_PREVIEW,
    ToolKind.UNKNOWN -> null
}

/**
 * Resolve a tool call to its card atom. Reads caught first (an activity line), then a lone
 * delete (a tombstone), then a batch, then the single-item atoms.
 */
internal fun resolveToolCardAtom(
    toolKind: ToolKind,
    operation: ToolOperation,
    toolName: String? = null,
    isBatch: Boolean = false,
): ToolCardAtom {
    // This runs first, so a GET of a CHARACTER becomes an activity line rather than an entity
    // card.
    if (isToolRead(toolName, operation)) return ToolCardAtom.ACTIVITY_LINE
    val entityKind = toolKind.toolEntityCardKind()
    // A lone delete gets the tombstone; a batched delete joins the group card like any batch.
    if (operation == ToolOperation.DELETE && !isBatch && (entityKind != null || toolKind == ToolKind.RELATIONSHIP)) {
        // Example: DELETE on CHARACTER with isBatch false gives TOMBSTONE; with isBatch true it
        // gives GROUP_CARD; a lone DELETE on DRAFT matches neither kind and ends as BESPOKE.
        return ToolCardAtom.TOMBSTONE
    }
    return when {
        // The batch branch comes before the single-item checks, so a batch of RELATIONSHIP calls
        // gets RELATION_GROUP_CARD and not RELATION_CARD.
        isBatch -> when {
            entityKind != null -> ToolCardAtom.GROUP_CARD
            toolKind == ToolKind.RELATIONSHIP -> ToolCardAtom.RELATION_GROUP_CARD
            else -> ToolCardAtom.BESPOKE
        }
        toolKind == ToolKind.RELATIONSHIP -> ToolCardAtom.RELATION_CARD
        entityKind != null -> ToolCardAtom.ENTITY_CARD
        else -> ToolCardAtom.BESPOKE
    }
}
