/*
 * Builds the one-line subject shown on a phone tool card from a ToolUiDescriptor and its ToolKind.
 * The function returns at the first rule that applies: the story-context activity text, then the
 * chronology activity text, then a readable name from the parsed payload for non-list operations,
 * then a plural or singular kind label placed in the subject format. Every string comes from
 * Compose resources' suspend getString, so it must be called from a coroutine and follows the
 * current locale. Only the kind labels go through the subject format; the fixed activity texts and
 * payload names are returned as they are.
 */

package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_preview_tool_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_chronology
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_activity_subject_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_header_interaction
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_chapter_text
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_draft_version
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_state_change
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_story_context
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_timeline
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_label_world_rule
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_arc
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_artifact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter_edit
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_chapter_text
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_culture
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_draft_version
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_entity_search
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_event
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_generic
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_location
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_organization
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_proposal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_relationship
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_scene
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_state_change
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_timeline
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_plural_world_rule
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.stringPropertyOf
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import org.jetbrains.compose.resources.getString
import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyClass
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.humaniseEnumToken

// Reads the subject line of a tool card: fixed activity texts for story context and
// chronology, else a readable name from the payload, else a plural label for list
// operations or a lowercase singular label, wrapped in the subject format.
internal suspend fun phoneToolReadSubject(tool: ToolUiDescriptor, kind: ToolKind): String {
    // These three values are read once up front. Each one feeds a different early return below.
    val payload = tool.parsedPayload
    val operation = tool.operation
    val toolName = tool.toolNameRaw
    // This check runs before the payload name is read, so a story-context tool never shows a name
    // or title from its payload. As a result, the STORY_CONTEXT entries in both when blocks below
    // never decide the result on this path.
    if (kind == ToolKind.STORY_CONTEXT) return getString(Res.string.chat_tool_activity_story)
    // The match uses the raw tool name and ignores kind, case and surrounding spaces, so "
    // GetChronology " also matches. A null tool name makes the comparison false and falls through.
    if (toolName?.trim()?.lowercase() == "getchronology") {
        return getString(Res.string.chat_tool_activity_chronology)
    }
    // Values that are blank or that looksLikeOpaqueId rejects become null. For example, a title of
    // "   " gives no named subject, so the kind label is used instead.
    val namedSubject = payload.stringPropertyOf("name", "title")
        ?.takeIf { it.isNotBlank() && !it.looksLikeOpaqueId() }
    // A name is used only when the operation is not a list, and it is returned without the subject
    // format around it. A list call always ends in the plural label, even if its payload carries a
    // name.
    if (namedSubject != null && operation != ToolOperation.LIST) return namedSubject
    // isList chooses which of the two exhaustive mappings below produces the kind noun.
    val isList = operation == ToolOperation.LIST
    // In the list branch, the plural strings are used as the resources give them and are not
    // lowercased, unlike the singular labels.
    val subject = if (isList) {
        when (kind) {
            // CONTINUITY_MEMORY shares the character strings, so it reads exactly like a character
            // tool in both branches.
            ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY ->
                getString(Res.string.chat_tool_plural_character)
            ToolKind.LOCATION -> getString(Res.string.chat_tool_plural_location)
            ToolKind.WORLD_RULE -> getString(Res.string.chat_tool_plural_world_rule)
            ToolKind.ORGANIZATION -> getString(Res.string.chat_tool_plural_organization)
            ToolKind.CULTURE -> getString(Res.string.chat_tool_plural_culture)
            ToolKind.EVENT -> getString(Res.string.chat_tool_plural_event)
            ToolKind.STATE_CHANGE -> getString(Res.string.chat_tool_plural_state_change)
            ToolKind.TIMELINE -> getString(Res.string.chat_tool_plural_timeline)
            ToolKind.ARTIFACT -> getString(Res.string.chat_tool_plural_artifact)
            ToolKind.RELATIONSHIP -> getString(Res.string.chat_tool_plural_relationship)
            ToolKind.VOLUME -> getString(Res.string.chat_tool_plural_volume)
            ToolKind.CHAPTER -> getString(Res.string.chat_tool_plural_chapter)
            ToolKind.CHAPTER_TEXT -> getString(Res.string.chat_tool_plural_chapter_text)
            ToolKind.CHAPTER_EDIT -> getString(Res.string.chat_tool_plural_chapter_edit)
            ToolKind.SCENE -> getString(Res.string.chat_tool_plural_scene)
            ToolKind.ARC -> getString(Res.string.chat_tool_plural_arc)
            ToolKind.ENTITY_SEARCH -> getString(Res.string.chat_tool_plural_entity_search)
            // All three draft kinds collapse into one draft noun here. The singular branch does
            // the same.
            ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW ->
                getString(Res.string.chat_tool_plural_draft)
            ToolKind.DRAFT_VERSION -> getString(Res.string.chat_tool_plural_draft_version)
            ToolKind.PROPOSAL -> getString(Res.string.chat_tool_plural_proposal)
            // Kinds with no noun of their own use the generic plural. The when must name every
            // kind because it is used as a value with no else branch.
            ToolKind.STORY_CONTEXT, ToolKind.INTERACTION, ToolKind.UNKNOWN ->
                getString(Res.string.chat_tool_plural_generic)
        }
    } else {
        // Singular labels are lowercased because they are placed inside the format sentence.
        // Kotlin's lowercase() is locale-invariant, so this does not depend on the device
        // language.
        when (kind) {
            // This mirrors the plural mapping kind for kind, so adding a ToolKind means adding a
            // line to both when blocks.
            ToolKind.CHARACTER, ToolKind.CONTINUITY_MEMORY ->
                getString(Res.string.chat_tool_label_character).lowercase()
            ToolKind.LOCATION -> getString(Res.string.chat_tool_label_location).lowercase()
            ToolKind.WORLD_RULE -> getString(Res.string.chat_tool_label_world_rule).lowercase()
            ToolKind.ORGANIZATION -> getString(Res.string.chat_tool_label_organization).lowercase()
            ToolKind.CULTURE -> getString(Res.string.chat_tool_label_culture).lowercase()
            ToolKind.EVENT -> getString(Res.string.chat_tool_label_event).lowercase()
            ToolKind.STATE_CHANGE -> getString(Res.string.chat_tool_label_state_change).lowercase()
            ToolKind.TIMELINE -> getString(Res.string.chat_tool_label_timeline).lowercase()
            ToolKind.ARTIFACT -> getString(Res.string.chat_tool_label_artifact).lowercase()
            ToolKind.RELATIONSHIP -> getString(Res.string.chat_tool_label_relationship).lowercase()
            ToolKind.VOLUME -> getString(Res.string.chat_tool_label_volume).lowercase()
            ToolKind.CHAPTER -> getString(Res.string.chat_tool_label_chapter).lowercase()
            ToolKind.CHAPTER_TEXT -> getString(Res.string.chat_tool_label_chapter_text).lowercase()
            ToolKind.CHAPTER_EDIT -> getString(Res.string.chat_tool_label_chapter_edit).lowercase()
            ToolKind.SCENE -> getString(Res.string.chat_tool_label_scene).lowercase()
            ToolKind.ARC -> getString(Res.string.chat_tool_label_arc).lowercase()
            ToolKind.ENTITY_SEARCH -> getString(Res.string.chat_tool_label_entity_search).lowercase()
            // These are the same three draft kinds as in the list branch, mapped here to the
            // single draft label.
            ToolKind.DRAFT, ToolKind.DRAFT_PROPOSAL, ToolKind.DRAFT_PREVIEW ->
                getString(Res.string.chat_tool_label_draft).lowercase()
            ToolKind.DRAFT_VERSION -> getString(Res.string.chat_tool_label_draft_version).lowercase()
            ToolKind.PROPOSAL -> getString(Res.string.chat_tool_label_proposal).lowercase()
            // STORY_CONTEXT has its own singular label, but the early return above always fires
            // first for this kind.
            ToolKind.STORY_CONTEXT -> getString(Res.string.chat_tool_label_story_context).lowercase()
            // INTERACTION borrows the interaction header string, not a chat_tool_label resource,
            // before lowercasing.
            ToolKind.INTERACTION -> getString(Res.string.chat_tool_header_interaction).lowercase()
            // UNKNOWN borrows the generic preview string, so an unrecognised tool still gets a
            // non-empty noun.
            ToolKind.UNKNOWN -> getString(Res.string.chat_preview_tool_generic).lowercase()
        }
    }
    // The format resource receives the noun as its only argument. For example, a non-list LOCATION
    // call whose payload name is blank gets the lowercased location label substituted into
    // chat_tool_activity_subject_format. A LIST of EVENT gets the plural event string in the same
    // slot.
    return getString(Res.string.chat_tool_activity_subject_format, subject)
}

/*
 * Builds the one-line text that the chat shows for a tool chip, resolving localized strings
 * through Compose resources. The single suspend function works in order: it first decides whether
 * the chip is secret, then derives the value text, then the label text, and finally joins the two.
 * Labels come in three shapes: Humanised text, a Localized resource, or a Designed key mapped to a
 * fixed field string. Only a Designed key can trigger localisation of the value. Because getString
 * suspends, callers must run this inside a coroutine.
 */

// Turns a tool chip into its display text. Secret chips show only their label.
// Other chips localise enum values of designated keys and join the label and the value.
    internal suspend fun phoneToolChipText(chip: ToolChip): String {
        // The label is read once into a local so the null check smart-casts it for the secret
        // branch and for every later step.
        val secretLabel = chip.label
        // Both conditions must hold: the chip's class is SECRET and it carries a label. Only then
        // is the value dropped and the label text alone returned.
        if (chip.propertyClass == ToolPropertyClass.SECRET && secretLabel != null) {
            return when (secretLabel) {
                is ToolPropertyLabel.Humanised -> secretLabel.text
                is ToolPropertyLabel.Localized -> getString(secretLabel.res)
                is ToolPropertyLabel.Designed -> when (secretLabel.key) {
                    // This key-to-string table matches the one used for the visible label further
                    // down, so a key changed here should be changed there too for secret and
                    // normal chips to read the same.
                    ToolPropertyKey.GOAL ->
                        getString(Res.string.chat_tool_field_goal)
                    ToolPropertyKey.MOTIVATION ->
                        getString(Res.string.chat_tool_field_motivation)
                    ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
                    ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
                    ToolPropertyKey.ARC_ROLE ->
                        getString(Res.string.chat_tool_field_arc_role)
                    ToolPropertyKey.CONSTRAINT_TYPE ->
                        getString(Res.string.chat_tool_field_constraint_type)
                    ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
                    ToolPropertyKey.EXCEPTIONS ->
                        getString(Res.string.chat_tool_field_exceptions)
                    ToolPropertyKey.IN_WORLD_TIME ->
                        getString(Res.string.chat_tool_field_in_world_time)
                    // Some keys map to resources whose names differ from the key: SCOPE_TYPE to
                    // the scope field, CONTINUITY_KIND to the kind field and STRUCTURE_STATUS to
                    // the status field.
                    ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
                    ToolPropertyKey.CONTINUITY_KIND ->
                        getString(Res.string.chat_tool_field_kind)
                    ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
                    ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
                    ToolPropertyKey.STRUCTURE_STATUS ->
                        getString(Res.string.chat_tool_field_status)
                    ToolPropertyKey.WORD_COUNT ->
                        getString(Res.string.chat_tool_field_word_count)
                    ToolPropertyKey.TARGET_WORD_COUNT ->
                        getString(Res.string.chat_tool_field_target_word_count)
                    ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
                    ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
                    ToolPropertyKey.EMOTIONAL_BEAT ->
                        getString(Res.string.chat_tool_field_emotional_beat)
                    ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
                    // The SECRET key itself resolves to the secret marker string rather than to a
                    // field name.
                    ToolPropertyKey.SECRET ->
                        getString(Res.string.chat_tool_secret_marker)
                }
            } ?: chip.value
        }

        // Only a Designed label yields a key. Humanised, Localized or absent labels give null, so
        // their values are never localised.
        val designedKey = (secretLabel as? ToolPropertyLabel.Designed)?.key
        // isEnumValued gates localisation, and any key it rejects shows chip.value unchanged.
        val displayValue = if (designedKey != null && designedKey.isEnumValued) {
            val raw = chip.value
            // Each nested when compares the trimmed, upper-cased value, so " protagonist " matches
            // PROTAGONIST. Unmatched tokens fall back to humaniseEnumToken on the untrimmed raw
            // value.
            when (designedKey) {
                // Example: raw "love_interest" becomes LOVE_INTEREST and resolves to the
                // love-interest string, while "VILLAIN" has no branch and goes to
                // humaniseEnumToken.
                ToolPropertyKey.ARC_ROLE ->
                    when (raw.trim().uppercase()) {
                        "PROTAGONIST" ->
                            getString(Res.string.chat_tool_arc_role_protagonist)
                        "DEUTERAGONIST" ->
                            getString(Res.string.chat_tool_arc_role_deuteragonist)
                        "ANTAGONIST" ->
                            getString(Res.string.chat_tool_arc_role_antagonist)
                        "ALLY" -> getString(Res.string.chat_tool_arc_role_ally)
                        "FOIL" -> getString(Res.string.chat_tool_arc_role_foil)
                        "MENTOR" -> getString(Res.string.chat_tool_arc_role_mentor)
                        "LOVE_INTEREST" ->
                            getString(Res.string.chat_tool_arc_role_love_interest)
                        "SUPPORTING" ->
                            getString(Res.string.chat_tool_arc_role_supporting)
                        "SIDEKICK" -> getString(Res.string.chat_tool_arc_role_sidekick)
                        else -> humaniseEnumToken(raw)
                    }
                // Constraint types recognise only three tokens, HARD, SOFT and CONDITIONAL, and
                // anything else is humanised.
                ToolPropertyKey.CONSTRAINT_TYPE ->
                    when (raw.trim().uppercase()) {
                        "HARD" -> getString(Res.string.chat_tool_constraint_type_hard)
                        "SOFT" -> getString(Res.string.chat_tool_constraint_type_soft)
                        "CONDITIONAL" ->
                            getString(Res.string.chat_tool_constraint_type_conditional)
                        else -> humaniseEnumToken(raw)
                    }
                // Scope types cover volume, chapter, story and character scopes. Note that the
                // label for this key comes from the scope field resource.
                ToolPropertyKey.SCOPE_TYPE ->
                    when (raw.trim().uppercase()) {
                        "VOLUME" -> getString(Res.string.chat_tool_scope_type_volume)
                        "CHAPTER" -> getString(Res.string.chat_tool_scope_type_chapter)
                        "STORY" -> getString(Res.string.chat_tool_scope_type_story)
                        "CHARACTER" -> getString(Res.string.chat_tool_scope_type_character)
                        else -> humaniseEnumToken(raw)
                    }
                // MAINLINE_ALT and NESTED_STORY keep their underscore in the matched token, so a
                // value written "mainline-alt" upper-cases to MAINLINE-ALT, misses, and is
                // humanised instead of localised.
                ToolPropertyKey.CONTINUITY_KIND ->
                    when (raw.trim().uppercase()) {
                        "BRANCH" -> getString(Res.string.chat_tool_continuity_kind_branch)
                        "MAINLINE_ALT" ->
                            getString(Res.string.chat_tool_continuity_kind_mainline_alt)
                        "NESTED_STORY" ->
                            getString(Res.string.chat_tool_continuity_kind_nested_story)
                        "DREAM" -> getString(Res.string.chat_tool_continuity_kind_dream)
                        "LOOP" -> getString(Res.string.chat_tool_continuity_kind_loop)
                        "SIMULATION" ->
                            getString(Res.string.chat_tool_continuity_kind_simulation)
                        else -> humaniseEnumToken(raw)
                    }
                // Statuses match DRAFT, IN_PROGRESS, FINAL and ARCHIVED. Any other enum-valued key
                // reaches the outer else and is only humanised, not localised.
                ToolPropertyKey.STRUCTURE_STATUS ->
                    when (raw.trim().uppercase()) {
                        "DRAFT" -> getString(Res.string.chat_tool_status_draft)
                        "IN_PROGRESS" -> getString(Res.string.chat_tool_status_in_progress)
                        "FINAL" -> getString(Res.string.chat_tool_status_final)
                        "ARCHIVED" -> getString(Res.string.chat_tool_status_archived)
                        else -> humaniseEnumToken(raw)
                    }
                else -> humaniseEnumToken(raw)
            }
        } else {
            // Reached when there is no Designed key or isEnumValued returns false. The value is
            // used verbatim, without trimming.
            chip.value
        }

        // With no label there is nothing to join, so the value alone is returned, already
        // localised where a Designed key allowed it.
        val label = secretLabel ?: return displayValue
        // Mirrors the secret-branch mapping. Being an exhaustive when without an else, it must
        // gain a branch whenever ToolPropertyKey gains an entry, or the code will not compile.
        val labelText = when (label) {
            is ToolPropertyLabel.Humanised -> label.text
            is ToolPropertyLabel.Localized -> getString(label.res)
            is ToolPropertyLabel.Designed -> when (label.key) {
                ToolPropertyKey.GOAL ->
                    getString(Res.string.chat_tool_field_goal)
                ToolPropertyKey.MOTIVATION ->
                    getString(Res.string.chat_tool_field_motivation)
                ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
                ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
                ToolPropertyKey.ARC_ROLE ->
                    getString(Res.string.chat_tool_field_arc_role)
                ToolPropertyKey.CONSTRAINT_TYPE ->
                    getString(Res.string.chat_tool_field_constraint_type)
                ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
                ToolPropertyKey.EXCEPTIONS ->
                    getString(Res.string.chat_tool_field_exceptions)
                ToolPropertyKey.IN_WORLD_TIME ->
                    getString(Res.string.chat_tool_field_in_world_time)
                ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
                ToolPropertyKey.CONTINUITY_KIND ->
                    getString(Res.string.chat_tool_field_kind)
                ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
                ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
                ToolPropertyKey.STRUCTURE_STATUS ->
                    getString(Res.string.chat_tool_field_status)
                ToolPropertyKey.WORD_COUNT ->
                    getString(Res.string.chat_tool_field_word_count)
                ToolPropertyKey.TARGET_WORD_COUNT ->
                    getString(Res.string.chat_tool_field_target_word_count)
                ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
                ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
                ToolPropertyKey.EMOTIONAL_BEAT ->
                    getString(Res.string.chat_tool_field_emotional_beat)
                ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
                ToolPropertyKey.SECRET ->
                    getString(Res.string.chat_tool_secret_marker)
            }
        }
        // Joins with a space, a middle dot and a space. For example, label "Goal" and value
        // "Escape" give "Goal · Escape".
        return "$labelText \u00B7 $displayValue"
    }
