/*
 * Turns a parsed backend tool payload into a StoryEntityLink. resolveStoryEntityLink picks the
 * story id, entity id and raw type from the payload. It then passes the type through
 * normalizeEntityType, which only ever yields members of supportedEntityTypes.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.model.StoryEntityLink

/**
 * These are upper-case, underscored names, and any type missing from this set makes
 * resolveStoryEntityLink return null.
 */
private val supportedEntityTypes = setOf(
    "CHARACTER",
    "LOCATION",
    "ARTIFACT",
    "ORGANIZATION",
    "WORLD_RULE",
    "CULTURE",
    "EVENT",
    "TIMELINE",
    "RELATIONSHIP",
    "LOCATION_FEATURE",
)

/**
 * A link is still built with this id when neither the argument nor the payload yields a story id.
 */
private const val unresolvedStoryIdPlaceholder = "__story_unresolved__"

/**
 * Extracts a [StoryEntityLink] from a tool payload, or null when no entity reference exists
 * (or when the entity type is unknown to the client).
 *
 * A non-blank [storyId] wins; otherwise the story id is looked up in the payload, and if none is
 * found a placeholder id is used. The entity id comes from [ParsedBackendToolPayload.entityId] or,
 * when that is blank, from the first known id field of the payload. A missing entity id or an
 * unknown or blank [ParsedBackendToolPayload.entityType] returns null.
 */
internal fun resolveStoryEntityLink(
    storyId: String?,
    payload: ParsedBackendToolPayload?,
): StoryEntityLink? {
    // A blank or whitespace-only storyId argument counts as absent, so the payload lookups run
    // next.
    val resolvedStoryId = storyId?.trim()?.takeIf { it.isNotBlank() }
        ?: payload.stringPropertyOf("storyId", "meta.storyId", "output.data.storyId", "input.storyId")
        ?: unresolvedStoryIdPlaceholder
    val entityId = payload?.entityId?.trim()?.takeIf { it.isNotBlank() }
        ?: payload.stringPropertyOf(
            "entityId",
            "id",
            "characterId",
            "locationId",
            "ruleId",
            "organizationId",
            "cultureId",
            "eventId",
            "artifactId",
            "timelineId",
            "relationshipId",
            "locationFeatureId",
        )?.trim()?.takeIf { it.isNotBlank() }
        ?: return null
    // The type comes only from the entityType field, never from valueFor, so a payload with an id
    // but no type yields null.
    val rawType = payload?.entityType?.trim()?.takeIf { it.isNotBlank() } ?: return null
    // For example, " worldRule " trims and upper-cases to WORLDRULE, which the alias table maps to
    // WORLD_RULE.
    val entityType = normalizeEntityType(rawType) ?: return null
    return StoryEntityLink(resolvedStoryId, entityType, entityId)
}

/**
 * Maps backend `entityType` labels to the supported entity types. Trims and upper-cases the label
 * and resolves a few aliases without underscores or with an entry suffix. Returns null when the
 * type is still unsupported.
 */
internal fun normalizeEntityType(raw: String): String? {
    val upper = raw.trim().uppercase()
    if (upper in supportedEntityTypes) return upper
    val alias = when (upper) {
        "LOCATIONFEATURE" -> "LOCATION_FEATURE"
        "WORLDRULE" -> "WORLD_RULE"
        "TIMELINE_ENTRY" -> "TIMELINE"
        else -> null
    }
    return alias?.takeIf { it in supportedEntityTypes }
}
