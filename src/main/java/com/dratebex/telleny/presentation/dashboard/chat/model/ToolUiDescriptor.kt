package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.contracts.chat.ChatMessageModeDTO
import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import com.dratebex.telleny.contracts.chat.ChatToolOperationDTO
import com.dratebex.telleny.contracts.chat.MessageDirectionDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallPhase
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Derived UI projection for a tool message.
 */
data class ToolUiDescriptor(
    val toolNameRaw: String? = null,
    val toolKind: ToolKind = ToolKind.UNKNOWN,
    val phase: ToolEventPhase = ToolEventPhase.UNKNOWN,
    val status: ToolExecutionStatus = ToolExecutionStatus.UNKNOWN,
    val direction: ToolMessageDirection = ToolMessageDirection.UNKNOWN,
    val summaryText: String = "",
    val displayKey: String? = null,
    val rawDetail: String? = null,
    val rawPayload: String? = null,
    val parsedPayload: ParsedBackendToolPayload? = null,
    val operation: ToolOperation = ToolOperation.UNKNOWN,
    val source: ToolEventSource = ToolEventSource.PERSISTED,
    val mode: ChatMessageModeDTO? = null,
    val toolCallId: String? = null,
)

/*
 * Turns backend tool-call data into the chat UI's classifications: kind, operation, phase, status
 * and direction. The data comes from streamed events, persisted messages and contract DTOs. Kind
 * and operation are inferred from the lowercased tool name by substring or prefix rules, but
 * payload fields (entity type, operation/action) win when they are present and recognized. Status
 * comes either from a stream phase or from a persisted direction checked against payload error
 * fields. reconciledWithStatus then aligns the phase with an ERROR status. Message-level helpers
 * pull descriptors out of MessageUiModel lists for filtering and derive row ids from tool call
 * ids.
 */

/**
 * Groups the six concrete operations into three effects, so CREATE, UPDATE and UPSERT all report
 * WROTE.
 */
fun ToolOperation.effectClass(): ToolEffectClass =
    when (this) {
        ToolOperation.CREATE, ToolOperation.UPDATE, ToolOperation.UPSERT -> ToolEffectClass.WROTE
        ToolOperation.DELETE -> ToolEffectClass.REMOVED
        ToolOperation.GET, ToolOperation.LIST -> ToolEffectClass.READ
        ToolOperation.UNKNOWN -> ToolEffectClass.UNKNOWN
    }

/**
 * Trimming makes " abc " and "abc" share the row id "toolcall-abc". A null, empty or
 * whitespace-only id gives null rather than a bare "toolcall-" prefix.
 */
fun toolCallRowId(toolCallId: String?): String? =
    toolCallId?.trim()?.takeIf { it.isNotEmpty() }?.let { "toolcall-$it" }

fun MessageUiModel.toolCallRowIdOrNull(): String? =
    (this as? MessageUiModel.ToolMessage)?.let { toolCallRowId(it.tool.toolCallId) }

/**
 * Reads properties["tool"]["callId"]. A missing level, a non-object "tool", a non-primitive
 * callId, a JSON null or blank content all give null.
 */
fun ParsedBackendToolPayload?.toolCallIdFromEnvelopeOrNull(): String? =
    ((this?.properties?.get("tool") as? JsonObject)
        ?.get("callId") as? JsonPrimitive)
        ?.contentOrNull
        ?.trim()
        ?.takeIf { it.isNotEmpty() }

fun classifyToolKind(
    toolName: String?,
    payloadEntityType: String? = null
): ToolKind {
    // A null or whitespace-only name normalizes to empty and is reported as UNKNOWN.
    val normalized = toolName?.trim()?.lowercase().orEmpty()
    if (normalized.isBlank()) return ToolKind.UNKNOWN
    // Entity list/get surface the entity's own type when the payload carries it.
    if (normalized == "listentities" || normalized == "getentity") {
        // An unrecognized or absent entity type returns null here, so these two names fall through
        // to the name rules below.
        entityTypeKind(payloadEntityType)?.let { return it }
    }
    // Branches are tested top to bottom and the first match wins, so order decides overlaps. For
    // example "getchaptertext" stops at CHAPTER_TEXT before the generic "chapter" check, and
    // "eventsforchapter" names stop at EVENT.
    return when {
        normalized == "requestuserchoice" || normalized == "proposewriteplan" -> ToolKind.INTERACTION

        normalized == "getstorycontextsummary" ||
            normalized == "getstory" ||
            normalized == "savestory" ||
            normalized.contains("storymetadata") -> ToolKind.STORY_CONTEXT

        normalized.contains("chaptertext") -> ToolKind.CHAPTER_TEXT
        normalized.contains("chapterversion") -> ToolKind.DRAFT_VERSION
        normalized == "appendtochapter" || normalized == "replacerange" -> ToolKind.CHAPTER_EDIT

        normalized.contains("continuitymemory") ||
            normalized.contains("chaptermemory") ||
            normalized.contains("continuityreset") -> ToolKind.CONTINUITY_MEMORY

        normalized.contains("statechange") ||
            normalized.contains("stateat") -> ToolKind.STATE_CHANGE

        normalized.contains("findentities") -> ToolKind.ENTITY_SEARCH

        // && binds tighter than ||, so this reads as (contains "proposal" and not "draft") or
        // contains "propose". A name containing "draftproposal" but not "propose" therefore skips
        // PROPOSAL and can reach DRAFT_PROPOSAL further down.
        normalized.contains("proposal") && !normalized.contains("draft") ||
            normalized.contains("propose") -> ToolKind.PROPOSAL

        normalized.contains("edge") -> ToolKind.RELATIONSHIP
        normalized.contains("eventtochapter") || normalized.contains("eventparticipant") -> ToolKind.RELATIONSHIP

        normalized.contains("savecontinuity") -> ToolKind.TIMELINE

        // "getentity" only reaches this branch when entityTypeKind gave no kind for it.
        // "listentities" is caught by the "entities" substring.
        normalized.contains("entities") ||
            normalized == "getentity" ||
            normalized == "deleteentity" ||
            normalized == "renameentity" -> ToolKind.STORY_CONTEXT

        normalized.contains("chronology") || normalized.contains("eventsforchapter") -> ToolKind.EVENT
        normalized.contains("entityconnections") -> ToolKind.RELATIONSHIP

        // These generic nouns are checked in a fixed order, so a name containing both "character"
        // and "arc" resolves to CHARACTER.
        normalized.contains("character") -> ToolKind.CHARACTER
        normalized.contains("location") -> ToolKind.LOCATION
        normalized.contains("worldrule") -> ToolKind.WORLD_RULE
        normalized.contains("organization") -> ToolKind.ORGANIZATION
        normalized.contains("culture") -> ToolKind.CULTURE
        normalized.contains("event") -> ToolKind.EVENT
        normalized.contains("artifact") -> ToolKind.ARTIFACT
        normalized.contains("timeline") -> ToolKind.TIMELINE
        normalized.contains("relationship") -> ToolKind.RELATIONSHIP
        normalized.contains("volume") -> ToolKind.VOLUME
        normalized.contains("chapter") -> ToolKind.CHAPTER
        normalized.contains("scene") -> ToolKind.SCENE
        normalized.replace("search", "").contains("arc") -> ToolKind.ARC
        normalized.contains("draftproposal") -> ToolKind.DRAFT_PROPOSAL
        normalized.contains("draftpreview") -> ToolKind.DRAFT_PREVIEW
        normalized.contains("draft") -> ToolKind.DRAFT
        else -> ToolKind.UNKNOWN
    }
}

/**
 * Prefers the typed entityType and falls back to the flat property key "input.entityType", which
 * is a single dotted key rather than a nested lookup. Blank values count as absent at both levels.
 */
fun ParsedBackendToolPayload?.toolEntityTypeOrNull(): String? =
    this?.entityType?.takeIf { it.isNotBlank() }
        ?: (this?.properties?.get("input.entityType") as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }

/**
 * Matching ignores case and surrounding whitespace, and CONTINUITY maps to TIMELINE. Any other
 * value returns null so the caller falls back to name rules.
 */
private fun entityTypeKind(payloadEntityType: String?): ToolKind? =
    when (payloadEntityType?.trim()?.uppercase()) {
        "CHARACTER" -> ToolKind.CHARACTER
        "LOCATION" -> ToolKind.LOCATION
        "WORLD_RULE" -> ToolKind.WORLD_RULE
        "ORGANIZATION" -> ToolKind.ORGANIZATION
        "CULTURE" -> ToolKind.CULTURE
        "EVENT" -> ToolKind.EVENT
        "ARTIFACT" -> ToolKind.ARTIFACT
        "ARC" -> ToolKind.ARC
        "CONTINUITY" -> ToolKind.TIMELINE
        else -> null
    }

/**
 * Parts that are null or blank are dropped and the rest joined with " • ". For example, name
 * "getStory", phase COMPLETED, no mode and an empty summary give "Tool getStory • response".
 */
fun ToolUiDescriptor.asLegacyToolText(): String =
    listOfNotNull(
        toolNameRaw?.let { "Tool $it" } ?: "Tool",
        when (phase) {
            ToolEventPhase.STARTED -> "call"
            ToolEventPhase.RESPONSE -> "response"
            ToolEventPhase.COMPLETED -> "response"
            ToolEventPhase.FAILED -> "failed"
            ToolEventPhase.REQUEST -> "call"
            ToolEventPhase.UNKNOWN -> null
        },
        mode?.name?.lowercase()?.let { "mode=$it" },
        summaryText
            .takeIf { it.isNotBlank() }
    ).joinToString(" • ")

/**
 * The when has no else branch, so a new MessageUiModel subtype must be handled here before the
 * code compiles.
 */
fun MessageUiModel.asToolDescriptorOrNull(): ToolUiDescriptor? =
    when (this) {
        is MessageUiModel.ToolMessage -> tool
        is MessageUiModel.InfoMessage -> tool
        is MessageUiModel.UserMessage -> null
        is MessageUiModel.AssistantMessage -> null
        is MessageUiModel.ReasoningMessage -> null
        is MessageUiModel.UsageLimitNotice -> null
    }

/**
 * A null kind or status places no constraint, so with both null every descriptor is returned.
 * Messages without a descriptor are dropped first.
 */
fun Iterable<MessageUiModel>.filterToolEvents(
    kind: ToolKind? = null,
    status: ToolExecutionStatus? = null
): List<ToolUiDescriptor> =
    mapNotNull { it.asToolDescriptorOrNull() }
        .filter { descriptor ->
            (kind == null || descriptor.toolKind == kind) &&
                (status == null || descriptor.status == status)
        }

/**
 * Stream events carry only these three phases, so REQUEST and RESPONSE never come from this
 * mapping.
 */
fun mapStreamToolPhase(phase: AiToolCallPhase): ToolEventPhase =
    when (phase) {
        AiToolCallPhase.STARTED -> ToolEventPhase.STARTED
        AiToolCallPhase.COMPLETED -> ToolEventPhase.COMPLETED
        AiToolCallPhase.FAILED -> ToolEventPhase.FAILED
    }

fun mapPersistedDirection(direction: MessageDirectionDTO?): ToolMessageDirection =
    when (direction) {
        MessageDirectionDTO.REQUEST -> ToolMessageDirection.REQUEST
        MessageDirectionDTO.RESPONSE -> ToolMessageDirection.RESPONSE
        null -> ToolMessageDirection.UNKNOWN
    }

/**
 * REQUEST, RESPONSE and UNKNOWN carry no outcome, so they map to UNKNOWN rather than guessing
 * success.
 */
fun statusFromStreamPhase(phase: ToolEventPhase): ToolExecutionStatus =
    when (phase) {
        ToolEventPhase.STARTED -> ToolExecutionStatus.IN_PROGRESS
        ToolEventPhase.COMPLETED -> ToolExecutionStatus.SUCCESS
        ToolEventPhase.FAILED -> ToolExecutionStatus.ERROR
        ToolEventPhase.REQUEST,
        ToolEventPhase.RESPONSE,
        ToolEventPhase.UNKNOWN -> ToolExecutionStatus.UNKNOWN
    }

fun statusFromPersisted(
    direction: ToolMessageDirection,
    parsed: ParsedBackendToolPayload?
): ToolExecutionStatus {
    val payloadType = parsed?.type
    // Kotlin's nullable equals returns false for a null type, so a null payload skips this check.
    if (payloadType.equals("failure", ignoreCase = true)) return ToolExecutionStatus.ERROR
    // Error fields override direction: a RESPONSE whose payload has an errorCode becomes ERROR,
    // not SUCCESS.
    if (!parsed?.errorCode.isNullOrBlank() || !parsed?.errorDetails.isNullOrBlank()) {
        return ToolExecutionStatus.ERROR
    }
    return when (direction) {
        ToolMessageDirection.REQUEST -> ToolExecutionStatus.IN_PROGRESS
        ToolMessageDirection.RESPONSE -> ToolExecutionStatus.SUCCESS
        ToolMessageDirection.UNKNOWN -> ToolExecutionStatus.UNKNOWN
    }
}

fun ToolUiDescriptor.reconciledWithStatus(): ToolUiDescriptor {
    // Only the phase is adjusted; the status is never changed. The same instance comes back when
    // the status is not ERROR or the phase already says FAILED.
    if (status != ToolExecutionStatus.ERROR || phase == ToolEventPhase.FAILED) return this
    return copy(phase = ToolEventPhase.FAILED)
}

fun classifyToolOperation(
    parsedPayload: ParsedBackendToolPayload? = null,
    toolName: String? = null
): ToolOperation {
    // operation takes precedence over action. Only a null operation lets action be used.
    val normalizedPayload = (parsedPayload?.operation ?: parsedPayload?.action)
        ?.trim()
        ?.lowercase()
    val fromPayload = when (normalizedPayload) {
        "create" -> ToolOperation.CREATE
        "update" -> ToolOperation.UPDATE
        "upsert" -> ToolOperation.UPSERT
        "delete" -> ToolOperation.DELETE
        "get" -> ToolOperation.GET
        "list" -> ToolOperation.LIST
        "read" -> ToolOperation.GET
        else -> ToolOperation.UNKNOWN
    }
    // An unrecognized payload value such as "archive" maps to UNKNOWN and defers to the tool name.
    if (fromPayload != ToolOperation.UNKNOWN) return fromPayload
    return operationFromToolName(toolName)
}

fun operationFromToolName(toolName: String?): ToolOperation {
    val normalized = toolName?.trim()?.lowercase().orEmpty()
    if (normalized.isBlank()) return ToolOperation.UNKNOWN
    // Special-cased before the prefix rules, where the "save" prefix would otherwise yield UPSERT.
    if (normalized == "savestory") return ToolOperation.UPDATE
    // Prefixes are tested in order and the first match wins. For example "proposewriteplan" is
    // CREATE, "renameentity" is UPDATE and "findentities" is LIST.
    return when {
        normalized.startsWith("create") || normalized.startsWith("record") ||
            normalized.startsWith("propose") || normalized.startsWith("anchor") ||
            normalized.startsWith("add") || normalized.startsWith("delegate") ||
            normalized.startsWith("resume") -> ToolOperation.CREATE
        normalized.startsWith("append") ||
            normalized.startsWith("set") || normalized.startsWith("rename") ||
            normalized.startsWith("approve") || normalized.startsWith("replace") ||
            normalized.startsWith("restore") -> ToolOperation.UPDATE
        normalized.startsWith("upsert") || normalized.startsWith("save") -> ToolOperation.UPSERT
        normalized.startsWith("delete") || normalized.startsWith("reject") -> ToolOperation.DELETE
        normalized.startsWith("list") || normalized.startsWith("find") -> ToolOperation.LIST
        normalized.startsWith("get") -> ToolOperation.GET
        else -> ToolOperation.UNKNOWN
    }
}

/**
 * A null DTO and the DTO's UNKNOWN both map to UNKNOWN.
 */
fun mapContractOperation(
    operation: ChatToolOperationDTO?
): ToolOperation =
    when (operation) {
        ChatToolOperationDTO.CREATE -> ToolOperation.CREATE
        ChatToolOperationDTO.UPDATE -> ToolOperation.UPDATE
        ChatToolOperationDTO.UPSERT -> ToolOperation.UPSERT
        ChatToolOperationDTO.DELETE -> ToolOperation.DELETE
        ChatToolOperationDTO.GET -> ToolOperation.GET
        ChatToolOperationDTO.LIST -> ToolOperation.LIST
        ChatToolOperationDTO.UNKNOWN, null -> ToolOperation.UNKNOWN
    }
