/*
 * Turns shared chat tool data (draft diff lines, entity kinds and property labels) into the plain
 * strings and PhoneDraftLine values used on the phone side. The three private helpers are
 * independent and share no state. The two label helpers suspend because Compose resource getString
 * loads the localized string, so they must be called from a coroutine.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyKey
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolPropertyLabel
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.DraftDiffLine
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import org.jetbrains.compose.resources.getString

/** Map the shared helper's draft diff lines onto the phone draft lines — content and change kind travel together. */
internal fun phoneDraftLines(lines: List<DraftDiffLine>): List<PhoneDraftLine> =
    lines.map {
        // Order and count are kept one for one, and an empty list maps to an empty list. Any
        // subtype other than Added or Removed falls to "CONTEXT". For example, Added, an unchanged
        // line and Removed give the trends ADDED, CONTEXT and REMOVED.
        PhoneDraftLine(
            it.content,
            role = when (it) {
                is DraftDiffLine.Added -> "ADDED"
                is DraftDiffLine.Removed -> "REMOVED"
                else -> "CONTEXT"
            },
        )
    }

/** Localized noun for a nameless draft of the given entity kind. */
internal suspend fun phoneNamelessLabel(kind: TellenyEntityKind): String = when (kind) {
    // The when is an exhaustive expression over the enum with no else branch, so adding a
    // TellenyEntityKind stops compilation until it gets its own nameless string resource.
    TellenyEntityKind.Character -> getString(Res.string.chat_tool_nameless_character)
    TellenyEntityKind.Location -> getString(Res.string.chat_tool_nameless_location)
    TellenyEntityKind.Artifact -> getString(Res.string.chat_tool_nameless_artifact)
    TellenyEntityKind.Culture -> getString(Res.string.chat_tool_nameless_culture)
    TellenyEntityKind.Event -> getString(Res.string.chat_tool_nameless_event)
    TellenyEntityKind.Relationship -> getString(Res.string.chat_tool_nameless_relationship)
    TellenyEntityKind.Organization -> getString(Res.string.chat_tool_nameless_organization)
    TellenyEntityKind.Scene -> getString(Res.string.chat_tool_nameless_scene)
    TellenyEntityKind.Arc -> getString(Res.string.chat_tool_nameless_arc)
    TellenyEntityKind.Chapter -> getString(Res.string.chat_tool_nameless_chapter)
    TellenyEntityKind.Volume -> getString(Res.string.chat_tool_nameless_volume)
    TellenyEntityKind.WorldRule -> getString(Res.string.chat_tool_nameless_world_rule)
    TellenyEntityKind.Continuity -> getString(Res.string.chat_tool_nameless_continuity)
}

/** Translated text for a tool property label. */
internal suspend fun phoneGlossLabel(label: ToolPropertyLabel): String = when (label) {
    is ToolPropertyLabel.Humanised -> label.text
    is ToolPropertyLabel.Localized -> getString(label.res)
    is ToolPropertyLabel.Designed -> when (label.key) {
        // Humanised text is returned unchanged and Localized carries its own resource, so only
        // Designed keys are mapped here. This inner when is also exhaustive, so a new
        // ToolPropertyKey needs a branch before the code compiles.
        ToolPropertyKey.GOAL -> getString(Res.string.chat_tool_field_goal)
        ToolPropertyKey.MOTIVATION -> getString(Res.string.chat_tool_field_motivation)
        ToolPropertyKey.FLAW -> getString(Res.string.chat_tool_field_flaw)
        ToolPropertyKey.VOICE -> getString(Res.string.chat_tool_field_voice)
        ToolPropertyKey.ARC_ROLE -> getString(Res.string.chat_tool_field_arc_role)
        ToolPropertyKey.CONSTRAINT_TYPE -> getString(Res.string.chat_tool_field_constraint_type)
        ToolPropertyKey.COST -> getString(Res.string.chat_tool_field_cost)
        ToolPropertyKey.EXCEPTIONS -> getString(Res.string.chat_tool_field_exceptions)
        ToolPropertyKey.IN_WORLD_TIME -> getString(Res.string.chat_tool_field_in_world_time)
        // SCOPE_TYPE, CONTINUITY_KIND and STRUCTURE_STATUS use the shorter scope, kind and status
        // resources rather than resources named after the key.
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
        // SECRET resolves to a marker resource rather than a field-name resource like the other
        // keys.
        ToolPropertyKey.SECRET -> getString(Res.string.chat_tool_secret_marker)
    }
}
