/*
 * Turns a parsed backend search payload into chat display pieces. The extension functions pull the
 * query, the hits and the per-kind counts out of payload properties or the message text, using the
 * regexes at the bottom. The composables then format hits and counts into localized strings. The
 * extractors are plain functions that accept a null payload and return null or an empty list, so
 * they can run before composing.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Composable
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_roster_named_format
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_search_alias
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_search_rank_contains
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_search_rank_exact
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_search_rank_prefix
import com.dratebex.telleny.clientchat.generated.resources.chat_tool_search_rank_summary
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun searchInventoryClause(
    entries: List<EntitySearchInventoryEntry>,
    separator: String = " · ",
): String? {
    // An empty list returns null instead of an empty string, so the caller can drop the whole
    // clause.
    if (entries.isEmpty()) return null
    return entries
        .map { rosterName ->
            val kind = toolKindForEntityToken(rosterName.kind)
            val formatRes = Res.string.chat_tool_roster_named_format
            stringResource(
                resource = formatRes,
                rosterName.count.toString(),
                if (rosterName.count == 1) {
                    toolKindLabel(kind).lowercase()
                } else {
                    toolKindPluralLabel(kind)
                }
            )
        }
        .joinToString(separator)
}

/**
 * Matching trims and uppercases the token first, so " scene " gives SCENE. CONTINUITY maps to
 * TIMELINE, and any other token, including a blank one, gives UNKNOWN.
 */
fun toolKindForEntityToken(token: String): ToolKind =
    when (token.trim().uppercase()) {
        "CHARACTER" -> ToolKind.CHARACTER
        "SCENE" -> ToolKind.SCENE
        "EVENT" -> ToolKind.EVENT
        "ARTIFACT" -> ToolKind.ARTIFACT
        "WORLD_RULE" -> ToolKind.WORLD_RULE
        "CULTURE" -> ToolKind.CULTURE
        "LOCATION" -> ToolKind.LOCATION
        "ORGANIZATION" -> ToolKind.ORGANIZATION
        "VOLUME" -> ToolKind.VOLUME
        "CHAPTER" -> ToolKind.CHAPTER
        "ARC" -> ToolKind.ARC
        "CONTINUITY" -> ToolKind.TIMELINE
        else -> ToolKind.UNKNOWN
    }

/** Why this hit matched. */
@Composable
internal fun searchRankHint(hit: EntitySearchHit): String? {
    // A missing tier gives no hint, and an unrecognized tier also returns null from inside the
    // when.
    val tier = hit.matchTier?.trim()?.uppercase() ?: return null
    val rankText = when (tier) {
        "EXACT_NAME", "EXACT_ALIAS" -> stringResource(Res.string.chat_tool_search_rank_exact)
        "PREFIX_NAME", "PREFIX_ALIAS" -> stringResource(Res.string.chat_tool_search_rank_prefix)
        "SUBSTRING_NAME", "SUBSTRING_ALIAS" -> stringResource(Res.string.chat_tool_search_rank_contains)
        "SUMMARY" -> stringResource(Res.string.chat_tool_search_rank_summary)
        else -> return null
    }
    // Alias tiers put the alias in curly quotes before the rank text. If the alias is blank, the
    // generic alias label takes its place.
    val isAliasMatch = tier.endsWith("_ALIAS")
    if (!isAliasMatch) return rankText
    val alias = hit.matchedAlias?.takeIf { it.isNotBlank() }
        ?: return "${stringResource(Res.string.chat_tool_search_alias)} · $rankText"
    return "\u201C$alias\u201D · $rankText"
}

/** Search query from the payload, falling back to the one echoed in the message, e.g. `matches "<query>"`. */
internal fun ParsedBackendToolPayload?.extractSearchQuery(): String? {
    // An explicit query property takes precedence over parsing the message.
    this.stringPropertyOf("query", "input.query")?.let { return it }
    // The message is used when present and the summary only when the message is null. A null
    // payload gives an empty string, which the regex cannot match.
    val message = this?.message ?: this?.summary.orEmpty()
    val match = SEARCH_QUERY_IN_MESSAGE.find(message)
    return match?.groupValues?.getOrNull(1)?.takeIf { it.isNotBlank() }
}

/** Search hits from the parsed summary entries; entries with neither id nor name are skipped. */
internal fun ParsedBackendToolPayload?.extractSearchHits(): List<EntitySearchHit> {
    val entries = this?.parsedSummary?.entries ?: return emptyList()
    return entries.mapNotNull { entry ->
        val entityId = entry.field("id")
        val name = entry.field("name")
        // An entry counts as a hit if it has either an id or a name.
        if (entityId == null && name == null) return@mapNotNull null
        EntitySearchHit(
            type = entry.type,
            id = entityId,
            name = name,
            summary = entry.field("summary"),
            status = entry.field("status"),
            matchTier = entry.field("match"),
            matchedAlias = entry.field("matchedAlias")
                ?.trim()
                ?.trim('"')
                ?.takeIf { it.isNotBlank() },
            secret = entry.field("secret").equals("true", ignoreCase = true),
        )
    }
}

/** Parse `contains: 3 CHARACTER · 1 LOCATION` into roster counts. */
internal fun ParsedBackendToolPayload?.extractSearchInventory(): List<EntitySearchInventoryEntry> {
    val message = this?.message ?: this?.summary.orEmpty()
    // The section stops at the first period, so "contains: 3 CHARACTER · 1 LOCATION." captures "3
    // CHARACTER · 1 LOCATION".
    val sectionMatch = SEARCH_INVENTORY_SECTION.find(message.trim()) ?: return emptyList()
    val section = sectionMatch.groupValues.getOrNull(1) ?: return emptyList()
    // The example above yields CHARACTER with 3 and LOCATION with 1. Kinds written in lowercase
    // never match, and zero counts are dropped afterwards.
    return SEARCH_INVENTORY_ENTRY.findAll(section).mapNotNull { match ->
        val count = match.groupValues[1].toIntOrNull() ?: return@mapNotNull null
        val kind = match.groupValues[2].takeIf { it.isNotBlank() } ?: return@mapNotNull null
        EntitySearchInventoryEntry(kind = kind, count = count)
    }.filter { it.count > 0 }.toList()
}

/**
 * This captures the non-empty text inside the first double quotes that follow `matches `.
 */
private val SEARCH_QUERY_IN_MESSAGE = Regex("""matches "([^"]+)"""")

private val SEARCH_INVENTORY_SECTION = Regex("""contains:\s*([^.]+)""")

/**
 * A kind token is an uppercase letter followed by uppercase letters or underscores, such as
 * WORLD_RULE.
 */
private val SEARCH_INVENTORY_ENTRY = Regex("""(\d+)\s+([A-Z][A-Z_]*)""")
