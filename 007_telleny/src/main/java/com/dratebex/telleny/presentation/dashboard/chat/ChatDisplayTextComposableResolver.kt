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
