/*
 * Builds JSON strings shaped as `tool_event` envelopes and turns them into tool chat messages for
 * dev-tools specimens. `envelope` is the one method that writes JSON. The write, error,
 * reference-failure and relationship builders only fill in its parameters and nested objects.
 * `toolMessage` parses such a string back with `parseBackendToolPayload` and wraps the result in a
 * `ToolUiDescriptor`, so a specimen's kind and summary can come from the envelope itself. The
 * object holds no state; the only shared value is `SPECIMEN_ID`.
 */
package com.dratebex.telleny.presentation.dashboard.chat.devtools

import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.feature.chat.backend.parseBackendToolPayload
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventSource
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolExecutionStatus
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolMessageDirection
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolOperation
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolUiDescriptor
import com.dratebex.telleny.presentation.dashboard.chat.model.classifyToolKind
import com.dratebex.telleny.presentation.dashboard.chat.model.operationFromToolName

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Envelope builders for dev-tools tool-event specimens. Phase defaults to `response`; write results keep
 * the `output.data` nesting.
 */
internal object ToolEventFixtures {

  /**
   * Default id for entities, candidates and refs, so every fixture built without explicit ids
   * carries this same id.
   */
  const val SPECIMEN_ID = "11111111-2222-3333-4444-555555555555"

  /** Generic envelope builder. `output` is included only when [entityData] is supplied (write results). */
  fun envelope(
    toolName: String,
    phase: String = "response",
    status: String = "success",
    operation: String? = null,
    summary: String? = null,
    message: String? = null,
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    callId: String? = "call_specimen",
    input: JsonObject = JsonObject(emptyMap()),
    entityData: JsonObject? = null,
    rootData: JsonObject? = null,
    error: JsonObject? = null,
  ): String = buildJsonObject {
    // The `type` and `version` keys are fixed; callers choose only phase, status and the optional
    // keys below.
    put("type", "tool_event")
    put("version", 1)
    put("phase", phase)
    put("status", status)
    // Optional keys are left out entirely when null rather than written as JSON null.
    operation?.let { put("operation", it) }
    summary?.let { put("summary", it) }
    message?.let { put("message", it) }
    put("tool", buildJsonObject {
      put("name", toolName)
      callId?.let { put("callId", it) }
      // The enum name is lowercased, so `CHAT` is written as `"chat"`.
      put("mode", mode.name.lowercase())
    })
    put("input", input)
    // `rootData` lands at top-level `data`, separate from the `output.data` written for entity
    // results below.
    rootData?.let { put("data", it) }
    error?.let { put("error", it) }
    // The `output` object exists only when `entityData` is given, so plain and error envelopes
    // have no `output` key.
    entityData?.let {
      put(
        "output",
        buildJsonObject {
          // Any status other than `"error"`, including custom values, yields an output type of
          // `"success"`.
          put("type", if (status == "error") "error" else "success")
          message?.let { put("message", it) }
          // The summary fills `output.message` only when no message was given; `writeEnvelope`
          // passes no message, so its `output.message` equals the derived summary.
          summary?.let { if (message == null) put("message", it) }
          put("data", it)
        },
      )
    }
  }.toString()

  /** Write-result fixture: the entity goes under `output.data`; the summary line is derived from the fields. */
  fun writeEnvelope(
    toolName: String,
    entityType: String,
    operation: String = "upsert",
    name: String? = null,
    description: String? = null,
    aliases: List<String> = emptyList(),
    tags: List<String> = emptyList(),
    secret: Boolean = false,
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    callId: String? = "call_specimen",
    props: Map<String, String> = emptyMap(),
    facets: Map<String, String> = emptyMap(),
    counts: Map<String, Int> = emptyMap(),
    refs: List<JsonObject> = emptyList(),
    entityId: String = SPECIMEN_ID,
  ): String {
    // Fields keep this fixed order, and empty lists or a false `secret` add nothing.
    val fields = buildList {
      name?.let { add("name=$it") }
      description?.let { add("description=$it") }
      if (aliases.isNotEmpty()) add("aliases=${aliases.joinToString(", ")}")
      if (tags.isNotEmpty()) add("tags=${tags.joinToString(", ")}")
      if (secret) add("secret=true")
    }
    // Any other operation, including the default `"upsert"`, reads as `"Saved"`.
    val verb = when (operation) { "create" -> "Created"; "update" -> "Updated"; "delete" -> "Deleted"; else -> "Saved" }
    // For example, with operation `"create"`, entityType `"STORY_ARC"`, name `"Vale"` and tags
    // `a,b`, the summary is `"Created story arc name=Vale tags=a, b"`.
    val summary = (listOf("$verb ${entityType.lowercase().replace('_', ' ')}") + fields).joinToString(" ")

    // The phase is not passed, so the envelope keeps the default `"response"` phase.
    return envelope(
      toolName = toolName,
      status = "success",
      operation = operation,
      entityData = buildJsonObject {
        put("entityType", entityType)
        put("entityId", entityId)
        put("action", operation)
        // Empty maps and lists are omitted rather than written as empty objects or arrays.
        if (props.isNotEmpty()) put("props", props.toJsonObject())
        if (facets.isNotEmpty()) put("facets", facets.toJsonObject())
        // Counts stay JSON numbers, unlike `props` and `facets`, which hold only strings.
        if (counts.isNotEmpty()) put("counts", buildJsonObject { counts.forEach { (k, v) -> put(k, v) } })
        if (refs.isNotEmpty()) put("refs", JsonArray(refs))
      },
      summary = summary,
      mode = mode,
      callId = callId,
    )
  }

  /** Error envelope with a flat `error.{code,details}` object. */
  fun errorEnvelope(
    toolName: String,
    code: String,
    details: String,
    message: String = details,
    operation: String? = null,
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
  ): String = envelope(
    toolName = toolName,
    status = "error",
    operation = operation,
    message = message,
    error = buildJsonObject { put("code", code); put("details", details) },
    mode = mode,
  )

  /**
   * Unresolved-reference failure: `data.parameter/value/candidates[]` plus a flat `error.{code,details}`.
   */
  fun refFailureEnvelope(
    toolName: String,
    code: String,
    parameter: String,
    value: String,
    message: String,
    candidates: List<RefCandidate>,
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
  ): String = envelope(
    toolName = toolName,
    status = "error",
    message = message,
    rootData = buildJsonObject {
      // These keys sit at top-level `data`, and there is no `output` object because no
      // `entityData` is passed.
      put("parameter", parameter)
      put("value", value)
      put(
        "candidates",
        buildJsonArray {
          // Candidates are written in list order; an empty list still writes an empty `candidates`
          // array.
          candidates.forEach { c ->
            add(buildJsonObject {
              put("name", c.name)
              put("id", c.id)
              // Null optional candidate fields are dropped from the row.
              c.type?.let { put("type", it) }
              c.detail?.let { put("detail", it) }
              c.retryWith?.let { put("retryWith", it) }
            })
          }
        },
      )
    },
    error = buildJsonObject { put("code", code); put("details", message) },
    mode = mode,
  )

  /**
   * One suggested match in a reference failure; `type`, `detail` and `retryWith` are optional and
   * are omitted from the JSON when null.
   */
  data class RefCandidate(
    val name: String,
    val id: String = SPECIMEN_ID,
    val type: String? = null,
    val detail: String? = null,
    val retryWith: String? = null,
  )

  /** Write-result `refs` row: `{role,id,kind,name}`. */
  fun ref(role: String, name: String, kind: String, id: String = SPECIMEN_ID): JsonObject = buildJsonObject {
    // All four keys are always written; `id` defaults to `SPECIMEN_ID`.
    put("role", role)
    put("id", id)
    put("kind", kind)
    put("name", name)
  }

  /**
   * Convenience for a relationship write: source/target refs plus a `props` relation payload; `props.relation`
   * doubles as the label.
   */
  fun edgeEnvelope(
    subjectName: String,
    objectName: String,
    relation: String,
    subjectType: String = "CHARACTER",
    objectType: String = "ORGANIZATION",
    category: String? = null,
    operation: String = "upsert",
    toolName: String = "saveEdge",
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    callId: String? = "call_specimen",
  ): String {
    // The summary says "Saved" whatever the operation, unlike `writeEnvelope`, which picks a verb
    // from the operation.
    val summary = "Saved relationship label=$relation"
    return envelope(
      toolName = toolName,
      status = "success",
      operation = operation,
      entityData = buildJsonObject {
        // The entity id is always `SPECIMEN_ID`, because this builder takes no id parameter.
        put("entityType", "RELATIONSHIP")
        put("entityId", SPECIMEN_ID)
        put("action", operation)
        put(
          "refs",
          JsonArray(
            listOf(
              ref(role = "source", name = subjectName, kind = subjectType),
              ref(role = "target", name = objectName, kind = objectType),
            ),
          ),
        )
        // Source and target refs also default to `SPECIMEN_ID`, so both ends of the edge share the
        // same id.
        put(
          "props",
          buildJsonObject {
            put("relation", relation)
            // The same relation string is written as both `relation` and `label`.
            put("label", relation)
            category?.let { put("category", it) }
          },
        )
      },
      summary = summary,
      mode = mode,
      callId = callId,
    )
  }

  /** Builds a tool message from [envelope], deriving kind, operation and summary when they are not given. */
  fun toolMessage(
    id: String,
    toolName: String,
    envelope: String,
    phase: ToolEventPhase,
    status: ToolExecutionStatus,
    toolKind: ToolKind? = null,
    operation: ToolOperation? = null,
    summaryText: String = "",
    mode: ChatMessageModeDTO = ChatMessageModeDTO.CHAT,
    callId: String? = "call_specimen",
    source: ToolEventSource = ToolEventSource.PERSISTED,
  ): MessageUiModel.ToolMessage {
    val payload = parseBackendToolPayload(envelope)
    // The payload is nullable, so when parsing yields null the kind is classified from the tool
    // name alone. A blank `summaryText` then falls back to an empty string. Explicit `toolKind`,
    // `operation` and non-blank `summaryText` always override what would be derived from the
    // envelope.
    val descriptor = ToolUiDescriptor(
      toolNameRaw = toolName,
      toolKind = toolKind ?: classifyToolKind(toolName, payload?.entityType),
      phase = phase,
      status = status,
      direction = phase.asDirection(),
      summaryText = summaryText.ifBlank { payload?.summary.orEmpty() },
      rawPayload = envelope,
      parsedPayload = payload,
      operation = operation ?: operationFromToolName(toolName),
      source = source,
      mode = mode,
      toolCallId = callId,
    )
    // The message has empty text content, is never from the user and uses a fixed `"12:00"`
    // timestamp; all of its detail lives in `toolUi`.
    return MessageUiModel.ToolMessage(
      id = id,
      content = ChatMessageContent.Text(""),
      isMine = false,
      formattedTime = "12:00",
      tool = descriptor,
    )
  }

  /**
   * Writes each entry as a JSON string value, keeping the map's iteration order.
   */
  private fun Map<String, String>.toJsonObject(): JsonObject = buildJsonObject {
    forEach { (k, v) -> put(k, v) }
  }

  /**
   * Maps the phase onto the message direction: `STARTED` and `REQUEST` become a request, while
   * `FAILED` counts as a response alongside `COMPLETED` and `RESPONSE`.
   */
  private fun ToolEventPhase.asDirection(): ToolMessageDirection = when (this) {
    ToolEventPhase.STARTED, ToolEventPhase.REQUEST -> ToolMessageDirection.REQUEST
    ToolEventPhase.COMPLETED, ToolEventPhase.RESPONSE, ToolEventPhase.FAILED -> ToolMessageDirection.RESPONSE
    ToolEventPhase.UNKNOWN -> ToolMessageDirection.UNKNOWN
  }
}
