/*
 * Turns display keys from the chat sidebar and message previews into localized text, with a
 * fallback for anything unrecognized. `resolveDisplayText` tries three sources in a fixed order.
 * First it checks its own table of fixed keys. Then `resolveDynamicDisplayText` parses tool and
 * interaction keys. Last it uses the caller's `fallback`, and if all three yield nothing the
 * result is an empty string. The dynamic parser accepts dotted keys such as
 * `tool.character.create` and colon keys such as `character:create`. Both forms map to the same
 * entity and action labels and join them with one shared format string.
 */

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.Composable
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
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import com.dratebex.telleny.clientchat.generated.resources.*

/**
 * Holds the same twenty-four entity tokens that both label tables in `resolveDynamicDisplayText`
 * translate, so one list can be compared against both tables when an entity is added.
 */
private val ResolvableEntityTokens = setOf(
    "character",
    "location",
    "world_rule",
    "organization",
    "culture",
    "event",
    "artifact",
    "timeline",
    "relationship",
    "volume",
    "chapter",
    "scene",
    "arc",
    "draft",
    "memory",
    "story_context",
    "world_state",
    "world_proposal",
    "chronology",
    "entity",
    "entity_lookup",
    "prose_edit",
    "chapter_prose",
    "chapter_version",
)

/**
 * In dotted tool keys, this value is compared against the normalized second segment. A match
 * switches to the interaction labels instead of the entity/action format.
 */
const val InteractionToolToken = "interaction"

/**
 * Must be called from composition because every branch reads a string resource. `params` is only
 * consulted for the date and title keys, through its "value" entry.
 */
@Composable
fun resolveDisplayText(
    key: String?,
    params: Map<String, String> = emptyMap(),
    fallback: String? = null,
): String {
    // A matched fixed key wins even when it yields an empty string. For example,
    // "chat.sidebar.section.date" with no "value" param returns "" and the caller's `fallback` is
    // never used.
    val resolved = when (key) {
        "chat.sidebar.section.today" -> stringResource(Res.string.chat_sidebar_section_today)
        "chat.sidebar.section.recents" -> stringResource(Res.string.chat_sidebar_section_recents)
        "chat.sidebar.section.yesterday" -> stringResource(Res.string.chat_sidebar_section_yesterday)
        "chat.preview.untitled_chat" -> stringResource(Res.string.chat_preview_untitled_chat)
        "chat.sidebar.mode.story" -> stringResource(Res.string.chat_sidebar_mode_story)
        "message.system" -> stringResource(Res.string.chat_preview_message_system)
        "message.reasoning" -> stringResource(Res.string.chat_preview_message_reasoning)
        "chat.sidebar.mode.chat" -> stringResource(Res.string.chat_sidebar_mode_chat)
        "chat.sidebar.section.date" -> params["value"].orEmpty()
        "chat.sidebar.story_title",
        "chat.sidebar.preview_title",
        -> chatTitlePlainText(params["value"].orEmpty())
        else -> null
    }
    // Unknown keys fall back to the given text, hiding raw serialized tool events.
    return resolved
        ?: resolveDynamicDisplayText(key)
        ?: fallback
            ?.let { value ->
                if (looksLikeSerializedToolEvent(value)) {
                    // When the predicate flags the fallback as a serialized tool event, the
                    // generic tool label is shown instead of that payload text.
                    stringResource(Res.string.chat_preview_tool_generic)
                } else {
                    // Other fallback text goes through the same title cleanup as the story and
                    // preview title keys, so free text and titled keys render alike.
                    chatTitlePlainText(value)
                }
            }
        .orEmpty()
}

/**
 * Returns null only for blank keys and for keys with no colon that don't start with "tool.". Every
 * other key yields some label, often the generic tool label, so the caller's fallback is skipped
 * for those.
 */
@Composable
private fun resolveDynamicDisplayText(key: String?): String? {
    // A null or blank key returns null so the caller moves on to its fallback text.
    if (key.isNullOrBlank()) return null
    // The dotted form is checked before the colon forms, so a "tool." key is always parsed by dots
    // even if it also contains a colon.
    if (key.startsWith("tool.")) {
        // Missing segments become "" rather than throwing. "tool.character" gives entity
        // "character", action "", and scope "".
        val segments = key.split('.')
        val entityToken = segments.getOrElse(1) { "" }
        val actionToken = segments.getOrElse(2) { "" }
        val scopeToken = segments.getOrElse(3) { "" }
        // Only the entity segment is normalized. The action and scope segments are matched exactly
        // as written.
        val normalizedEntity = normalizeToolToken(entityToken)
        // Interaction keys use the fourth segment, not the third. "tool.interaction.x.response"
        // gives the response label, while "tool.interaction.response" has an empty scope and gives
        // the generic interaction event label.
        if (normalizedEntity == InteractionToolToken) {
            return when (scopeToken) {
                "request" -> stringResource(Res.string.chat_preview_interaction_request)
                "response" -> stringResource(Res.string.chat_preview_interaction_response)
                else -> stringResource(Res.string.chat_preview_interaction_event)
            }
        }
        // An unrecognized entity returns the generic tool label at once instead of null. This
        // keeps unknown tool keys out of the caller's fallback path.
        val entityLabel = when (normalizedEntity) {
            "world_state" -> stringResource(Res.string.chat_tool_label_world_state)
            "artifact" -> stringResource(Res.string.chat_tool_label_artifact)
            "world_rule" -> stringResource(Res.string.chat_tool_label_world_rule)
            "character" -> stringResource(Res.string.chat_tool_label_character)
            "location" -> stringResource(Res.string.chat_tool_label_location)
            "organization" -> stringResource(Res.string.chat_tool_label_organization)
            "culture" -> stringResource(Res.string.chat_tool_label_culture)
            "event" -> stringResource(Res.string.chat_tool_label_event)
            "timeline" -> stringResource(Res.string.chat_tool_label_timeline)
            "relationship" -> stringResource(Res.string.chat_tool_label_relationship)
            "volume" -> stringResource(Res.string.chat_tool_label_volume)
            "chronology" -> stringResource(Res.string.chat_tool_label_chronology)
            "chapter" -> stringResource(Res.string.chat_tool_label_chapter)
            "scene" -> stringResource(Res.string.chat_tool_label_scene)
            "arc" -> stringResource(Res.string.chat_tool_label_arc)
            "draft" -> stringResource(Res.string.chat_tool_label_draft)
            "memory" -> stringResource(Res.string.chat_tool_label_memory)
            "story_context" -> stringResource(Res.string.chat_tool_label_story_context)
            "world_proposal" -> stringResource(Res.string.chat_tool_label_world_proposal)
            "entity" -> stringResource(Res.string.chat_tool_label_entity)
            "entity_lookup" -> stringResource(Res.string.chat_tool_label_entity_lookup)
            "prose_edit" -> stringResource(Res.string.chat_tool_label_prose_edit)
            "chapter_prose" -> stringResource(Res.string.chat_tool_label_chapter_prose)
            "chapter_version" -> stringResource(Res.string.chat_tool_label_chapter_version)
            else -> null
        } ?: return stringResource(Res.string.chat_preview_tool_generic)

        // An unrecognized or missing action still produces a label: the entity is kept and paired
        // with the "unknown action" text. For example, "tool.scene" pairs the scene label with
        // that text.
        val actionLabel = when (actionToken) {
            "create" -> stringResource(Res.string.chat_tool_action_create)
            "update" -> stringResource(Res.string.chat_tool_action_update)
            "upsert" -> stringResource(Res.string.chat_tool_action_upsert)
            "delete" -> stringResource(Res.string.chat_tool_action_delete)
            "get" -> stringResource(Res.string.chat_tool_action_get)
            "list" -> stringResource(Res.string.chat_tool_action_list)
            else -> stringResource(Res.string.chat_tool_action_unknown)
        }
        // The format resource takes the entity label as its first argument and the action label as
        // its second. Any translation of it must keep both placeholders.
        return stringResource(Res.string.chat_preview_tool_action_format, entityLabel, actionLabel)
    }
    // This check must run before the generic colon split. Otherwise "interaction" would miss the
    // entity table and collapse to the generic tool label.
    if (key.startsWith("interaction:")) {
        // Everything after the first "interaction:" is compared whole. "interaction:request" gives
        // the request label, but "interaction:request:extra" falls to the event label.
        return when (key.substringAfter("interaction:")) {
            "request" -> stringResource(Res.string.chat_preview_interaction_request)
            "response" -> stringResource(Res.string.chat_preview_interaction_response)
            else -> stringResource(Res.string.chat_preview_interaction_event)
        }
    }

    // A key with no colon matches neither parsed form, so it returns null and the caller falls
    // back.
    if (!key.contains(':')) return null
    // Only the first two parts matter and any further parts are ignored. "character:update" gives
    // character and update. ":create" has an empty entity and returns the generic label.
    val parts = key.split(':')
    val entityToken = parts.getOrElse(0) { "" }
    // Unlike the dotted form, the entity here is matched raw without normalization. So
    // "Character:create" does not match and returns the generic tool label.
    val entityLabel = when (entityToken) {
        "world_state" -> stringResource(Res.string.chat_tool_label_world_state)
        "artifact" -> stringResource(Res.string.chat_tool_label_artifact)
        "world_rule" -> stringResource(Res.string.chat_tool_label_world_rule)
        "character" -> stringResource(Res.string.chat_tool_label_character)
        "location" -> stringResource(Res.string.chat_tool_label_location)
        "organization" -> stringResource(Res.string.chat_tool_label_organization)
        "culture" -> stringResource(Res.string.chat_tool_label_culture)
        "event" -> stringResource(Res.string.chat_tool_label_event)
        "timeline" -> stringResource(Res.string.chat_tool_label_timeline)
        "relationship" -> stringResource(Res.string.chat_tool_label_relationship)
        "volume" -> stringResource(Res.string.chat_tool_label_volume)
        "chronology" -> stringResource(Res.string.chat_tool_label_chronology)
        "chapter" -> stringResource(Res.string.chat_tool_label_chapter)
        "scene" -> stringResource(Res.string.chat_tool_label_scene)
        "arc" -> stringResource(Res.string.chat_tool_label_arc)
        "draft" -> stringResource(Res.string.chat_tool_label_draft)
        "memory" -> stringResource(Res.string.chat_tool_label_memory)
        "story_context" -> stringResource(Res.string.chat_tool_label_story_context)
        "world_proposal" -> stringResource(Res.string.chat_tool_label_world_proposal)
        "entity" -> stringResource(Res.string.chat_tool_label_entity)
        "entity_lookup" -> stringResource(Res.string.chat_tool_label_entity_lookup)
        "prose_edit" -> stringResource(Res.string.chat_tool_label_prose_edit)
        "chapter_prose" -> stringResource(Res.string.chat_tool_label_chapter_prose)
        "chapter_version" -> stringResource(Res.string.chat_tool_label_chapter_version)
        else -> return stringResource(Res.string.chat_preview_tool_generic)
    }
    // A missing second part, as in "character:", gives an empty action. That maps to the "unknown
    // action" label while keeping the entity label.
    val actionLabel = when (parts.getOrElse(1) { "" }) {
        "create" -> stringResource(Res.string.chat_tool_action_create)
        "update" -> stringResource(Res.string.chat_tool_action_update)
        "upsert" -> stringResource(Res.string.chat_tool_action_upsert)
        "delete" -> stringResource(Res.string.chat_tool_action_delete)
        "get" -> stringResource(Res.string.chat_tool_action_get)
        "list" -> stringResource(Res.string.chat_tool_action_list)
        else -> stringResource(Res.string.chat_tool_action_unknown)
    }
    // Uses the same format and argument order as the dotted form, so both key shapes render
    // identically.
    return stringResource(Res.string.chat_preview_tool_action_format, entityLabel, actionLabel)
}

/*
 * Turns a nullable display key, optional parameters and an optional fallback into one display
 * string. Every localized string is fetched through the caller-supplied text function, so callers
 * decide how a StringResource and its arguments become text. Keys are tried in a fixed order:
 * exact sidebar and preview keys, then dot-separated "tool." keys, then "interaction:" keys, then
 * colon-separated entity:action keys. The fallback is used only when none of these yields text,
 * and the empty string comes last. For tool keys, an entity label and an action label are merged
 * through one format resource, and an unknown entity collapses to the generic tool text.
 */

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

/*
 * Classifies raw chat text and turns tool keys into localized labels for chat previews.
 * looksLikeSerializedToolEvent is a cheap textual test on a string, with no JSON parsing.
 * resolveToolDisplayKeyOrNull tries three key shapes in a fixed order: dotted "tool." keys, then
 * "interaction:" keys, then generic colon keys. Each branch builds its result only through the
 * caller-supplied text lambda, and a tool name and action label are combined with the shared
 * format string. Any key whose tool segment is not in the label table collapses to a single
 * generic preview string, so the action segment is never looked up for it.
 */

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

/*
 * Turns raw chat tool tokens into localized display text. normalizeToolToken folds a tool token
 * into a category key using ordered substring tests. resolveEntityToken turns that key into a
 * label, and resolveActionToken does the same for a verb token. Both resolvers take a text
 * callback that receives a StringResource and a format-argument list and returns the finished
 * string, so the caller does the actual localized lookup. Keys with no label come back as null
 * from resolveEntityToken, while unknown verbs still get the generic unknown-action label.
 */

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
