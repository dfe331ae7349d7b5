/*
 * Builds the one-line text that the chat shows for a tool chip, resolving localized strings
 * through Compose resources. The single suspend function works in order: it first decides whether
 * the chip is secret, then derives the value text, then the label text, and finally joins the two.
 * Labels come in three shapes: Humanised text, a Localized resource, or a Designed key mapped to a
 * fixed field string. Only a Designed key can trigger localisation of the value. Because getString
 * suspends, callers must run this inside a coroutine.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolChip
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyClass
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.humaniseEnumToken
import org.jetbrains.compose.resources.getString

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
