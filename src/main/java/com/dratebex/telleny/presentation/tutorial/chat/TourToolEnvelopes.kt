/*
 * Produces JSON strings that imitate a tool's response event for the tutorial chat. Each public
 * builder composes a readable message, a tool-specific input object and an output data object,
 * then passes them to the private envelope function, which wraps them in the fixed outer fields
 * and serializes the result with toString. The builders keep no state, so they can be called in
 * any order and repeat calls with the same arguments give identical strings. The message appears
 * twice in every envelope: as the top-level summary and as output.message.
 */
package com.dratebex.telleny.presentation.tutorial.chat

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builders for the tutorial's mock tools. Each tool returns a `phase: "response"`
 * tool-event envelope (a JSON string) with `type`/`version`/`phase`/`status`/
 * `operation`/`summary`/`tool`/`input`/`output`/`meta`.
 */
internal object TourToolEnvelopes {

    /** A named, summarised entity created by a mock tool. */
    fun entityCreated(
        toolName: String,
        callId: String,
        mode: String,
        entityType: String,
        entityId: String,
        name: String,
        summary: String,
    ): String {
        // Only the message uses the lowercased type; data and meta keep entityType as passed. For
        // example, "CHARACTER" gives "Created character id=…".
        val t = entityType.lowercase()
        val message = "Created $t id=$entityId name=$name"
        return envelope(
            toolName = toolName, callId = callId, mode = mode,
            operation = "create", message = message,
            input = buildJsonObject { put("name", name); put("summary", summary) },
            data = buildJsonObject {
                put("entityType", entityType); put("entityId", entityId)
                put("name", name)
                put("action", "create"); put("operation", "create")
            },
            entityType = entityType, entityId = entityId,
        )
    }

    /** One end of a freshly-created edge. */
    data class EdgeEnd(val id: String, val kind: String, val name: String) {
        /**
         * The role tells the two refs apart once they sit side by side in the array, because an
         * edge between same-kind nodes otherwise has ends with identical shapes.
         */
        fun toRef(role: String): JsonObject = buildJsonObject {
            put("id", id); put("kind", kind); put("name", name); put("role", role)
        }
    }

    /** `saveEdge` — an `EDGE/create` envelope carrying source and target refs. */
    fun edgeCreated(
        callId: String,
        edgeId: String,
        category: String,
        label: String,
        source: EdgeEnd,
        target: EdgeEnd,
    ): String {
        // Each end is printed as kind:id. For example, source (c1, CHARACTER) and target (l2,
        // LOCATION) give "CHARACTER:c1 -> LOCATION:l2".
        val message =
            "Created edge id=$edgeId $category ${source.kind}:${source.id} -> ${target.kind}:${target.id}" +
                " subject=${source.name} object=${target.name} label=$label"
        return envelope(
            toolName = "saveEdge", callId = callId, mode = "chat", operation = "create", message = message,
            input = buildJsonObject {
                put("category", category); put("label", label)
                // The input records each end by its name under sourceId and targetId. The refs in
                // data carry the actual ids.
                put("sourceId", source.name); put("sourceNodeType", source.kind)
                put("targetId", target.name); put("targetNodeType", target.kind)
            },
            data = buildJsonObject {
                // The refs array is always ordered with the source first and the target second.
                put("refs", buildJsonArray { add(source.toRef("source")); add(target.toRef("target")) })
                put("action", "create"); put("entityId", edgeId)
                put("operation", "create"); put("entityType", "EDGE")
            },
            entityType = "EDGE", entityId = edgeId,
        )
    }

    /** A numbered structure node; its data carries `props`. */
    fun structureCreated(
        toolName: String,
        callId: String,
        entityType: String,
        entityId: String,
        name: String,
        number: Int,
        summary: String,
    ): String {
        // As in entityCreated, only the message uses the lowercased type. Here the message shows
        // the number instead of the name.
        val t = entityType.lowercase()
        val message = "Created $t id=$entityId number=$number"
        return envelope(
            toolName = toolName, callId = callId, mode = "story", operation = "create", message = message,
            input = buildJsonObject { put("number", number); put("title", name); put("summary", summary) },
            data = buildJsonObject {
                put("name", name)
                // Every structure starts with the fixed status IN_PROGRESS, whatever the caller
                // passes.
                put("props", buildJsonObject {
                    put("number", number); put("status", "IN_PROGRESS"); put("summary", summary)
                })
                put("action", "create"); put("entityId", entityId)
                put("operation", "create"); put("entityType", entityType)
            },
            entityType = entityType, entityId = entityId,
        )
    }

    /** `saveDraftProposal` — an update envelope for a pending draft proposal. */
    fun draftProposed(callId: String, proposalId: String, chapterId: String): String =
        envelope(
            toolName = "saveDraftProposal", callId = callId, mode = "story",
            operation = "update", message = "Updated draft_proposal id=$proposalId status=PENDING",
            input = buildJsonObject { put("chapterId", chapterId); put("status", "PENDING") },
            data = buildJsonObject {
                // The draft data carries no name, props or refs, only identification and the
                // update action. Passing action explicitly gives the same value as the default.
                put("action", "update"); put("entityId", proposalId)
                put("operation", "update"); put("entityType", "DRAFT_PROPOSAL")
            },
            entityType = "DRAFT_PROPOSAL", entityId = proposalId, action = "update",
        )

    /**
     * The action parameter defaults to the operation, so meta.action and meta.operation match
     * unless a caller overrides it. The entityType and entityId values are repeated in meta next
     * to those inside output.data.
     */
    private fun envelope(
        toolName: String,
        callId: String,
        mode: String,
        operation: String,
        message: String,
        input: JsonObject,
        data: JsonObject,
        entityType: String,
        entityId: String,
        action: String = operation,
    ): String = buildJsonObject {
        put("type", "tool_event")
        // The version is written as a JSON number, not a string.
        put("version", 1)
        put("phase", "response")
        // Both status fields are hard-coded to success, so every envelope built here reports a
        // successful call.
        put("status", "success")
        put("operation", operation)
        put("summary", message)
        put("tool", buildJsonObject { put("name", toolName); put("callId", callId); put("mode", mode) })
        put("input", input)
        put("output", buildJsonObject { put("type", "success"); put("message", message); put("data", data) })
        put("meta", buildJsonObject {
            put("entityType", entityType); put("entityId", entityId)
            put("action", action); put("operation", operation)
        })
    }.toString()
}
