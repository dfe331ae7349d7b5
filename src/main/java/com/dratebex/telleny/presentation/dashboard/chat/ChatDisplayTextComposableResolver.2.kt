/*
 * Maps chat display keys, such as sidebar labels, preview placeholders and tool-call descriptors,
 * to localized text through a string lookup that the caller supplies. Resolution runs in stages: a
 * fixed table of exact keys first, then parsing of dotted "tool." keys, "interaction:" keys and
 * colon-separated tool keys, and finally the fallback text. Tool keys are split into a tool token
 * and an action token, each mapped to its own string resource, and the two are joined through one
 * format resource. Because the resolver is inline, the lookup lambda is inlined into each caller,
 * so it can use whatever string-fetching call the caller's context allows. Nothing is cached or
 * shared between calls; each result depends only on the arguments.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_interaction_event
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_interaction_request
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_interaction_response
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_message_reasoning
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_message_system
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_tool_action_format
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_tool_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_untitled_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_mode_chat
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_mode_story
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_section_recents
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_section_today
import com.dratebex.telleny.clientchat.generated.resources.chat_sidebar_section_yesterday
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

// Turns a display key and its parameters into the localized text, using the given text lookup.
// Unknown keys fall back to the given fallback text, or to an empty string.
private inline fun resolveDisplayTextUsing(
    key: String?,
    params: Map<String, String>,
    fallback: String?,
    text: (StringResource, List<Any>) -> String,
): String {
    // Exact matches only. Both title keys pass the "value" parameter, or an empty string when it
    // is absent, through chatTitlePlainText. The date section key returns the "value" parameter as
    // given, without localization; an absent value yields an empty string rather than falling
    // through to the fallback. A null key matches no branch here and lands in else.
    val resolved = when (key) {
        "chat.sidebar.story_title",
        "chat.sidebar.preview_title",
        -> chatTitlePlainText(params["value"].orEmpty())

        "chat.sidebar.mode.chat" -> text(Res.string.chat_sidebar_mode_chat, emptyList())
        "chat.sidebar.mode.story" -> text(Res.string.chat_sidebar_mode_story, emptyList())
        "chat.sidebar.section.today" -> text(Res.string.chat_sidebar_section_today, emptyList())
        "chat.sidebar.section.yesterday" -> text(Res.string.chat_sidebar_section_yesterday, emptyList())
        "chat.sidebar.section.recents" -> text(Res.string.chat_sidebar_section_recents, emptyList())
        "chat.sidebar.section.date" -> params["value"].orEmpty()

        "chat.preview.untitled_chat" -> text(Res.string.chat_preview_untitled_chat, emptyList())
        "message.system" -> text(Res.string.chat_preview_message_system, emptyList())
        "message.reasoning" -> text(Res.string.chat_preview_message_reasoning, emptyList())

        else -> null
    }
    // The first stage stops here when the fixed table matched. Only a null result from that table
    // continues on to tool parsing and then to the fallback.
    if (resolved != null) {
        return resolved
    }

    val resolvedToolText = when {
        // Null or blank keys, such as "  ", yield null so that the fallback decides the result.
        // Past this branch the compiler treats key as non-null, which lets the later startsWith
        // and split calls compile without null checks.
        key.isNullOrBlank() -> null
        key.startsWith("tool.") -> {
            // Example: "tool.character.create.request" splits into ["tool", "character", "create",
            // "request"], giving tool token "character", action token "create" and phase token
            // "request". Missing segments become empty strings, so "tool.scene" has an empty
            // action and an empty phase. Segments past the fourth are ignored.
            val segments = key.split('.')
            val toolKey = segments.getOrNull(1).orEmpty()
            val actionToken = segments.getOrNull(2).orEmpty()
            val phaseToken = segments.getOrNull(3).orEmpty()
            // Tokens are compared after normalizeToolToken, unlike the colon form below, which
            // compares the raw token. The interaction tool ignores the action token and picks the
            // request or response text by phase. Any other phase, including an empty one, gets the
            // generic event text.
            when (val normalizedToolKey = normalizeToolToken(toolKey)) {
                "interaction" -> when (phaseToken) {
                    "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
                    "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
                    else -> text(Res.string.chat_preview_interaction_event, emptyList())
                }

                else -> {
                    // This label table is repeated for the colon form below. A tool added to one
                    // table and not the other gets its label in one key format but falls to the
                    // generic tool text in the other.
                    val toolLabel = when (normalizedToolKey) {
                        "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
                        "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
                        "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
                        "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
                        "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
                        "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
                        "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
                        "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
                        "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
                        "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
                        "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
                        "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
                        "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
                        "event" -> text(Res.string.chat_tool_label_event, emptyList())
                        "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
                        "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
                        "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
                        "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
                        "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
                        "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
                        "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
                        "character" -> text(Res.string.chat_tool_label_character, emptyList())
                        "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
                        "location" -> text(Res.string.chat_tool_label_location, emptyList())
                        else -> null
                    }
                    // An unknown tool token gives the generic tool text whatever the action is, so
                    // the action lookup is skipped entirely.
                    if (toolLabel == null) {
                        text(Res.string.chat_preview_tool_generic, emptyList())
                    } else {
                        // Any action token outside the six known verbs maps to the unknown-action
                        // text rather than failing. This includes an empty token from a short key.
                        val action = when (actionToken) {
                            "create" -> text(Res.string.chat_tool_action_create, emptyList())
                            "get" -> text(Res.string.chat_tool_action_get, emptyList())
                            "list" -> text(Res.string.chat_tool_action_list, emptyList())
                            "update" -> text(Res.string.chat_tool_action_update, emptyList())
                            "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
                            "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
                            else -> text(Res.string.chat_tool_action_unknown, emptyList())
                        }
                        // The format resource receives the tool label as its first argument and
                        // the action as its second. For "tool.scene.delete", that is the scene
                        // label followed by the delete action text.
                        text(
                            Res.string.chat_preview_tool_action_format,
                            listOf(toolLabel, action),
                        )
                    }
                }
            }
        }

        // This branch is checked after the "tool." branch, so a key beginning with "tool." never
        // reaches it. "interaction:response" yields the response text; "interaction:" with nothing
        // after it, or with any other suffix, yields the event text.
        key.startsWith("interaction:") -> {
            when (key.substringAfter("interaction:")) {
                "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
                "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
                else -> text(Res.string.chat_preview_interaction_event, emptyList())
            }
        }

        // A key with no colon that matched none of the earlier forms, such as "summary", resolves
        // to null and is left to the fallback.
        !key.contains(":") -> null
        else -> {
            // Colon form: "scene:delete" splits into ["scene", "delete"], giving the scene label
            // and the delete action. "scene:update:extra" uses only the first two segments. A key
            // starting with a colon has an empty tool token and so gets the generic tool text.
            val segments = key.split(':')
            val toolToken = segments.getOrNull(0).orEmpty()
            val toolLabel = when (toolToken) {
                "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
                "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
                "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
                "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
                "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
                "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
                "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
                "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
                "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
                "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
                "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
                "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
                "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
                "event" -> text(Res.string.chat_tool_label_event, emptyList())
                "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
                "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
                "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
                "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
                "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
                "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
                "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
                "character" -> text(Res.string.chat_tool_label_character, emptyList())
                "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
                "location" -> text(Res.string.chat_tool_label_location, emptyList())
                else -> null
            }
            if (toolLabel == null) {
                text(Res.string.chat_preview_tool_generic, emptyList())
            } else {
                // A key that ends right after the tool, such as "scene:", has an empty second
                // segment and so gets the unknown-action text.
                val action = when (segments.getOrNull(1).orEmpty()) {
                    "create" -> text(Res.string.chat_tool_action_create, emptyList())
                    "get" -> text(Res.string.chat_tool_action_get, emptyList())
                    "list" -> text(Res.string.chat_tool_action_list, emptyList())
                    "update" -> text(Res.string.chat_tool_action_update, emptyList())
                    "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
                    "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
                    else -> text(Res.string.chat_tool_action_unknown, emptyList())
                }
                text(
                    Res.string.chat_preview_tool_action_format,
                    listOf(toolLabel, action),
                )
            }
        }
    }
    // Text parsed from the key takes priority over the fallback. When the key gave nothing, a
    // fallback that looksLikeSerializedToolEvent accepts is replaced by the generic tool text
    // instead of being shown as is. Any other fallback goes through chatTitlePlainText, and with
    // no fallback the result is an empty string.
    return when {
        resolvedToolText != null -> resolvedToolText
        fallback != null && looksLikeSerializedToolEvent(fallback) -> {
            text(Res.string.chat_preview_tool_generic, emptyList())
        }
        fallback != null -> {
            chatTitlePlainText(fallback)
        }
        else -> ""
    }
}
