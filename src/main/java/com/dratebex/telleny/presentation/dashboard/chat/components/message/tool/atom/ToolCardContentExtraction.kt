/*
 * Turns a parsed backend tool payload into display content for tool cards: entity cards made of
 * chips and glosses, and relationship cards made of two endpoints. For entities, toolEntityFields
 * reads the flat properties map, using both namespaced `props.`/`facets.`/`refs.` keys and flat
 * fallbacks, into ToolEntityFields. classifyToolEntity then orders those fields into chips and
 * glosses, and buildToolEntityContent chains the two steps. The per-kind tables decide which
 * `props.*` keys are read at all, through toolTypedPropKeys, and how each one is shown, so a key
 * added to one table is both read and classified. Every string value passes through
 * asDisplayStringOrNull, which trims it and drops blanks and a literal "null".
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Key prefixes inside the flat properties map. NameSuffix picks out reference keys shaped
 * `refs.<role>.name`, which are the only keys that start a reference.
 */
private const val PropsNamespace = "props."
private const val FacetsNamespace = "facets."
private const val RefsNamespace = "refs."
private const val NameSuffix = ".name"

/**
 * The outcome envelope fields that share the flat `properties` map
 * (`summary` / `message` / `status` / `operation` / `type`); they are not entity attributes, so
 * the flat fallback for an entity property never uses them.
 */
private val EnvelopeOwnedKeys = setOf("summary", "message", "status", "operation", "type")

/** The marker chip added when the entity is flagged secret. */
private val secretMarkerChip = ToolChip(
    propertyClass = ToolPropertyClass.SECRET,
    value = "secret",
    label = ToolPropertyLabel.Designed(ToolPropertyKey.SECRET),
)

/**
 * The defining `props.*` member per kind, as the wire key paired with its designed
 * [ToolPropertyKey]. Kinds without a defining member yield null.
 */
private fun definingPropKey(kind: TellenyEntityKind): Pair<String, ToolPropertyKey>? = when (kind) {
    TellenyEntityKind.Character -> "arcRole" to ToolPropertyKey.ARC_ROLE
    TellenyEntityKind.WorldRule -> "constraintType" to ToolPropertyKey.CONSTRAINT_TYPE
    TellenyEntityKind.Arc -> "scopeType" to ToolPropertyKey.SCOPE_TYPE
    TellenyEntityKind.Continuity -> "kind" to ToolPropertyKey.CONTINUITY_KIND
    // "status" is an envelope-owned key. For Volume, Chapter and Scene the structure status
    // therefore comes only from `props.status` and never from the outcome's flat `status`.
    TellenyEntityKind.Volume,
    TellenyEntityKind.Chapter,
    TellenyEntityKind.Scene,
        -> "status" to ToolPropertyKey.STRUCTURE_STATUS

    else -> null
}

/** The FACT `props.*` members per kind. */
private fun factPropKeys(kind: TellenyEntityKind): List<Pair<String, ToolPropertyKey>> = when (kind) {
    // For Volume, Chapter and Scene, `number` is shown under the ORDINAL label.
    TellenyEntityKind.Continuity -> listOf("iteration" to ToolPropertyKey.ITERATION)
    TellenyEntityKind.Volume -> listOf(
        "number" to ToolPropertyKey.ORDINAL,
        "targetWordCount" to ToolPropertyKey.TARGET_WORD_COUNT,
    )

    TellenyEntityKind.Chapter -> listOf(
        "number" to ToolPropertyKey.ORDINAL,
        "wordCount" to ToolPropertyKey.WORD_COUNT,
        "targetWordCount" to ToolPropertyKey.TARGET_WORD_COUNT,
    )

    TellenyEntityKind.Scene -> listOf(
        "number" to ToolPropertyKey.ORDINAL,
        "timeSpan" to ToolPropertyKey.TIME_SPAN,
    )

    TellenyEntityKind.Event -> listOf("inWorldTime" to ToolPropertyKey.IN_WORLD_TIME)
    else -> emptyList()
}

/**
 * A FACT chip's display value. On an integral key a numeric value renders as a whole number and
 * a zero or negative number drops the chip; non-numeric text passes through unchanged.
 */
private fun toolFactValueOrNull(key: ToolPropertyKey, raw: String?): String? {
    // Worked values for an integral key: " 12.0 " gives "12", "3.9" gives "3" because toLong
    // truncates, "0" and "-2" give null, and "ch. 4" passes through unchanged. A blank or null raw
    // value always yields null.
    val value = raw?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    if (!key.isIntegral) return value
    val number = value.toDoubleOrNull() ?: return value
    return if (number <= 0.0) null else number.toLong().toString()
}

/**
 * The `props.*` members shown as glosses rather than chips, per kind: Volume/Chapter
 * `summary`, Scene `summary` + POV + emotional beat, Character goal/motivation/flaw/voice,
 * WorldRule cost/exceptions.
 */
private fun glossPropKeys(kind: TellenyEntityKind): List<Pair<String, ToolPropertyKey>> = when (kind) {
    TellenyEntityKind.Character -> listOf(
        "goal" to ToolPropertyKey.GOAL,
        "motivation" to ToolPropertyKey.MOTIVATION,
        "flaw" to ToolPropertyKey.FLAW,
        "voice" to ToolPropertyKey.VOICE,
    )

    TellenyEntityKind.WorldRule -> listOf(
        "cost" to ToolPropertyKey.COST,
        "exceptions" to ToolPropertyKey.EXCEPTIONS,
    )

    // The envelope also owns "summary", so a synopsis gloss is read only from `props.summary`,
    // never from the outcome summary.
    TellenyEntityKind.Volume,
    TellenyEntityKind.Chapter,
        -> listOf("summary" to ToolPropertyKey.SYNOPSIS)

    TellenyEntityKind.Scene -> listOf(
        "summary" to ToolPropertyKey.SYNOPSIS,
        "pov" to ToolPropertyKey.POV,
        "emotionalBeat" to ToolPropertyKey.EMOTIONAL_BEAT,
    )

    else -> emptyList()
}

/**
 * Every `props.*` key the entity classifier consumes for [kind] — the defining, fact, and gloss
 * members, in that order.
 */
fun toolTypedPropKeys(kind: TellenyEntityKind): List<String> = buildList {
    // This list is the complete set of props that toolEntityFields looks up. A `props.*` member
    // missing from all three tables is never read, even when the payload carries it.
    definingPropKey(kind)?.let { add(it.first) }
    factPropKeys(kind).forEach { add(it.first) }
    glossPropKeys(kind).forEach { add(it.first) }
}

/**
 * Classifies an entity's extracted fields into chips (defining, secret marker, facts, aliases,
 * tags, references) and glosses (prose props and labelled facets).
 */
fun classifyToolEntity(kind: TellenyEntityKind, fields: ToolEntityFields): ToolEntityContent {
    // Chips come out in a fixed order: defining, secret marker, facts, aliases, tags, references.
    // A null from toolChipOrNull drops that chip without leaving a gap.
    val chips = buildList {
        definingPropKey(kind)?.let { (wireKey, designed) ->
            toolChipOrNull(
                propertyClass = ToolPropertyClass.DEFINING,
                value = fields.props[wireKey],
                label = ToolPropertyLabel.Designed(designed),
            )?.let(::add)
        }
        // The marker is added for any kind, right after the defining chip, whenever the secret
        // flag is set.
        if (fields.secret) add(secretMarkerChip)
        factPropKeys(kind).forEach { (wireKey, designed) ->
            toolChipOrNull(
                propertyClass = ToolPropertyClass.FACT,
                value = toolFactValueOrNull(designed, fields.props[wireKey]),
                label = ToolPropertyLabel.Designed(designed),
            )?.let(::add)
        }
        // Aliases become unlabelled FACT chips. Tags become unlabelled DESCRIPTIVE chips.
        fields.aliases.forEach { alias ->
            toolChipOrNull(ToolPropertyClass.FACT, value = alias)?.let(::add)
        }
        fields.tags.forEach { tag ->
            toolChipOrNull(ToolPropertyClass.DESCRIPTIVE, value = tag)?.let(::add)
        }
        // Reference chips carry the entity kind that was resolved for the reference.
        fields.refs.forEach { ref ->
            toolChipOrNull(
                propertyClass = ToolPropertyClass.REFERENCE,
                value = ref.name,
                referencedKind = ref.kind,
            )?.let(::add)
        }
    }
    // Glosses from designed props come first, followed by facets in map order.
    val glosses = buildList {
        glossPropKeys(kind).forEach { (wireKey, designed) ->
            toolGlossOrNull(ToolPropertyLabel.Designed(designed), fields.props[wireKey])?.let(::add)
        }
        fields.facets.forEach { (facetKey, value) ->
            val label = toolFacetLabel(facetKey) ?: return@forEach
            toolGlossOrNull(label, value)?.let(::add)
        }
    }
    // role holds the entity's summary text, not one of its props.
    return ToolEntityContent(
        kind = kind,
        name = fields.name,
        summary = fields.summary,
        chips = chips,
        glosses = glosses,
    )
}

/** Extracts [toolEntityFields] from [payload] and classifies them. */
fun buildToolEntityContent(payload: ParsedBackendToolPayload?, kind: TellenyEntityKind): ToolEntityContent =
    classifyToolEntity(kind, toolEntityFields(payload, kind))

/**
 * Reads an entity's display fields from the server payload; a null payload yields empty fields.
 */
fun toolEntityFields(payload: ParsedBackendToolPayload?, kind: TellenyEntityKind): ToolEntityFields {
    if (payload == null) return ToolEntityFields()
    // The summary entry is used only when the parsed summary is a single item, not a list. It is
    // consulted only for the summary text.
    val entry = payload.parsedSummary?.takeIf { !it.isList }?.first
    // Namespaced `props.*` members take precedence; a flat key is used as a fallback only when
    // it is not an envelope field.
    val namespacedProps = namespaced(payload, PropsNamespace)
    val facets = namespaced(payload, FacetsNamespace)
    // A namespaced member wins over a flat one. For example, with `props.goal` set to "Find her
    // sister" and a flat `goal` of "x", the Character goal is "Find her sister". The flat `goal`
    // is used only when `props.goal` is absent, and flat envelope keys are never used.
    val props = toolTypedPropKeys(kind).mapNotNull { key ->
        (namespacedProps[key] ?: propertyString(payload, key)?.takeUnless { key in EnvelopeOwnedKeys })
            ?.let { key to it }
    }.toMap()
    // The name falls back to `title`, and a value that looksLikeOpaqueId flags is dropped, leaving
    // the name null. secret is true only for "true" in any letter case after trimming.
    return ToolEntityFields(
        name = displayNameOrNull(propertyString(payload, "name") ?: propertyString(payload, "title")),
        summary = displayTextOrNull(
            entry?.field("summary") ?: propertyString(payload, "description"),
        ),
        props = props,
        facets = facets,
        refs = toolReferences(payload),
        secret = propertyString(payload, "secret")?.trim()?.lowercase() == "true",
        aliases = splitToolTerms(propertyString(payload, "aliases")),
        tags = splitToolTerms(propertyString(payload, "tags")),
    )
}

/**
 * Relationship content: each endpoint comes from its `refs.*` reference first, then the flat
 * fields, then the parsed summary's relation parts.
 */
fun buildToolRelationContent(payload: ParsedBackendToolPayload?): ToolRelationContent {
    // A missing payload yields a card with neither endpoint.
    if (payload == null) return ToolRelationContent(subject = null, objectEnd = null)
    val relation = payload.parsedSummary?.takeIf { !it.isList }?.first?.relation
    val refs = toolReferences(payload)
    // A role of "source" or "subject" counts as the subject. When several match, the first in the
    // properties map's key order wins.
    val sourceRef = refs.firstOrNull { it.role == "source" || it.role == "subject" }
    val targetRef = refs.firstOrNull { it.role == "target" }
    val subjectName = sourceRef?.name
        ?: displayNameOrNull(
            propertyString(payload, "subjectName")
                ?: propertyString(payload, "subject")
                ?: relation?.subjectName,
        )
    // A matched reference supplies both name and kind together. Without one, name and kind are
    // resolved independently, so a flat subject name can pair with a kind taken from the summary's
    // relation.
    val subjectKind = sourceRef?.kind ?: toolEntityKindOrNull(
        propertyString(payload, "subjectType") ?: relation?.subjectType,
    )
    val objectName = targetRef?.name
        ?: displayNameOrNull(
            propertyString(payload, "objectName")
                ?: propertyString(payload, "object")
                ?: relation?.objectName,
        )
    val objectKind = targetRef?.kind ?: toolEntityKindOrNull(
        propertyString(payload, "objectType") ?: relation?.objectType,
    )
    // An endpoint exists only when its kind resolved. A name with no kind drops the endpoint,
    // while a kind with no name keeps it with a null name. directed defaults to true when no
    // relation was parsed.
    return ToolRelationContent(
        subject = subjectKind?.let { ToolEndpoint(it, subjectName) },
        objectEnd = objectKind?.let { ToolEndpoint(it, objectName) },
        label = displayTextOrNull(propertyString(payload, "label") ?: propertyString(payload, "relation")),
        directed = relation?.directed ?: true,
        notes = displayTextOrNull(propertyString(payload, "notes")),
    )
}

/**
 * Everything in the flat [ParsedBackendToolPayload.properties] map under a namespace PREFIX,
 * stripped of it: `props.goal` → "goal", `facets.plotRole` → "plotRole". Nested members
 * (still containing a dot) are skipped.
 */
private fun namespaced(payload: ParsedBackendToolPayload, namespace: String): Map<String, String> =
    payload.properties.entries
        .filter { (key, _) -> key.startsWith(namespace) && key.length > namespace.length }
        .mapNotNull { (key, _) ->
            val member = key.removePrefix(namespace)
            // Only direct members count: `props.goal` yields "goal", while `props.goal.detail` is
            // skipped. A key equal to the bare prefix is already filtered out above.
            if (member.contains('.')) return@mapNotNull null
            // Values that render to nothing, such as objects, blanks or a literal "null", drop the
            // member.
            asDisplayStringOrNull(payload.properties.getValue(key))?.let { member to it }
        }.toMap()

/** The references written as `refs.<role>.name` / `refs.<role>.kind`. */
private fun toolReferences(payload: ParsedBackendToolPayload): List<ToolReference> =
    payload.properties.keys
        .filter { it.startsWith(RefsNamespace) && it.endsWith(NameSuffix) }
        .mapNotNull { nameKey ->
            val role = nameKey.removePrefix(RefsNamespace).removeSuffix(NameSuffix)
            // Keys like `refs..name`, with a blank role, or `refs.a.b.name`, with a dotted role,
            // yield no reference.
            if (role.isBlank() || role.contains('.')) return@mapNotNull null
            toolReferenceOrNull(payload, role, "$RefsNamespace$role")
        }

private fun toolReferenceOrNull(
    payload: ParsedBackendToolPayload,
    role: String,
    prefix: String,
): ToolReference? {
    // A reference needs both a displayable name and a recognised kind. For example, a
    // `refs.target.kind` of "PLANET" discards the whole target reference.
    val name = displayNameOrNull(propertyString(payload, "$prefix.name")) ?: return null
    val kind = toolEntityKindOrNull(propertyString(payload, "$prefix.kind")) ?: return null
    return ToolReference(role = role, kind = kind, name = name)
}

private fun propertyString(payload: ParsedBackendToolPayload, key: String): String? =
    payload.properties[key]?.let(::asDisplayStringOrNull)

/**
 * Arrays join their items with ", " and each item is rendered recursively. ["Ash", "Vale"] gives
 * "Ash, Vale". An item that renders to nothing, such as an object or a JSON null, contributes an
 * empty string between the separators. An array that joins to blank yields null.
 */
private fun asDisplayStringOrNull(element: JsonElement): String? = when (element) {
    is JsonPrimitive -> element.contentOrNull?.trim()?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
    is JsonArray -> element.joinToString(", ") { item -> asDisplayStringOrNull(item).orEmpty() }
        .trim()
        .takeIf { it.isNotEmpty() }

    is JsonObject -> null
}

/**
 * Matching ignores surrounding spaces and letter case. Several tokens share a kind: EDGE maps to
 * Relationship, LOCATION_FEATURE to Location and ARC_BEAT to Arc. Any unknown token gives null.
 */
fun toolEntityKindOrNull(token: String?): TellenyEntityKind? {
    val normalized = token?.trim()?.uppercase() ?: return null
    return when (normalized) {
        "CHARACTER" -> TellenyEntityKind.Character
        "VOLUME" -> TellenyEntityKind.Volume
        "CHAPTER" -> TellenyEntityKind.Chapter
        "SCENE" -> TellenyEntityKind.Scene
        "RELATIONSHIP", "EDGE" -> TellenyEntityKind.Relationship
        "LOCATION", "LOCATION_FEATURE" -> TellenyEntityKind.Location
        "ARTIFACT" -> TellenyEntityKind.Artifact
        "ORGANIZATION" -> TellenyEntityKind.Organization
        "CULTURE" -> TellenyEntityKind.Culture
        "WORLD_RULE" -> TellenyEntityKind.WorldRule
        "ARC" -> TellenyEntityKind.Arc
        "ARC_BEAT" -> TellenyEntityKind.Arc
        "EVENT" -> TellenyEntityKind.Event
        "CONTINUITY" -> TellenyEntityKind.Continuity
        else -> null
    }
}

/**
 * Trimmed names are kept unless they are empty or looksLikeOpaqueId flags them, so an endpoint or
 * entity never shows such a value as its name.
 */
private fun displayNameOrNull(raw: String?): String? = raw?.trim()?.takeIf {
    it.isNotEmpty() && !it.looksLikeOpaqueId()
}

/**
 * Applies the same rule as displayNameOrNull, here to summaries, relation labels and notes.
 */
private fun displayTextOrNull(raw: String?): String? = raw?.trim()?.takeIf {
    it.isNotEmpty() && !it.looksLikeOpaqueId()
}
