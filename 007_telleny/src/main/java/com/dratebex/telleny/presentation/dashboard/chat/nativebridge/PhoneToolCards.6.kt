/*
 * Turns one tool-result chip into the single line of text shown on the phone layout. phoneChipText
 * first handles secret chips, which return only a resolved label and never their value when a
 * label exists. Otherwise it derives the value text, localizing known machine tokens of
 * enum-valued Designed keys, then resolves the label and joins the two with a middle dot. All
 * label and option text comes from Compose resources through the suspending getString, so the
 * function must run in a coroutine and each call does fresh lookups. The
 * Designed-key-to-field-name table appears twice, once for secret chips and once for the normal
 * path, and both must stay in step.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_ally
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_antagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_deuteragonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_foil
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_love_interest
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_mentor
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_protagonist
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_sidekick
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_arc_role_supporting
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_conditional
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_hard
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_constraint_type_soft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_branch
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_dream
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_loop
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_mainline_alt
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_nested_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_continuity_kind_simulation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_arc_role
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_constraint_type
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_cost
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_emotional_beat
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_exceptions
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_flaw
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_goal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_in_world_time
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_iteration
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_kind
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_motivation
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_ordinal
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_pov
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_scope
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_status
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_synopsis
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_target_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_time_span
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_voice
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_field_word_count
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_chapter
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_character
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_story
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_scope_type_volume
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_secret_marker
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_archived
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_draft
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_final
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_status_in_progress
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyClass
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.humaniseEnumToken
import org.jetbrains.compose.resources.getString

/**
 * Compose the phone chip text: `label · value` for a labelled chip, or the bare `value`
 * for a chip without a label.
 *
 * A [ToolPropertyClass.SECRET] chip shows only its resolved label, falling back to the
 * bare `value` when it has no label.
 *
 * - [ToolPropertyLabel.Humanised] → its pre-formatted text.
 * - [ToolPropertyLabel.Localized]  → resolve the key from Compose resources (`Res.string`).
 * - [ToolPropertyLabel.Designed]   → the localized field name of its [ToolPropertyKey].
 *
 * An enum-valued [ToolPropertyLabel.Designed] key ([ToolPropertyKey.isEnumValued]) carries
 * a bare machine token (`ALLY`, `CONDITIONAL`) as its `value`; it is shown through its
 * localized option, falling back to the token humanised on a miss. Other values are shown
 * as they are.
 */
internal suspend fun phoneChipText(chip: ToolChip): String {
    // A SECRET chip shows only its label text.
    if (chip.propertyClass == ToolPropertyClass.SECRET) {
        // A secret chip without any label falls back to its raw value, so the value is hidden only
        // when a label exists; for example a SECRET chip labelled Designed(GOAL) with value "x"
        // yields only the localized goal field name.
        val label = chip.label ?: return chip.value
        // Used as an expression, this `when` has no else, so adding a ToolPropertyLabel subtype or
        // a ToolPropertyKey constant stops compilation here until it is handled, just as in the
        // second table below.
        return when (label) {
            is ToolPropertyLabel.Humanised -> label.text
            is ToolPropertyLabel.Localized -> getString(label.res)
            is ToolPropertyLabel.Designed -> when (label.key) {
                // Each entry here returns only the field name; for a secret chip nothing else is
                // appended.
                ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
                ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
                ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
                ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
                ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
                ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
                ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
                ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
                ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
                // Resource names do not always echo the key: SCOPE_TYPE uses the scope field
                // string, CONTINUITY_KIND the kind string and STRUCTURE_STATUS the status string;
                // keep this mapping identical to the one in the labelled path.
                ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
                ToolPropertyKey.CONTINUITY_KIND -> getString(Res.string.chat_tool_field_kind)
                ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
                ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
                ToolPropertyKey.STRUCTURE_STATUS -> getString(Res.string.chat_tool_field_status)
                ToolPropertyKey.WORD_COUNT -> getString(Res.string.chat_tool_field_word_count)
                ToolPropertyKey.TARGET_WORD_COUNT -> getString(Res.string.chat_tool_field_target_word_count)
                ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
                ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
                ToolPropertyKey.EMOTIONAL_BEAT -> getString(Res.string.chat_tool_field_emotional_beat)
                ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
                // A Designed SECRET key resolves to the secret marker text rather than to a field
                // name.
                ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
            }
        }
    }
    // Humanise an enum-valued Designed `value` token; other values stay bare.
    val valueText = when (val designed = (chip.label as? ToolPropertyLabel.Designed)?.key) {
        // The key is null both for unlabelled chips and for Humanised or Localized labels, so
        // those values are always shown exactly as received, never humanised.
        null -> chip.value
        else -> if (!designed.isEnumValued) {
            chip.value
        } else {
            // The token is the raw chip value; each option table below normalizes it the same way,
            // by trimming and upper-casing, before matching.
            val token = chip.value
            // This inner `when` has an else, so enum-valued keys without their own option table
            // fall back to humanising rather than failing to compile.
            when (designed) {
                // Kotlin's uppercase() is locale-invariant, so " ally" or "Ally" both hit ALLY
                // regardless of device language; a miss passes the original untrimmed token to
                // humaniseEnumToken.
                ToolPropertyKey.ARC_ROLE -> when (token.trim().uppercase()) {
                    "MENTOR" -> getString(Res.string.chat_tool_arc_role_mentor)
                    "PROTAGONIST" -> getString(Res.string.chat_tool_arc_role_protagonist)
                    "SUPPORTING" -> getString(Res.string.chat_tool_arc_role_supporting)
                    "ALLY" -> getString(Res.string.chat_tool_arc_role_ally)
                    "FOIL" -> getString(Res.string.chat_tool_arc_role_foil)
                    "DEUTERAGONIST" -> getString(Res.string.chat_tool_arc_role_deuteragonist)
                    "ANTAGONIST" -> getString(Res.string.chat_tool_arc_role_antagonist)
                    "SIDEKICK" -> getString(Res.string.chat_tool_arc_role_sidekick)
                    "LOVE_INTEREST" -> getString(Res.string.chat_tool_arc_role_love_interest)
                    else -> humaniseEnumToken(token)
                }
                // Example: a CONSTRAINT_TYPE value " soft" normalizes to "SOFT" and shows the
                // localized soft option, while "flexible" matches nothing and is humanised
                // instead.
                ToolPropertyKey.CONSTRAINT_TYPE -> when (token.trim().uppercase()) {
                    "HARD" -> getString(Res.string.chat_tool_constraint_type_hard)
                    "SOFT" -> getString(Res.string.chat_tool_constraint_type_soft)
                    "CONDITIONAL" -> getString(Res.string.chat_tool_constraint_type_conditional)
                    else -> humaniseEnumToken(token)
                }
                // SCOPE_TYPE options are story, volume, chapter and character; any other token is
                // humanised.
                ToolPropertyKey.SCOPE_TYPE -> when (token.trim().uppercase()) {
                    "STORY" -> getString(Res.string.chat_tool_scope_type_story)
                    "VOLUME" -> getString(Res.string.chat_tool_scope_type_volume)
                    "CHAPTER" -> getString(Res.string.chat_tool_scope_type_chapter)
                    "CHARACTER" -> getString(Res.string.chat_tool_scope_type_character)
                    else -> humaniseEnumToken(token)
                }
                // The option strings cover a closed token list; a token not listed here still
                // displays, via humanising, until a resource and a branch are added for it.
                ToolPropertyKey.CONTINUITY_KIND -> when (token.trim().uppercase()) {
                    "MAINLINE_ALT" -> getString(Res.string.chat_tool_continuity_kind_mainline_alt)
                    "BRANCH" -> getString(Res.string.chat_tool_continuity_kind_branch)
                    "SIMULATION" -> getString(Res.string.chat_tool_continuity_kind_simulation)
                    "NESTED_STORY" -> getString(Res.string.chat_tool_continuity_kind_nested_story)
                    "LOOP" -> getString(Res.string.chat_tool_continuity_kind_loop)
                    "DREAM" -> getString(Res.string.chat_tool_continuity_kind_dream)
                    else -> humaniseEnumToken(token)
                }
                // STRUCTURE_STATUS tokens use underscores, so IN_PROGRESS must match exactly after
                // upper-casing; a spaced "in progress" falls through to humanising.
                ToolPropertyKey.STRUCTURE_STATUS -> when (token.trim().uppercase()) {
                    "IN_PROGRESS" -> getString(Res.string.chat_tool_status_in_progress)
                    "DRAFT" -> getString(Res.string.chat_tool_status_draft)
                    "FINAL" -> getString(Res.string.chat_tool_status_final)
                    "ARCHIVED" -> getString(Res.string.chat_tool_status_archived)
                    else -> humaniseEnumToken(token)
                }
                else -> humaniseEnumToken(token)
            }
        }
    }
    // Reaching here means the chip is not SECRET; with no label the value text equals chip.value,
    // because the designed key above was null.
    val label = chip.label ?: return valueText
    // Resolve the visible label per its class (Humanised/Localized/Designed).
    val shown = when (label) {
        is ToolPropertyLabel.Humanised -> label.text
        is ToolPropertyLabel.Localized -> getString(label.res)
        is ToolPropertyLabel.Designed -> when (label.key) { // exhaustive: every key mapped, no else
            // This second table repeats the secret-path mapping; since the value text is computed
            // first, the label lookup happens after any option lookup.
            ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
            ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
            ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
            ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
            ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
            ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
            ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
            ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
            ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
            ToolPropertyKey.SCOPE_TYPE -> getString(Res.string.chat_tool_field_scope)
            ToolPropertyKey.CONTINUITY_KIND -> getString(Res.string.chat_tool_field_kind)
            ToolPropertyKey.ITERATION -> getString(Res.string.chat_tool_field_iteration)
            ToolPropertyKey.ORDINAL -> getString(Res.string.chat_tool_field_ordinal)
            ToolPropertyKey.STRUCTURE_STATUS -> getString(Res.string.chat_tool_field_status)
            ToolPropertyKey.WORD_COUNT -> getString(Res.string.chat_tool_field_word_count)
            ToolPropertyKey.TARGET_WORD_COUNT -> getString(Res.string.chat_tool_field_target_word_count)
            ToolPropertyKey.SYNOPSIS -> getString(Res.string.chat_tool_field_synopsis)
            ToolPropertyKey.POV -> getString(Res.string.chat_tool_field_pov)
            ToolPropertyKey.EMOTIONAL_BEAT -> getString(Res.string.chat_tool_field_emotional_beat)
            ToolPropertyKey.TIME_SPAN -> getString(Res.string.chat_tool_field_time_span)
            // SECRET as a Designed key on a non-secret chip still shows the secret marker,
            // followed by the separator and the value text.
            ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
        }
    }
    // The separator is a middle dot padded by single spaces, so an ARC_ROLE chip with value
    // "mentor" renders as the localized arc role field name, then " · ", then the localized mentor
    // option.
    return "$shown · $valueText"
}
