/*
 * Classifies raw chat text and turns tool keys into localized labels for chat previews.
 * looksLikeSerializedToolEvent is a cheap textual test on a string, with no JSON parsing.
 * resolveToolDisplayKeyOrNull tries three key shapes in a fixed order: dotted "tool." keys, then
 * "interaction:" keys, then generic colon keys. Each branch builds its result only through the
 * caller-supplied text lambda, and a tool name and action label are combined with the shared
 * format string. Any key whose tool segment is not in the label table collapses to a single
 * generic preview string, so the action segment is never looked up for it.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.*
import org.jetbrains.compose.resources.StringResource

// Display-text helpers: checks whether raw chat text looks like a serialized tool event
// and maps tool keys to localized labels.

fun looksLikeSerializedToolEvent(text: String): Boolean {
    // Only leading whitespace is dropped, so text such as "  {\"a\":1}" still qualifies, while
    // trailing characters never matter.
    val trimmed = text.trimStart()
    // Both checks are plain substring tests. "{\"type\":1}" returns true, while "{hello}" returns
    // false because it lacks a quote followed by a colon.
    return trimmed.startsWith("{") && trimmed.contains("\":")
}

/**
 * Resolves an operational tool label (e.g. "tool.character.create", "character:create",
 * "tool.interaction.request") to a localized, human-readable string, using [text] to look up
 * a string resource with its format arguments.
 * Returns null when [key] is blank or not a recognizable tool key.
 */
private inline fun resolveToolDisplayKeyOrNull(
    key: String?,
    text: (StringResource, List<Any>) -> String
): String? {
    // Null, empty and whitespace-only keys yield null rather than a generic label, so callers can
    // fall back to their own text.
    if (key.isNullOrBlank()) return null

    // Dotted tool label, e.g. "tool.character.create"
    if (key.startsWith("tool.")) {
        // For "tool.character.create" the parts are ["tool", "character", "create"]. Missing
        // segments become empty strings through getOrNull and orEmpty, so short keys never throw.
        val parts = key.split(".")
        // Only the tool segment is passed through normalizeToolToken before matching, while the
        // action and phase segments are matched exactly as written.
        val tool = normalizeToolToken(parts.getOrNull(1).orEmpty())
        val action = parts.getOrNull(2).orEmpty()
        // The phase is read from the fourth segment. A three-segment interaction key therefore has
        // an empty phase and falls to the generic event label.
        val phase = parts.getOrNull(3).orEmpty()
        // Interaction keys bypass both the tool-name table and the action table entirely.
        if (tool == "interaction") {
            return when (phase) {
                "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
                "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
                else -> text(Res.string.chat_preview_interaction_event, emptyList())
            }
        }
        // An unmatched tool makes the when produce null, and the elvis operator returns the
        // generic preview at once. For example, "tool.weather.get" never reaches the action
        // lookup.
        val toolName = when (tool) {
            "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
            "character" -> text(Res.string.chat_tool_label_character, emptyList())
            "location" -> text(Res.string.chat_tool_label_location, emptyList())
            "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
            "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
            "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
            "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
            "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
            "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
            "event" -> text(Res.string.chat_tool_label_event, emptyList())
            "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
            "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
            "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
            "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
            "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
            "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
            "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
            "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
            "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
            "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
            "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
            "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
            "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
            "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
            else -> null
        } ?: return text(Res.string.chat_preview_tool_generic, emptyList())
        // Unknown or empty actions still produce a label, so a known tool always renders as a
        // tool-plus-action pair.
        val actionLabel = when (action) {
            "get" -> text(Res.string.chat_tool_action_get, emptyList())
            "list" -> text(Res.string.chat_tool_action_list, emptyList())
            "create" -> text(Res.string.chat_tool_action_create, emptyList())
            "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
            "update" -> text(Res.string.chat_tool_action_update, emptyList())
            "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
            else -> text(Res.string.chat_tool_action_unknown, emptyList())
        }
        // Both labels are already localized before they are substituted into the format resource
        // as its two arguments.
        return text(Res.string.chat_preview_tool_action_format, listOf(toolName, actionLabel))
    }

    // Interaction events: "interaction:request/response/event"
    if (key.startsWith("interaction:")) {
        // Because this prefix check runs before the generic colon branch, "interaction:request" is
        // never treated as a tool named "interaction".
        val phase = key.substringAfter("interaction:")
        return when (phase) {
            "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
            "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
            else -> text(Res.string.chat_preview_interaction_event, emptyList())
        }
    }

    // Colon-format tool label, e.g. "character:create"
    if (!key.contains(":")) return null
    // Keys without any colon already returned null above, so at least two parts exist here. For
    // "character:create:x", the third part is ignored.
    val parts = key.split(":")
    // Unlike the dotted branch, this tool token is matched exactly as written, without
    // normalization.
    val tool = parts.getOrNull(0).orEmpty()
    // A leading colon, as in ":create", leaves an empty tool token, which misses the table and
    // returns the generic preview.
    val toolName = when (tool) {
        "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
        "character" -> text(Res.string.chat_tool_label_character, emptyList())
        "location" -> text(Res.string.chat_tool_label_location, emptyList())
        "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
        "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
        "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
        "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
        "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
        "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
        "event" -> text(Res.string.chat_tool_label_event, emptyList())
        "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
        "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
        "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
        "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
        "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
        "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
        "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
        "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
        "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
        "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
        "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
        "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
        "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
        "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
        else -> null
    } ?: return text(Res.string.chat_preview_tool_generic, emptyList())
    // With a trailing colon, as in "character:", the action is empty and maps to the
    // unknown-action label.
    val action = parts.getOrNull(1).orEmpty()
    val actionLabel = when (action) {
        "get" -> text(Res.string.chat_tool_action_get, emptyList())
        "list" -> text(Res.string.chat_tool_action_list, emptyList())
        "create" -> text(Res.string.chat_tool_action_create, emptyList())
        "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
        "update" -> text(Res.string.chat_tool_action_update, emptyList())
        "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
        else -> text(Res.string.chat_tool_action_unknown, emptyList())
    }
    // This produces the same output shape as the dotted branch, so "character:create" and
    // "tool.character.create" render alike when normalization leaves "character" unchanged.
    return text(Res.string.chat_preview_tool_action_format, listOf(toolName, actionLabel))
}
