/*
 * Turns a parsed backend tool payload into a ToolRefFailureUi only when its errorCode is a ref
 * failure. asRefFailureOrNull normalizes the code, reads parameter, value and candidates from
 * properties, and builds candidate rows with toRefCandidate. Every string comes through asText, so
 * blank or non-primitive fields become null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.model

import com.dratebex.telleny.feature.chat.backend.ParsedBackendToolPayload
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * 백엔드 `ParsedBackendToolPayload` → [ToolRefFailureUi] 변환 확장. ref 해소 실패
 * (`REF_AMBIGUOUS` / `REF_NOT_FOUND`)만 추출하고, 그 외 `errorCode` 이거나
 * `errorCode` 가 없으면 `null`.
 */
internal fun ParsedBackendToolPayload?.asRefFailureOrNull(): ToolRefFailureUi? {
    if (this == null) return null
    // The code is trimmed and uppercased first, so " ref_ambiguous " still matches AMBIGUOUS.
    val code = errorCode?.trim()?.uppercase() ?: return null
    val ambiguous = when (code) {
        ToolRefFailureCodes.AMBIGUOUS -> true
        ToolRefFailureCodes.NOT_FOUND -> false
        else -> return null
    }
    val param = properties["parameter"].asText()
    val value = properties["value"].asText()
    // A non-array candidates field gives an empty list; entries that aren't objects or that lack a
    // name or id are dropped.
    val candidates = (properties["candidates"] as? JsonArray)
        ?.mapNotNull { el -> (el as? JsonObject)?.toRefCandidate() }
        .orEmpty()
    // For details, a non-blank message is used; otherwise errorDetails is used.
    return ToolRefFailureUi(
        ambiguous = ambiguous,
        parameter = param,
        value = value,
        candidates = candidates,
        message = message?.takeIf { it.isNotBlank() } ?: errorDetails
    )
}

private fun JsonObject.toRefCandidate(): ToolRefCandidateUi? {
    val name = this["name"].asText() ?: return null
    val id = this["id"].asText() ?: return null
    return ToolRefCandidateUi(
        name = name,
        id = id,
        type = this["type"].asText(),
        detail = this["detail"].asText(),
        retryWith = this["retryWith"].asText()
    )
}

/** primitive 의 내용을 trim 해서 돌려주고, 비어 있거나 primitive 가 아니면 `null`. */
private fun JsonElement?.asText(): String? =
    (this as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }
