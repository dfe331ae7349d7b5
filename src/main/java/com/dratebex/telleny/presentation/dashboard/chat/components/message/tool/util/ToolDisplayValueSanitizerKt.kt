/*
 * Prepares tool output for display: one helper turns blank or literal "null" values into null, and
 * the other strips agent instructions, identifier sentences and UUIDs from error text in a fixed
 * chain of passes.
 */
@file:JvmName("ToolDisplayValueSanitizerKt")

package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

internal fun String?.toMeaningfulDisplayValueOrNull(): String? {
    val value = this?.trim() ?: return null
    if (value.isEmpty()) return null
    // A literal "null" in any case, such as "  NULL ", yields null just like a blank value.
    if (value.equals("null", ignoreCase = true)) return null
    return value
}

private val ToolAgentInstructionMarkers = listOf(
    "Retry with:",
    "How to proceed:",
    "Do not retry",
    "Do not tell the user",
    "Call the tool"
)

private const val UUID_BODY =
    "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"

private val ToolUuidToken = Regex(UUID_BODY)
private val ToolIdAssignment = Regex("""\b[A-Za-z]*[Ii]d\s*=\s*"?$UUID_BODY"?""")

/** camelCase identifier tokens such as `outlineId`. */
private val ToolIdentifierToken = Regex("""\b[a-z]+[A-Z][A-Za-z0-9]*\b""")
/**
 * The lookbehind keeps each . or ; with the sentence before it, so rejoining loses no punctuation.
 */
private val ToolSentenceSplit = Regex("""(?<=[.;])\s+""")
private val ToolEmptyParens = Regex("""\(\s*\)""")
private val ToolRepeatedSpace = Regex("""[ \t]{2,}""")
private val ToolDanglingSeparator = Regex("""\s+([.,;:])""")

private fun String.withoutAgentRecoverySentences(): String {
    val sentences = ToolSentenceSplit.split(this).filter { it.isNotBlank() }
    // A lone sentence is returned unchanged, even when it cites an identifier.
    if (sentences.size <= 1) return this
    val kept = sentences.filterIndexed { index, sentence ->
        // The first sentence is always kept; later ones are dropped when they cite an identifier.
        index == 0 || !ToolIdentifierToken.containsMatchIn(sentence)
    }
    return kept.joinToString(" ")
}

/**
 * Turns tool error text into a user-facing diagnostic: cuts it at the first agent instruction
 * marker ("Retry with: ...", "Do not retry", ...), drops later sentences that cite identifiers,
 * and strips id assignments, UUIDs, empty parentheses and dangling punctuation.
 *
 * Returns `null` when nothing survives.
 */
internal fun String?.toToolDiagnosticForDisplay(): String? {
    var text = this?.trim().orEmpty()
    if (text.isEmpty()) return null

    // Each hit shortens the text, so the result ends at the earliest marker found, in any case.
    for (marker in ToolAgentInstructionMarkers) {
        val at = text.indexOf(marker, ignoreCase = true)
        if (at >= 0) text = text.substring(0, at)
    }
    text = text.withoutAgentRecoverySentences()

    // Order matters: id assignments go before bare UUIDs so their keys vanish too, e.g. "Not found
    // (outlineId=<uuid>)." becomes "Not found ().", then "Not found .", then "Not found." and
    // finally "Not found".
    text = text
        .replace(ToolIdAssignment, "")
        .replace(ToolUuidToken, "")
        .replace(ToolEmptyParens, "")
        .replace(ToolRepeatedSpace, " ")
        .replace(ToolDanglingSeparator, "$1")
        .trim()
        .trimEnd('.', ',', ';', ':', '-', '—')
        .trim()

    return text.ifEmpty { null }
}
