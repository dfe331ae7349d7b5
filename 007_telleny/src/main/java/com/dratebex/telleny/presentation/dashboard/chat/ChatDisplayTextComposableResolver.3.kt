/*
 * Turns a nullable display key, optional parameters and an optional fallback into one display
 * string. Every localized string is fetched through the caller-supplied text function, so callers
 * decide how a StringResource and its arguments become text. Keys are tried in a fixed order:
 * exact sidebar and preview keys, then dot-separated "tool." keys, then "interaction:" keys, then
 * colon-separated entity:action keys. The fallback is used only when none of these yields text,
 * and the empty string comes last. For tool keys, an entity label and an action label are merged
 * through one format resource, and an unknown entity collapses to the generic tool text.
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
import org.jetbrains.compose.resources.getString

// Resolves a display key into user-facing text through [text]: sidebar and preview
// keys first, then tool and interaction keys, and finally the plain [fallback].
private inline fun resolveDisplayTextUsing(
    key: String?,
    params: Map<String, String> = emptyMap(),
    fallback: String? = null,
    text: (StringResource, List<Any>) -> String
): String {
    // A null key becomes "", which matches no exact key and is turned into null by the blank check
    // below, so a null key always goes straight to the fallback.
    val resolved = key.orEmpty()
    // The exact keys are checked first and win over every pattern branch. The date key returns
    // params["value"] or "" when that entry is missing; because "" is not null, the fallback is
    // then never consulted and the result is empty.
    val displayFallback =
        when (resolved) {
            "chat.sidebar.section.today" -> text(Res.string.chat_sidebar_section_today, emptyList())
            "chat.sidebar.section.yesterday" -> text(Res.string.chat_sidebar_section_yesterday, emptyList())
            "chat.sidebar.section.recents" -> text(Res.string.chat_sidebar_section_recents, emptyList())
            "chat.sidebar.mode.chat" -> text(Res.string.chat_sidebar_mode_chat, emptyList())
            "chat.sidebar.mode.story" -> text(Res.string.chat_sidebar_mode_story, emptyList())
            "chat.sidebar.story_title", "chat.sidebar.preview_title" -> chatTitlePlainText(params["value"].orEmpty())
            "message.reasoning" -> text(Res.string.chat_preview_message_reasoning, emptyList())
            "message.system" -> text(Res.string.chat_preview_message_system, emptyList())
            "chat.preview.untitled_chat" -> text(Res.string.chat_preview_untitled_chat, emptyList())
            "chat.sidebar.section.date" -> params["value"].orEmpty()
            else -> null
        } ?: when {
            // Placed before the prefix checks so that empty or whitespace-only keys produce null
            // here and reach the fallback instead of being parsed.
            resolved.isBlank() -> null
            // This is tested before the ":" branch, so a key such as "tool.scene:create" is split
            // on dots, not colons, and its second token "scene:create" matches no label.
            resolved.startsWith("tool.") -> {
                // For example, "tool.chapter.create" splits into ["tool", "chapter", "create"].
                // Index 0 is always "tool" here, and missing later tokens become "" through
                // getOrNull and orEmpty.
                val tokens = resolved.split('.')
                // Only the entity token is passed through normalizeToolToken. The action and
                // suffix tokens are compared exactly as written.
                val entityType = normalizeToolToken(tokens.getOrNull(1).orEmpty())
                val action = tokens.getOrNull(2).orEmpty()
                // The fourth token is read only for interaction keys. "tool.interaction.x.request"
                // gives the request text, while "tool.interaction" alone leaves the suffix "" and
                // gives the event text.
                val interactionSuffix = tokens.getOrNull(3).orEmpty()
                // An interaction entity ignores the action token entirely and uses the same three
                // texts as the "interaction:" branch further down.
                if (entityType == "interaction") {
                    when (interactionSuffix) {
                        "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
                        "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
                        else -> text(Res.string.chat_preview_interaction_event, emptyList())
                    }
                } else {
                    // This table is repeated in the colon branch, so a new entity type has to be
                    // added to both to resolve the same way in each key style.
                    val entityLabel =
                        when (entityType) {
                            "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
                            "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
                            "event" -> text(Res.string.chat_tool_label_event, emptyList())
                            "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
                            "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
                            "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
                            "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
                            "location" -> text(Res.string.chat_tool_label_location, emptyList())
                            "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
                            "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
                            "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
                            "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
                            "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
                            "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
                            "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
                            "character" -> text(Res.string.chat_tool_label_character, emptyList())
                            "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
                            "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
                            "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
                            "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
                            "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
                            "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
                            "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
                            "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
                            else -> null
                        }
                    // An unrecognized entity drops the action as well. "tool.widget.create" yields
                    // only the generic tool text.
                    if (entityLabel == null) {
                        text(Res.string.chat_preview_tool_generic, emptyList())
                    } else {
                        // A known entity with a missing or unlisted action still gets a composed
                        // label. For example, "tool.scene" uses the scene label with the
                        // unknown-action label rather than the generic text.
                        val actionLabel =
                            when (action) {
                                "create" -> text(Res.string.chat_tool_action_create, emptyList())
                                "get" -> text(Res.string.chat_tool_action_get, emptyList())
                                "list" -> text(Res.string.chat_tool_action_list, emptyList())
                                "update" -> text(Res.string.chat_tool_action_update, emptyList())
                                "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
                                "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
                                else -> text(Res.string.chat_tool_action_unknown, emptyList())
                            }
                        // The format resource receives the entity label first and the action label
                        // second. For example, "tool.scene.update" becomes format(scene label,
                        // update label), so the list order must match the format's placeholders.
                        text(
                            Res.string.chat_preview_tool_action_format,
                            listOf(entityLabel, actionLabel)
                        )
                    }
                }
            }

            // This must come before the general ":" branch. Otherwise "interaction" would be
            // looked up as an entity type, miss the table and show the generic tool text.
            resolved.startsWith("interaction:") -> {
                // Because the key starts with the prefix, substringAfter returns everything after
                // it. "interaction:" with nothing after it gives "" and therefore the event text.
                when (resolved.substringAfter("interaction:")) {
                    "request" -> text(Res.string.chat_preview_interaction_request, emptyList())
                    "response" -> text(Res.string.chat_preview_interaction_response, emptyList())
                    else -> text(Res.string.chat_preview_interaction_event, emptyList())
                }
            }

            ":" in resolved -> {
                // split always returns at least one element, so index 0 exists. Segments after the
                // second are ignored: "scene:create:extra" resolves like "scene:create".
                val tokens = resolved.split(':')
                // Unlike the dot path, the entity token is not normalized here, so it must match a
                // table entry exactly. ":create" gives an empty entity and the generic text.
                val entityType = tokens.getOrNull(0).orEmpty()
                // A key with no text after the colon, such as "scene:", gives an empty action,
                // which maps to the unknown-action label.
                val action = tokens.getOrNull(1).orEmpty()
                val entityLabel =
                    when (entityType) {
                        "chapter_prose" -> text(Res.string.chat_tool_label_chapter_prose, emptyList())
                        "chapter_version" -> text(Res.string.chat_tool_label_chapter_version, emptyList())
                        "event" -> text(Res.string.chat_tool_label_event, emptyList())
                        "scene" -> text(Res.string.chat_tool_label_scene, emptyList())
                        "draft" -> text(Res.string.chat_tool_label_draft, emptyList())
                        "chapter" -> text(Res.string.chat_tool_label_chapter, emptyList())
                        "volume" -> text(Res.string.chat_tool_label_volume, emptyList())
                        "location" -> text(Res.string.chat_tool_label_location, emptyList())
                        "world_rule" -> text(Res.string.chat_tool_label_world_rule, emptyList())
                        "culture" -> text(Res.string.chat_tool_label_culture, emptyList())
                        "organization" -> text(Res.string.chat_tool_label_organization, emptyList())
                        "memory" -> text(Res.string.chat_tool_label_memory, emptyList())
                        "chronology" -> text(Res.string.chat_tool_label_chronology, emptyList())
                        "timeline" -> text(Res.string.chat_tool_label_timeline, emptyList())
                        "world_state" -> text(Res.string.chat_tool_label_world_state, emptyList())
                        "character" -> text(Res.string.chat_tool_label_character, emptyList())
                        "prose_edit" -> text(Res.string.chat_tool_label_prose_edit, emptyList())
                        "entity" -> text(Res.string.chat_tool_label_entity, emptyList())
                        "entity_lookup" -> text(Res.string.chat_tool_label_entity_lookup, emptyList())
                        "relationship" -> text(Res.string.chat_tool_label_relationship, emptyList())
                        "arc" -> text(Res.string.chat_tool_label_arc, emptyList())
                        "story_context" -> text(Res.string.chat_tool_label_story_context, emptyList())
                        "artifact" -> text(Res.string.chat_tool_label_artifact, emptyList())
                        "world_proposal" -> text(Res.string.chat_tool_label_world_proposal, emptyList())
                        else -> null
                    }
                // As in the dot path, an unknown entity ignores the action and falls back to the
                // generic tool text.
                if (entityLabel == null) {
                    text(Res.string.chat_preview_tool_generic, emptyList())
                } else {
                    val actionLabel =
                        when (action) {
                            "create" -> text(Res.string.chat_tool_action_create, emptyList())
                            "get" -> text(Res.string.chat_tool_action_get, emptyList())
                            "list" -> text(Res.string.chat_tool_action_list, emptyList())
                            "update" -> text(Res.string.chat_tool_action_update, emptyList())
                            "delete" -> text(Res.string.chat_tool_action_delete, emptyList())
                            "upsert" -> text(Res.string.chat_tool_action_upsert, emptyList())
                            else -> text(Res.string.chat_tool_action_unknown, emptyList())
                        }
                    // Same argument order as the dot path. "character:list" becomes
                    // format(character label, list label).
                    text(
                        Res.string.chat_preview_tool_action_format,
                        listOf(entityLabel, actionLabel)
                    )
                }
            }

            else -> null
        }
    // The fallback is consulted only when every key branch returned null, meaning a blank, null or
    // unmatched key. Because of the final "", the function never returns null.
    return displayFallback
        ?: fallback?.let {
            // A non-null fallback is never returned raw. It is first checked with
            // looksLikeSerializedToolEvent, and only when that check fails is it passed to
            // chatTitlePlainText.
            if (looksLikeSerializedToolEvent(it)) {
                // When the check matches, the fallback string itself is discarded and only the
                // generic tool text is shown.
                text(Res.string.chat_preview_tool_generic, emptyList())
            } else {
                // Other fallbacks, including an empty string, go through chatTitlePlainText, the
                // same helper used for the story and preview title keys above.
                chatTitlePlainText(it)
            }
        }
        ?: ""
}

/** Suspending form of [resolveDisplayText], for callers outside composition. */
suspend fun resolveDisplayTextAsync(
    key: String?,
    params: Map<String, String> = emptyMap(),
    fallback: String? = null,
): String = resolveDisplayTextUsing(key, params, fallback) { res, args -> getString(res, *args.toTypedArray()) }
