/*
 * Holds the values read out of a backend tool JSON payload, kept next to the raw JSON element they
 * came from.
 */
package com.dratebex.telleny.feature.chat.backend

import kotlinx.serialization.json.JsonElement

/**
 * Every field except raw defaults to null, or to an empty map for properties, so a payload missing
 * any key still builds; raw is the only required value.
 */
data class ParsedBackendToolPayload(
    val summary: String? = null,
    val type: String? = null,
    val message: String? = null,
    val errorCode: String? = null,
    val errorDetails: String? = null,
    val action: String? = null,
    val entityType: String? = null,
    val entityId: String? = null,
    val promptId: String? = null,
    val question: String? = null,
    val optionsCount: Int? = null,
    val interactionPrompt: ParsedInteractionPrompt? = null,
    val properties: Map<String, kotlinx.serialization.json.JsonElement> = emptyMap(),
    val input: kotlinx.serialization.json.JsonObject? = null,
    val output: JsonElement? = null,
    val meta: kotlinx.serialization.json.JsonObject? = null,
    val status: String? = null,
    val phase: String? = null,
    val operation: String? = null,
    val parsedSummary: ParsedToolSummary? = null,
    val raw: JsonElement
)
