/*
 * Grammatical agreement of the operation verb with the tool kind's noun: each kind names the
 * gender of its noun in a localized string ("f" for feminine; "singular/plural" when the plural
 * takes another gender), and each operation has a verb in the plain and in the feminine form,
 * with plural forms chosen by count.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringResource

/** The localized gender string of the noun of [kind]. */
fun toolKindGenderRes(kind: ToolKind): StringResource = when (kind) {
    ToolKind.INTERACTION, ToolKind.UNKNOWN -> Res.string.chat_tool_gender_entity
    ToolKind.STORY_CONTEXT -> Res.string.chat_tool_gender_story_context
    ToolKind.PROPOSAL -> Res.string.chat_tool_gender_proposal
    ToolKind.ENTITY_SEARCH -> Res.string.chat_tool_gender_entity_search
    ToolKind.CHARACTER -> Res.string.chat_tool_gender_character
    ToolKind.LOCATION -> Res.string.chat_tool_gender_location
    ToolKind.WORLD_RULE -> Res.string.chat_tool_gender_world_rule
    ToolKind.ORGANIZATION -> Res.string.chat_tool_gender_organization
    ToolKind.CULTURE -> Res.string.chat_tool_gender_culture
    ToolKind.EVENT -> Res.string.chat_tool_gender_event
    ToolKind.ARTIFACT -> Res.string.chat_tool_gender_artifact
    ToolKind.TIMELINE -> Res.string.chat_tool_gender_timeline
    ToolKind.RELATIONSHIP -> Res.string.chat_tool_gender_relationship
    ToolKind.STATE_CHANGE -> Res.string.chat_tool_gender_state_change
    ToolKind.CONTINUITY_MEMORY -> Res.string.chat_tool_gender_memory
    ToolKind.VOLUME -> Res.string.chat_tool_gender_volume
    ToolKind.CHAPTER -> Res.string.chat_tool_gender_chapter
    ToolKind.SCENE -> Res.string.chat_tool_gender_scene
    ToolKind.ARC -> Res.string.chat_tool_gender_arc
    ToolKind.CHAPTER_TEXT -> Res.string.chat_tool_gender_chapter_text
    ToolKind.CHAPTER_EDIT -> Res.string.chat_tool_gender_chapter_edit
    ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW -> Res.string.chat_tool_gender_draft
    ToolKind.DRAFT_VERSION -> Res.string.chat_tool_gender_draft_version
}

/**
 * Reads a gender string: "f" (or any word starting with f) is feminine; with "singular/plural",
 * [plural] picks the second part. "m", "n", "f/m" for the singular, and blank are not feminine.
 */
fun String.toolNounIsFeminine(plural: Boolean): Boolean {
    val forms = split('/')
    val form = if (plural) forms.getOrElse(1) { forms[0] } else forms[0]
    return form.trim().startsWith("f", ignoreCase = true)
}

/** The verb of [operation] agreeing with a feminine or a non-feminine noun. */
fun agreedVerbRes(operation: ToolOperation, feminine: Boolean): PluralStringResource = when (operation) {
    ToolOperation.CREATE -> if (feminine) Res.plurals.chat_tool_verb_created_feminine else Res.plurals.chat_tool_verb_created
    ToolOperation.UPDATE -> if (feminine) Res.plurals.chat_tool_verb_updated_feminine else Res.plurals.chat_tool_verb_updated
    ToolOperation.UPSERT -> if (feminine) Res.plurals.chat_tool_verb_saved_feminine else Res.plurals.chat_tool_verb_saved
    ToolOperation.DELETE -> if (feminine) Res.plurals.chat_tool_verb_removed_feminine else Res.plurals.chat_tool_verb_removed
    ToolOperation.GET -> if (feminine) Res.plurals.chat_tool_verb_read_feminine else Res.plurals.chat_tool_verb_read
    ToolOperation.LIST -> if (feminine) Res.plurals.chat_tool_verb_listed_feminine else Res.plurals.chat_tool_verb_listed
    ToolOperation.UNKNOWN -> if (feminine) Res.plurals.chat_tool_verb_changed_feminine else Res.plurals.chat_tool_verb_changed
}
