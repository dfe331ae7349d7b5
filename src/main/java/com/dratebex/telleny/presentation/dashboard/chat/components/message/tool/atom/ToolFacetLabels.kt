/*
 * Turns raw `facets` and property wire keys from a tool result into display labels for the card's
 * body rows. Facet keys go through [toolFacetLabel], which first tries a localized label from a
 * fixed table and otherwise builds a humanised label. That table lookup normalises the key, so
 * "internal_conflict", "InternalConflict" and " internalConflict " all become "internalconflict"
 * and reach the same resource. [toolTypedPropKeyFor] is a separate exact-match lookup that only
 * trims, so "arcRole" resolves but "ArcRole" or "arc_role" return null. "kind" appears in both
 * tables: it gets a facet label and also maps to CONTINUITY_KIND.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import com.dratebex.telleny.clientchat.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/**
 * The human labels for the entity-worldbook + manuscript `facets` keys. Known keys
 * get real labels here; anything not covered falls through to humanise in
 * [toolFacetLabel].
 *
 * Keyed by [normaliseFacetKey] of the wire key so a snake_case or differently cased
 * key still resolves.
 */
private val facetLabelsByNormalisedKey: Map<String, StringResource> = mapOf(
    "appearance" to Res.string.chat_tool_field_appearance,
    "backstory" to Res.string.chat_tool_field_backstory,
    "age" to Res.string.chat_tool_field_age,
    "pronouns" to Res.string.chat_tool_field_pronouns,
    "occupation" to Res.string.chat_tool_field_occupation,
    "temperament" to Res.string.chat_tool_field_temperament,
    "internalconflict" to Res.string.chat_tool_field_internal_conflict,
    "height" to Res.string.chat_tool_field_height,
    "build" to Res.string.chat_tool_field_build,
    "hair" to Res.string.chat_tool_field_hair,
    "eyes" to Res.string.chat_tool_field_eyes,
    "skintone" to Res.string.chat_tool_field_skin_tone,
    "distinguishingmarks" to Res.string.chat_tool_field_marks,
    "stylenotes" to Res.string.chat_tool_field_style_notes,
    "traits" to Res.string.chat_tool_field_traits,
    "roles" to Res.string.chat_tool_field_roles,
    "quirks" to Res.string.chat_tool_field_quirks,
    "knowledge" to Res.string.chat_tool_field_knowledge,
    "kind" to Res.string.chat_tool_field_kind,
    "climate" to Res.string.chat_tool_field_climate,
    "population" to Res.string.chat_tool_field_population,
    "atmosphere" to Res.string.chat_tool_field_atmosphere,
    "era" to Res.string.chat_tool_field_era,
    "government" to Res.string.chat_tool_field_government,
    "economy" to Res.string.chat_tool_field_economy,
    "dangers" to Res.string.chat_tool_field_dangers,
    "origin" to Res.string.chat_tool_field_origin,
    "powers" to Res.string.chat_tool_field_powers,
    "limitations" to Res.string.chat_tool_field_limitations,
    "significance" to Res.string.chat_tool_field_significance,
    "purpose" to Res.string.chat_tool_field_purpose,
    "structure" to Res.string.chat_tool_field_structure,
    "reputation" to Res.string.chat_tool_field_reputation,
    "resources" to Res.string.chat_tool_field_resources,
    "methods" to Res.string.chat_tool_field_methods,
    "values" to Res.string.chat_tool_field_values,
    "customs" to Res.string.chat_tool_field_customs,
    "language" to Res.string.chat_tool_field_language,
    "beliefs" to Res.string.chat_tool_field_beliefs,
    "taboos" to Res.string.chat_tool_field_taboos,
    "aesthetics" to Res.string.chat_tool_field_aesthetics,
    "domain" to Res.string.chat_tool_field_domain,
    "scope" to Res.string.chat_tool_field_scope,
    "discoveredby" to Res.string.chat_tool_field_discovered_by,
    "mood" to Res.string.chat_tool_field_mood,
    "scale" to Res.string.chat_tool_field_scale,
    "visibility" to Res.string.chat_tool_field_visibility,
    "theme" to Res.string.chat_tool_field_theme,
    "promise" to Res.string.chat_tool_field_promise,
    "divergence" to Res.string.chat_tool_field_divergence,
    "rules" to Res.string.chat_tool_field_rules,
)

/** The wire keys that map onto a typed [ToolPropertyKey]. */
private val typedPropKeysByWireKey: Map<String, ToolPropertyKey> = mapOf(
    "goal" to ToolPropertyKey.GOAL,
    "motivation" to ToolPropertyKey.MOTIVATION,
    "flaw" to ToolPropertyKey.FLAW,
    "voice" to ToolPropertyKey.VOICE,
    "arcRole" to ToolPropertyKey.ARC_ROLE,
    "constraintType" to ToolPropertyKey.CONSTRAINT_TYPE,
    "cost" to ToolPropertyKey.COST,
    "exceptions" to ToolPropertyKey.EXCEPTIONS,
    "inWorldTime" to ToolPropertyKey.IN_WORLD_TIME,
    "scopeType" to ToolPropertyKey.SCOPE_TYPE,
    "kind" to ToolPropertyKey.CONTINUITY_KIND,
    "iteration" to ToolPropertyKey.ITERATION,
    "number" to ToolPropertyKey.ORDINAL,
    "status" to ToolPropertyKey.STRUCTURE_STATUS,
    "wordCount" to ToolPropertyKey.WORD_COUNT,
    "targetWordCount" to ToolPropertyKey.TARGET_WORD_COUNT,
    "summary" to ToolPropertyKey.SYNOPSIS,
    "pov" to ToolPropertyKey.POV,
    "emotionalBeat" to ToolPropertyKey.EMOTIONAL_BEAT,
    "timeSpan" to ToolPropertyKey.TIME_SPAN,
)

/**
 * Resolves an entity `facets` key to a label, falling back to the humanised key
 * when it is not in the table.
 *
 * @param facetKey The raw camelCase key from the result's `facets`.
 * @return A [ToolPropertyLabel], or null when the key is unknown and humanises to blank.
 */
fun toolFacetLabel(facetKey: String): ToolPropertyLabel? {
    // The table is consulted before any humanising, so a known key always shows its localized
    // label, even when humanising would give readable text; e.g. "skin-tone" normalises to
    // "skintone" and gets the skin-tone resource.
    val resource = toolFacetLabelRes(facetKey)
    return if (resource != null) {
        // Only the resource handle is stored here; the text is looked up later, so the label
        // follows the user's locale.
        ToolPropertyLabel.Localized(resource)
    } else {
        // When [humaniseFacetKey] gives an empty or whitespace-only string, `ifBlank` turns it
        // into null and the elvis returns null from [toolFacetLabel] itself, so a `Humanised`
        // label with blank text is never built.
        ToolPropertyLabel.Humanised(humaniseFacetKey(facetKey).ifBlank { null } ?: return null)
    }
}

/**
 * Resolves an entity `facets` key to a localized label, or null when none is known.
 *
 * Exposed separately from [toolFacetLabel] so the contract can be unit-tested without
 * a composition context (a [ToolPropertyLabel.Localized] would call `stringResource`).
 *
 * @param facetKey The raw camelCase key from the result's `facets`.
 * @return The localized [StringResource], or null if the key is not in the table.
 */
fun toolFacetLabelRes(facetKey: String): StringResource? =
    facetLabelsByNormalisedKey[normaliseFacetKey(facetKey)]

/**
 * Normalises an entity `facets` key for table lookup.
 *
 * @param key The raw facets key, any casing or separators.
 * @return The key lowercased with every non-alphanumeric character stripped.
 */
private fun normaliseFacetKey(key: String): String =
    key.trim().filter { it.isLetterOrDigit() }.lowercase()

/**
 * Maps an entity `facets` key to the drawer's typed [ToolPropertyKey] when it names
 * the same concept.
 *
 * @param wireKey The raw camelCase key as the wrapper sends it.
 * @return The corresponding [ToolPropertyKey], or null if the keys do not overlap.
 */
fun toolTypedPropKeyFor(wireKey: String): ToolPropertyKey? =
    typedPropKeysByWireKey[wireKey.trim()]
