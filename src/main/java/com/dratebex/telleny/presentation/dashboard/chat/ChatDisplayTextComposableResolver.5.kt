/*
 * Turns raw chat tool tokens into localized display text. normalizeToolToken folds a tool token
 * into a category key using ordered substring tests. resolveEntityToken turns that key into a
 * label, and resolveActionToken does the same for a verb token. Both resolvers take a text
 * callback that receives a StringResource and a format-argument list and returns the finished
 * string, so the caller does the actual localized lookup. Keys with no label come back as null
 * from resolveEntityToken, while unknown verbs still get the generic unknown-action label.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_create
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_delete
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_get
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_list
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_unknown
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_update
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_action_upsert
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_prose
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_version
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chronology
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_entity
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_entity_lookup
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_memory
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_prose_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_story_context
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_timeline
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_world_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_world_rule
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_world_state
import org.jetbrains.compose.resources.StringResource

/**
 * Always empty as written, so any membership test against it is false.
 */
private val ResolvableEntityTokens: Set<String> = emptySet()

/**
 * Read-only view of ResolvableEntityTokens; since nothing is ever added, every read yields the
 * same empty set.
 */
val resolvableEntityTokens: Set<String> get() = ResolvableEntityTokens

// Maps a raw tool token to the category key used to look up its label.
fun normalizeToolToken(token: String): String = when {
    // Branches are tried top to bottom and most are substring tests, so specific patterns must
    // come before broader ones. Tests are case-sensitive, so only lowercase tokens without
    // separators match. For example, "proposewriteplan" stops here as "interaction" instead of
    // reaching the "propose" branch below; "interaction" has no case in resolveEntityToken.
    token == "requestuserchoice" || token == "proposewriteplan" || token.contains("interaction") -> "interaction"
    // Sits above the plain "chapter" branch so that "getchaptertext" gives "chapter_prose" rather
    // than "chapter".
    token.contains("chaptertext") -> "chapter_prose"
    token.contains("chapterversion") -> "chapter_version"
    token == "appendtochapter" || token == "replacerange" -> "prose_edit"
    token.contains("continuityreset") -> "memory"
    // Checked before "character", so a token like "getcharacterstateat" becomes "world_state".
    token.contains("statechange") || token.contains("stateat") -> "world_state"
    // Must precede the "entities" branch below, which would otherwise claim "findentities" as
    // "entity".
    token.contains("findentities") -> "entity_lookup"
    (token.contains("proposal") || token.contains("propose")) && !token.contains("draft") -> "world_proposal"
    // Link-style tokens land here before the "event" and "chapter" branches, so
    // "addeventtochapter" gives "relationship" rather than "event".
    token.contains("edge") ||
        token.contains("entityconnections") ||
        token.contains("eventtochapter") ||
        token.contains("eventparticipant") -> "relationship"
    // Precedes "chronology" and "timeline"; "savecontinuity" maps to "timeline" here, while
    // "continuityreset" has already gone to "memory" above.
    token.contains("savecontinuity") -> "timeline"
    token.contains("chronology") -> "chronology"
    // The exact names cover singular entity tools, which contain "entity" but not "entities".
    token.contains("entities") || token == "getentity" || token == "deleteentity" || token == "renameentity" -> "entity"
    token.contains("storycontext") || token == "getstory" || token == "savestory" -> "story_context"
    token.contains("character") -> "character"
    token.contains("location") -> "location"
    token.contains("worldrule") -> "world_rule"
    token.contains("organization") -> "organization"
    token.contains("culture") -> "culture"
    token.contains("event") -> "event"
    token.contains("artifact") -> "artifact"
    token.contains("timeline") -> "timeline"
    token.contains("relationship") -> "relationship"
    token.contains("volume") -> "volume"
    token.contains("chapter") -> "chapter"
    token.contains("scene") -> "scene"
    // "arc" is a short substring, so it sits near the end, where most longer words have already
    // matched.
    token.replace("search", "").contains("arc") -> "arc"
    token.contains("draft") -> "draft"
    // A token that matches nothing is returned unchanged, and resolveEntityToken then gives null
    // for it unless it happens to equal one of its keys.
    token.contains("memory") -> "memory"
    else -> token
}

/**
 * Any verb outside the six known ones, including an empty string, gets the unknown-action label,
 * so this never returns null; the text callback always receives an empty argument list.
 */
private inline fun resolveActionToken(token: String, text: (StringResource, List<Any>) -> String): String = when (token) {
    "create" -> text(Res.string.chat_tool_action_create, emptyList())
    "update" -> text(Res.string.chat_tool_action_update, emptyList())
    "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
    "get" -> text(Res.string.chat_tool_action_get, emptyList())
    "list" -> text(Res.string.chat_tool_action_list, emptyList())
    "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
    else -> text(Res.string.chat_tool_action_unknown, emptyList())
}

/**
 * Expects a key from normalizeToolToken, e.g. "listcharacters" normalizes to "character" and
 * yields the character label. Keys without a label here, such as "interaction" or a raw token
 * passed through unchanged, give null rather than a fallback string, which leaves the choice of
 * fallback to the caller.
 */
private inline fun resolveEntityToken(token: String, text: (StringResource, List<Any>) -> String): String? = when (token) {
    "character" -> text(Res.string.chat_tool_label_character, emptyList())
    "location" -> text(Res.string.chat_tool_label_location, emptyList())
    "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
    "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
    "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
    "event" -> text(Res.string.chat_tool_label_event, emptyList())
    "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
    "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
    "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
    "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
    "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
    "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
    "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
    "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
    "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
    "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
    "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
    "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
    "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
    "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
    "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
    "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
    "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
    "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
    else -> null
}
