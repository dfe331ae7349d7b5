/*
 * Turns raw section keys, property keys, enum names and event codes from the story world data into
 * display strings. Values it knows get localized resources, and anything else falls back to the
 * server-provided label or a readable form of the raw input. Each function is a single when lookup
 * with no shared state, so callers can use them in any order. They must run inside composition
 * because stringResource reads the current resource environment. Enum-backed lookups match against
 * the names of NodeStatus, StoryNodeType and CharacterArcRole entries, so an unmatched string
 * falls back to readable text rather than failing.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientstory.generated.resources.Res
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_antagonist
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_ally
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_deuteragonist
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_foil
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_love_interest
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_mentor
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_protagonist
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_sidekick
import com.dratebex.telleny.clientstory.generated.resources.world_arc_role_supporting
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_chip_secret
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_constraint_type
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_continuity
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_event_created
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_event_state_change
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_in_world_time
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_iteration
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_order_index
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_scope_id
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_scope_type
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_secret
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_secret_yes
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_section_core
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_section_facets
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_section_identity
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_section_meta
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_status
import com.dratebex.telleny.clientstory.generated.resources.world_descriptor_summary
import com.dratebex.telleny.clientstory.generated.resources.world_group_artifacts
import com.dratebex.telleny.clientstory.generated.resources.world_group_arcs
import com.dratebex.telleny.clientstory.generated.resources.world_group_characters
import com.dratebex.telleny.clientstory.generated.resources.world_group_continuities
import com.dratebex.telleny.clientstory.generated.resources.world_group_cultures
import com.dratebex.telleny.clientstory.generated.resources.world_group_events
import com.dratebex.telleny.clientstory.generated.resources.world_group_locations
import com.dratebex.telleny.clientstory.generated.resources.world_group_organizations
import com.dratebex.telleny.clientstory.generated.resources.world_group_world_rules
import com.dratebex.telleny.contracts.world.CharacterArcRole
import com.dratebex.telleny.contracts.world.NodeStatus
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.entityFieldLabel
import org.jetbrains.compose.resources.stringResource

/**
 * Maps a descriptor section key to its localized heading. Keys are matched exactly and
 * case-sensitively, so "Identity" or an unknown section is shown as the raw key.
 */
@Composable
internal fun worldDescriptorSectionLabel(section: String): String =
    when (section) {
        "identity" -> stringResource(Res.string.world_descriptor_section_identity)
        "core" -> stringResource(Res.string.world_descriptor_section_core)
        "meta" -> stringResource(Res.string.world_descriptor_section_meta)
        "facets" -> stringResource(Res.string.world_descriptor_section_facets)
        else -> section
    }

/**
 * Ten known keys get a localized label. Every other key is passed with serverLabel to
 * entityFieldLabel, so fields this list doesn't cover still reach the screen with the server's
 * label.
 */
@Composable
internal fun worldDescriptorPropertyLabel(key: String, serverLabel: String): String =
    when (key) {
        "status" -> stringResource(Res.string.world_descriptor_status)
        "iteration" -> stringResource(Res.string.world_descriptor_iteration)
        "summary" -> stringResource(Res.string.world_descriptor_summary)
        "secret" -> stringResource(Res.string.world_descriptor_secret)
        "continuityId" -> stringResource(Res.string.world_descriptor_continuity)
        "inWorldTime" -> stringResource(Res.string.world_descriptor_in_world_time)
        "orderIndex" -> stringResource(Res.string.world_descriptor_order_index)
        "scopeId" -> stringResource(Res.string.world_descriptor_scope_id)
        "scopeType" -> stringResource(Res.string.world_descriptor_scope_type)
        "constraintType" -> stringResource(Res.string.world_descriptor_constraint_type)
        else -> entityFieldLabel(key, serverLabel)
    }

/**
 * Only status and secret values are localized, and every other key returns the value unchanged.
 * Status values are matched exactly against NodeStatus entry names, so a differently cased name
 * falls back to the raw string.
 */
@Composable
internal fun worldDescriptorPropertyValue(key: String, value: String): String =
    when (key) {
        "status" ->
            NodeStatus.entries.firstOrNull { it.name == value }
                ?.let { worldNodeStatusLabel(it) } ?: value
        "secret" ->
            if (value.equals("true", ignoreCase = true)) {
                // Any casing of true, such as "TRUE", shows the localized yes text.
                stringResource(Res.string.world_descriptor_secret_yes)
            } else {
                // Other secret values, such as "false", are shown as received rather than as a
                // localized no.
                value
            }
        else -> value
    }

/**
 * CREATED and STATE_CHANGE are localized. Any other code is lowercased with underscores turned
 * into spaces before worldLabelCase is applied, so "NODE_MOVED" becomes "node moved" and then
 * passes through worldLabelCase.
 */
@Composable
internal fun worldAuditEventLabel(eventType: String): String =
    when (eventType) {
        "CREATED" -> stringResource(Res.string.world_descriptor_event_created)
        "STATE_CHANGE" -> stringResource(Res.string.world_descriptor_event_state_change)
        else -> eventType.lowercase().replace('_', ' ').worldLabelCase()
    }

/**
 * Status chips reuse the same exact-name NodeStatus lookup as property values. A secret chip
 * always shows the fixed localized chip text and ignores label, and a null or unknown kind shows
 * label as is.
 */
@Composable
internal fun worldPreviewChipLabel(kind: String?, label: String): String =
    when (kind) {
        "status" ->
            NodeStatus.entries.firstOrNull { it.name == label }
                ?.let { worldNodeStatusLabel(it) } ?: label
        "secret" -> stringResource(Res.string.world_descriptor_chip_secret)
        else -> label
    }

/**
 * Finds the group heading by exact StoryNodeType name, and a null from firstOrNull means the type
 * is unknown. The when has no else branch and is used as a value, so it must stay exhaustive:
 * adding an entry to StoryNodeType stops this from compiling until a branch is added here.
 */
@Composable
internal fun worldGroupLabel(entityType: String, serverLabel: String): String =
    when (StoryNodeType.entries.firstOrNull { it.name == entityType }) {
        StoryNodeType.CHARACTER -> stringResource(Res.string.world_group_characters)
        StoryNodeType.LOCATION -> stringResource(Res.string.world_group_locations)
        StoryNodeType.ARTIFACT -> stringResource(Res.string.world_group_artifacts)
        StoryNodeType.ORGANIZATION -> stringResource(Res.string.world_group_organizations)
        StoryNodeType.CULTURE -> stringResource(Res.string.world_group_cultures)
        StoryNodeType.WORLD_RULE -> stringResource(Res.string.world_group_world_rules)
        StoryNodeType.EVENT -> stringResource(Res.string.world_group_events)
        StoryNodeType.ARC -> stringResource(Res.string.world_group_arcs)
        StoryNodeType.CONTINUITY -> stringResource(Res.string.world_group_continuities)
        // Unknown types land here, including a lowercase "character", because the name match is
        // case-sensitive.
        null -> serverLabel
    }

/**
 * Unlike the other lookups, arc roles match case-insensitively, so "love_interest" and
 * "LOVE_INTEREST" both resolve to LOVE_INTEREST. This when is likewise exhaustive over
 * CharacterArcRole and needs a branch for each new entry.
 */
@Composable
internal fun worldArcRoleLabel(option: String): String =
    when (CharacterArcRole.entries.firstOrNull { it.name.equals(option, ignoreCase = true) }) {
        CharacterArcRole.PROTAGONIST -> stringResource(Res.string.world_arc_role_protagonist)
        CharacterArcRole.ANTAGONIST -> stringResource(Res.string.world_arc_role_antagonist)
        CharacterArcRole.DEUTERAGONIST -> stringResource(Res.string.world_arc_role_deuteragonist)
        CharacterArcRole.MENTOR -> stringResource(Res.string.world_arc_role_mentor)
        CharacterArcRole.FOIL -> stringResource(Res.string.world_arc_role_foil)
        CharacterArcRole.ALLY -> stringResource(Res.string.world_arc_role_ally)
        CharacterArcRole.LOVE_INTEREST -> stringResource(Res.string.world_arc_role_love_interest)
        CharacterArcRole.SIDEKICK -> stringResource(Res.string.world_arc_role_sidekick)
        CharacterArcRole.SUPPORTING -> stringResource(Res.string.world_arc_role_supporting)
        // Unrecognized roles are lowercased with underscores turned into spaces but, unlike audit
        // events, get no further casing, so "COMIC_RELIEF" becomes "comic relief".
        null -> option.lowercase().replace('_', ' ')
    }
