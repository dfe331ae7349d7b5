/*
 * Turns a raw backend tool result string into a ParsedBackendToolPayload, or null when the text
 * isn't JSON at all. parseRootElement first unwraps JSON that arrived as a string, then the entry
 * function reads envelope fields from the root object and resolves action, entity and operation
 * through fixed fallback chains across data, meta, output.data and a JSON-encoded message. It then
 * builds the optional interaction prompt and fills one flat key map in which putIfMissing makes
 * the first writer of a key win, so the order of the filling steps sets precedence. Text from
 * ToolSummaryParser adds fields only when its result is not a list.
 */
package com.dratebex.telleny.feature.chat.backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every field is optional: a root that is an array or primitive still yields a payload, with the
 * object-derived fields all null.
 */
internal fun parseBackendToolPayload(raw: String): ParsedBackendToolPayload? {
    val root = parseRootElement(raw) ?: return null
    val rootObject = root as? JsonObject

    val envType = rootObject?.get("type").stringOrNull()
    val message = rootObject?.get("message").stringOrNull()
    val summary = rootObject?.get("summary").stringOrNull()

    val error = rootObject?.get("error") as? JsonObject
    val errorCode = error?.get("code").stringOrNull()
    val errorDetails = error?.get("details").stringOrNull()

    val data = rootObject?.get("data") as? JsonObject
    val payload = rootObject?.get("payload") as? JsonObject
    val input = rootObject?.get("input") as? JsonObject
    val output = rootObject?.get("output")
    val outputObject = output as? JsonObject
    val meta = rootObject?.get("meta") as? JsonObject
    val rootStatus = rootObject?.get("status").stringOrNull()
    val rootPhase = rootObject?.get("phase").stringOrNull()

    // A message may itself carry JSON, so its data object joins the fallback chains below; when
    // the message doesn't parse to an object, messageData stays null.
    val messageAsJson = message?.let(::parseRootElement)
    val messageObject = messageAsJson as? JsonObject
    val messageData = messageObject?.get("data") as? JsonObject

    // The precedence is data, then meta, then output.data, then message.data, so
    // {"data":{"action":"a"},"meta":{"action":"b"}} yields "a".
    val action = data?.get("action").stringOrNull()
        ?: meta?.get("action").stringOrNull()
        ?: outputObject?.get("data").asObjectOrNull()?.get("action").stringOrNull()
        ?: messageData?.get("action").stringOrNull()
    val entityType = data?.get("entityType").stringOrNull()
        ?: meta?.get("entityType").stringOrNull()
        ?: outputObject?.get("data").asObjectOrNull()?.get("entityType").stringOrNull()
        ?: messageData?.get("entityType").stringOrNull()
    val entityId = data?.get("entityId").stringOrNull()
        ?: meta?.get("entityId").stringOrNull()
        ?: outputObject?.get("data").asObjectOrNull()?.get("entityId").stringOrNull()
        ?: messageData?.get("entityId").stringOrNull()
    // The root value wins here, and action is the last resort, so an envelope with only
    // data.action "delete" gets operation "delete".
    val operation = rootObject?.get("operation").stringOrNull()
        ?: meta?.get("operation").stringOrNull()
        ?: data?.get("operation").stringOrNull()
        ?: messageData?.get("operation").stringOrNull()
        ?: action

    val outputPayload = outputObject?.get("payload") as? JsonObject
    // The payload under output is preferred to the root payload. promptId and questions then retry
    // the root payload and data directly when this source lacks them.
    val interactionPayloadSource = outputPayload ?: payload
        ?: (data?.get("payload") as? JsonObject)
        ?: (messageData?.get("payload") as? JsonObject)
    val promptId = interactionPayloadSource?.get("promptId").stringOrNull()
        ?: payload?.get("promptId").stringOrNull()
        ?: data?.get("promptId").stringOrNull()
    val questionsArray = interactionPayloadSource?.get("questions") as? JsonArray
        ?: payload?.get("questions") as? JsonArray
        ?: data?.get("questions") as? JsonArray
    // A question is dropped when its id, title or text is blank after trimming, or when fewer than
    // two options survive. So one valid option discards the whole question.
    val questions = questionsArray
        ?.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val questionId = obj["questionId"].stringOrNull()?.trim().orEmpty()
            val title = obj["title"].stringOrNull()?.trim().orEmpty()
            val question = obj["question"].stringOrNull()?.trim().orEmpty()
            val options = (obj["options"] as? JsonArray)
                ?.mapNotNull { optionElement ->
                    val option = optionElement as? JsonObject ?: return@mapNotNull null
                    val id = option["id"].stringOrNull()?.trim().orEmpty()
                    val label = option["label"].stringOrNull()?.trim().orEmpty()
                    // An option needs both a non-blank id and a non-blank label.
                    if (id.isBlank() || label.isBlank()) null else ParsedInteractionOption(id = id, label = label)
                }
                .orEmpty()

            if (questionId.isBlank() || title.isBlank() || question.isBlank() || options.size < 2) {
                return@mapNotNull null
            }

            // minChoices defaults to 1 and is raised to at least 0, so -2 becomes 0. maxChoices
            // defaults to 1 and is raised to at least 1. Quoted numbers such as "2" are accepted
            // through intOrNull.
            ParsedInteractionQuestion(
                questionId = questionId,
                title = title,
                question = question,
                options = options,
                minChoices = obj["minChoices"].intOrNull()?.coerceAtLeast(0) ?: 1,
                maxChoices = obj["maxChoices"].intOrNull()?.coerceAtLeast(1) ?: 1,
                customPlaceholder = obj["customPlaceholder"].stringOrNull(),
            )
        }
        .orEmpty()

    val questionText = questions.firstOrNull()?.question
    val optionCount = questions.sumOf { it.options.size }
    // A prompt exists only with a non-blank promptId and at least one surviving question. The
    // question text and option count are still reported without one.
    val interaction = if (!promptId.isNullOrBlank() && questions.isNotEmpty()) {
        ParsedInteractionPrompt(promptId = promptId, questions = questions)
    } else {
        null
    }

    // These two keep some summary text for roots that aren't objects: a non-blank primitive's
    // content, or a non-empty array re-serialized as JSON.
    val primitiveContent = (root as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
    val arrayContent = (root as? JsonArray)?.takeIf { it.isNotEmpty() }?.toString()

    val fallbackFlattened = linkedMapOf<String, JsonElement>()
    // Unprefixed top-level keys go in first, so a root key shadows the same key in data, and data
    // shadows payload, input, output and meta.
    listOf(rootObject, data, payload, input, outputObject, meta).filterNotNull().forEach { source ->
        source.forEach { (key, value) -> fallbackFlattened.putIfMissing(key, value) }
    }
    // Dotted paths come next, e.g. input {"a":{"b":1}} adds "input.a" and "input.a.b".
    collectFlatProperties(input, prefix = "input").forEach { (key, value) ->
        fallbackFlattened.putIfMissing(key, value)
    }
    collectFlatProperties(output, prefix = "output").forEach { (key, value) ->
        fallbackFlattened.putIfMissing(key, value)
    }
    collectFlatProperties(meta, prefix = "meta").forEach { (key, value) ->
        fallbackFlattened.putIfMissing(key, value)
    }

    // The message is parsed if present, else the summary. prefersSingularObject is true when the
    // trimmed, lowercased operation or action is in SINGLE_SUBJECT_OPERATIONS, e.g. " Update ".
    val parsedSummary = ToolSummaryParser.parse(
        summary = listOfNotNull(message?.takeIf { it.isNotBlank() }, summary?.takeIf { it.isNotBlank() }).firstOrNull(),
        singleSubject = (operation ?: action)?.trim()?.lowercase() in SINGLE_SUBJECT_OPERATIONS,
    )
    // Only a non-list result contributes fields. A list result is still returned as summaryFields.
    val summaryFields = parsedSummary?.takeIf { !it.isList }?.first

    // When the root has no data object, output.data supplies refs, props, facets and counts.
    val normalizedData = data ?: outputObject?.get("data") as? JsonObject
    fallbackFlattened.putRefs(normalizedData?.get("refs") as? JsonArray)
    val dataProps = normalizedData?.get("props").asPropertyBagOrNull()
    val dataFacets = normalizedData?.get("facets").asPropertyBagOrNull()
    fallbackFlattened.putNamespaced(PROPS_NAMESPACE, dataProps)
    fallbackFlattened.putNamespaced(FACETS_NAMESPACE, dataFacets)
    fallbackFlattened.putNamespaced(COUNTS_NAMESPACE, normalizedData?.get("counts").asPropertyBagOrNull())

    // Blank values are skipped so they can't claim a key that later bags could fill.
    summaryFields?.fields?.forEach { (key, value) ->
        if (value.isNotBlank()) {
            fallbackFlattened.putIfMissing(key, JsonPrimitive(value))
        }
    }
    summaryFields?.relation?.let { rel ->
        fallbackFlattened.putIfMissing("subjectType", JsonPrimitive(rel.subjectType))
        fallbackFlattened.putIfMissing("subjectId", JsonPrimitive(rel.subjectId))
        rel.relation.takeIf { it.isNotBlank() }?.let { fallbackFlattened.putIfMissing("relation", JsonPrimitive(it)) }
        fallbackFlattened.putIfMissing("objectType", JsonPrimitive(rel.objectType))
        fallbackFlattened.putIfMissing("objectId", JsonPrimitive(rel.objectId))
        rel.subjectName?.let { fallbackFlattened.putIfMissing("subjectName", JsonPrimitive(it)) }
        rel.objectName?.let { fallbackFlattened.putIfMissing("objectName", JsonPrimitive(it)) }
        rel.category?.let { fallbackFlattened.putIfMissing("category", JsonPrimitive(it)) }
    }
    // typedProps is preferred to props. Either is a string that must hold a JSON object to count.
    val scrapedProps = (summaryFields?.fields?.get("typedProps") ?: summaryFields?.fields?.get("props"))
        .asPropertyBagOrNull()
    val scrapedFacets = summaryFields?.fields?.get("facets").asPropertyBagOrNull()
    fallbackFlattened.putNamespaced(PROPS_NAMESPACE, scrapedProps)
    fallbackFlattened.putNamespaced(FACETS_NAMESPACE, scrapedFacets)
    // Last come the unprefixed bag keys, data bags before scraped ones, so only keys unclaimed by
    // every earlier step receive them.
    listOfNotNull(dataProps, scrapedProps, dataFacets, scrapedFacets).forEach { bag ->
        bag.forEach { (key, value) -> fallbackFlattened.putIfMissing(key, value) }
    }

    // The summary is the first present candidate. With no message, summary or details, action
    // "create" and entityType "note" give "create • note".
    return ParsedBackendToolPayload(
        summary = listOfNotNull(
            message?.takeIf { it.isNotBlank() },
            summary?.takeIf { it.isNotBlank() },
            errorDetails?.takeIf { it.isNotBlank() },
            listOfNotNull(action, entityType, entityId).takeIf { it.isNotEmpty() }?.joinToString(" • "),
            questionText?.takeIf { it.isNotBlank() }?.let { "question • $it • options=$optionCount" },
            primitiveContent,
            arrayContent,
        ).firstOrNull(),
        type = envType,
        message = message,
        errorCode = errorCode,
        errorDetails = errorDetails,
        action = action,
        entityType = entityType,
        entityId = entityId,
        promptId = promptId,
        question = questionText,
        optionsCount = optionCount,
        interactionPrompt = interaction,
        properties = fallbackFlattened,
        input = input,
        output = output,
        meta = meta,
        status = rootStatus,
        phase = rootPhase,
        operation = operation,
        parsedSummary = parsedSummary,
        raw = root,
    )
}

// Each ref with a non-blank role contributes "refs.<role>.*" keys plus "<role>Id/Type/Name" shortcuts.
private fun MutableMap<String, JsonElement>.putRefs(refs: JsonArray?) {
    refs?.forEach { element ->
        val ref = element as? JsonObject ?: return@forEach
        // Refs without a role are skipped, and the role is trimmed before it builds keys.
        val role = ref["role"].stringOrNull()?.trim()?.takeIf { it.isNotBlank() } ?: return@forEach
        // Role "owner" with id 7 adds "refs.owner.id" and "ownerId", unless earlier steps already
        // set them.
        ref["id"]?.let { value ->
            putIfMissing("refs.$role.id", value)
            putIfMissing("${role}Id", value)
        }
        ref["kind"]?.let { value ->
            putIfMissing("refs.$role.kind", value)
            putIfMissing("${role}Type", value)
        }
        ref["name"]?.let { value ->
            putIfMissing("refs.$role.name", value)
            putIfMissing("${role}Name", value)
        }
    }
}

private fun MutableMap<String, JsonElement>.putNamespaced(namespace: String, properties: JsonObject?) {
    properties?.forEach { (key, value) ->
        putIfMissing("$namespace.$key", value)
    }
}

/**
 * Empty objects count as absent, so they add no keys and don't appear in the listOfNotNull bags.
 */
private fun JsonElement?.asPropertyBagOrNull(): JsonObject? =
    (this as? JsonObject)?.takeIf { it.isNotEmpty() }

/**
 * Only text starting with "{" after trimming is parsed. A parse failure gives null instead of
 * throwing.
 */
private fun String?.asPropertyBagOrNull(): JsonObject? =
    this?.trim()
        ?.takeIf { it.startsWith("{") }
        ?.let { runCatching { backendToolPayloadJson.parseToJsonElement(it) }.getOrNull() }
        .asPropertyBagOrNull()

/**
 * jsonPrimitive throws on objects and arrays, and runCatching turns that into null. A JSON null
 * also gives null, and a number gives its text.
 */
private fun JsonElement?.stringOrNull(): String? =
    runCatching { this?.jsonPrimitive?.contentOrNull }.getOrNull()

private fun JsonElement?.asObjectOrNull(): JsonObject? = this as? JsonObject

/**
 * A string such as "3" gives 3, while "3.5", "abc" or a non-primitive give null.
 */
private fun JsonElement?.intOrNull(): Int? =
    runCatching { this?.jsonPrimitive?.contentOrNull?.toIntOrNull() }.getOrNull()

/**
 * Containers are recorded at their own path and then walked, so {"a":[1]} under "output" yields
 * "output.a" as [1] and "output.a[0]" as 1.
 */
private fun collectFlatProperties(
    node: JsonElement?,
    prefix: String = "",
): Map<String, JsonElement> {
    if (node == null) {
        return emptyMap()
    }

    val result = linkedMapOf<String, JsonElement>()
    when (node) {
        is JsonObject -> {
            node.forEach { (key, value) ->
                val path = if (prefix.isBlank()) key else "$prefix.$key"
                result[path] = value
                result.putAll(collectFlatProperties(value, path))
            }
        }

        is JsonArray -> {
            node.forEachIndexed { index, value ->
                val path = if (prefix.isBlank()) "[$index]" else "$prefix[$index]"
                result[path] = value
                result.putAll(collectFlatProperties(value, path))
            }
        }

        is JsonPrimitive -> {
            // A bare primitive reached with no prefix has no path, so it records nothing.
            if (prefix.isNotBlank()) {
                result[prefix] = node
            }
        }
    }
    return result
}

// Unwraps JSON that was encoded as a string, up to 8 levels deep.
private fun parseRootElement(raw: String): JsonElement? {
    var current: JsonElement = runCatching { backendToolPayloadJson.parseToJsonElement(raw) }.getOrNull() ?: return null
    repeat(8) {
        when (current) {
            is JsonObject, is JsonArray -> return current
            is JsonPrimitive -> {
                // The string "{\"a\":1}" parses first to a string primitive and then, on this
                // pass, to an object.
                val text = current.contentOrNull?.trim().orEmpty()
                if (text.isBlank()) {
                    // A blank string is returned as it stands instead of being parsed again.
                    return current
                }
                // When the inner text isn't valid JSON, the string primitive itself is the result.
                current = runCatching { backendToolPayloadJson.parseToJsonElement(text) }.getOrNull() ?: return current
            }
        }
    }
    // After eight rounds the current element is returned, even if it is still a primitive.
    return current
}

private fun MutableMap<String, JsonElement>.putIfMissing(key: String, value: JsonElement) {
    if (!containsKey(key)) {
        put(key, value)
    }
}

/**
 * isLenient lets parseToJsonElement accept relaxed syntax such as unquoted strings. The other two
 * flags matter only for typed encoding and decoding.
 */
private val backendToolPayloadJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    explicitNulls = false
}

private const val PROPS_NAMESPACE = "props"
private const val FACETS_NAMESPACE = "facets"
private const val COUNTS_NAMESPACE = "counts"

/**
 * These lowercased names set prefersSingularObject for ToolSummaryParser. Any other operation, or
 * none, sets it to false.
 */
private val SINGLE_SUBJECT_OPERATIONS = setOf("get", "create", "update", "upsert", "delete")
