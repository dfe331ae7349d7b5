/*
 * Holds the unsaved state of a volume's presentation sheet, checks it against the saved
 * VolumePresentationDTO, and builds the JSON patch that saves it. A draft is seeded from the saved
 * value with of, edited by copying, checked with differsFrom to decide whether anything needs
 * saving, and turned into a request body with toPatch. The hook is trimmed both when compared and
 * when sent, so an edit that only adds outer whitespace does not count as a change.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import com.dratebex.telleny.contracts.publishing.ContentMaturity
import com.dratebex.telleny.contracts.publishing.ContentWarning
import com.dratebex.telleny.contracts.publishing.VolumeCompletionStatus
import com.dratebex.telleny.contracts.writing.VolumePresentationDTO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The unsaved edits in the presentation sheet. [hook] is the raw text; [completion] and
 * [maturity] are null until the author chooses one.
 */
internal data class PresentationDraft(
    val hook: String = "",
    val completion: VolumeCompletionStatus? = null,
    val maturity: ContentMaturity? = null,
    val warnings: Set<ContentWarning> = emptySet(),
) {
    /** Whether the trimmed [hook] exceeds 140 code points. */
    val hookTooLong: Boolean get() = hook.trim().let { it.codePointCount(0, it.length) } > 140

    /** True when this draft differs from what the server holds. */
    fun differsFrom(saved: VolumePresentationDTO): Boolean =
        hook.trim() != (saved.hook ?: "") ||
            completion != saved.completionStatus ||
            maturity != saved.maturity ||
            warnings != saved.contentWarnings.toSet()

    /**
     * The partial update for this edit. Always sends every field; a cleared hook is sent as null.
     */
    fun toPatch(): JsonObject = buildJsonObject {
        // The hook is trimmed first and becomes JSON null if nothing is left, so "  " is sent as
        // null and " Hi " is sent as "Hi".
        put("hook", hook.trim().ifEmpty { null }?.let { JsonPrimitive(it) } ?: JsonNull)
        // The enum is encoded with its kotlinx serializer, and a completion the author has not
        // chosen is written as an explicit null.
        put(
            "completionStatus",
            completion?.let { Json.encodeToJsonElement(it) } ?: JsonNull,
        )
        put("maturity", maturity?.let { Json.encodeToJsonElement(it) } ?: JsonNull)
        // Warnings are written in ContentWarning declaration order rather than Set order, so the
        // same selection always gives the same array, and an empty set gives [].
        put(
            "contentWarnings",
            JsonArray(
                ContentWarning.entries
                    .filter { it in warnings }
                    .map { Json.encodeToJsonElement(it) },
            ),
        )
    }

    /**
     * A null saved hook becomes "", which differsFrom compares against saved.hook ?: "", so a
     * freshly seeded draft does not count as changed.
     */
    companion object {
        /** Seeds a draft from the saved presentation. */
        fun of(saved: VolumePresentationDTO) = PresentationDraft(
            hook = saved.hook ?: "",
            completion = saved.completionStatus,
            maturity = saved.maturity,
            warnings = saved.contentWarnings.toSet(),
        )
    }
}
