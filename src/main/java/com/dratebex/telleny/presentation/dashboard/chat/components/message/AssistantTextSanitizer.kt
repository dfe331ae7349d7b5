/*
 * Removes entity identifiers that a model wrote into reply text before it is shown, using a fixed
 * chain of regex deletions followed by cleanup of the gaps they leave. A cheap character scan
 * first decides whether the chain runs at all.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

/**
 * Display-time guard against identifiers leaking into assistant prose: a leaked
 * entity identifier should never reach the user as a bare `3ad13e70-…`.
 *
 * Only the returned text is cleaned; the input string is not modified. The regexes run
 * only when [containsPossibleIdentifier] flags the string, so ordinary replies are
 * returned unchanged.
 */

private const val UUID_BODY = "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"

// A bare/embedded UUID, to drop wherever it appears (inside a markdown link, etc.).
private val FullUuid = Regex(UUID_BODY)

// A hex-ish reference (full or '…'-truncated) inside parentheses — the `(id: e509fc32…)`
// shape. Requires at least eight leading hex characters so ordinary parentheticals survive.
private val ParentheticalId = Regex(
    "\\(\\s*(?:id\\s*[:=]?\\s*)?[0-9a-fA-F]{8}[0-9a-fA-F-]*\\s*[\u2026]?\\s*\\)",
    RegexOption.IGNORE_CASE,
)

// An identifier assignment like `id: "abc12345…"`, `characterId: 3ad13e70`.
private val IdAssignment = Regex(
    "\\b[A-Za-z]*id\\s*[:=]\\s*\"?[0-9a-fA-F][0-9a-fA-F-]{7,}\"?\u2026?",
    RegexOption.IGNORE_CASE,
)

// A hex prefix cut off by ellipsis (`e509fc32-a1b2…`) with no closing segments.
private val EllipsisTruncatedId = Regex("\\b[0-9a-fA-F]{8}[0-9a-fA-F-]*\u2026")

// A contiguous run of 16+ hex chars (no hyphens), such as an unhyphenated UUID (32 chars),
// bounded by word boundaries.
private val LongHexRun = Regex("\\b[0-9a-fA-F]{16,}\\b")

/** True when [text] might contain an identifier — a cheap short-circuit before running the regexes. */
private fun containsPossibleIdentifier(text: String): Boolean {
    // Any "id" substring, even inside words like "idea" or "provide", sends the text down the
    // regex path, where the regexes then find nothing to remove.
    if (text.contains("id", ignoreCase = true)) return true
    var hexRun = 0
    for (c in text) {
        val isHex = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
        if (isHex) {
            // Eight consecutive hex characters are enough, so an identifier like "3ad13e70-…"
            // triggers on its first segment. A hyphen, a space or a letter g–z resets the count.
            if (++hexRun >= 8) return true
        } else {
            hexRun = 0
        }
    }
    return false
}

// Removing an id can leave double spaces, empty parens/backticks and whitespace before
// punctuation; these clean up what the removal leaves behind.
private val EmptyParens = Regex("\\(\\s*\\)")
private val EmptyCodeSpan = Regex("`\\s*`")
private val SpaceBeforePunctuation = Regex("\\s+([.,;:!?])")
private val RepeatedSpace = Regex("[ \\t]{2,}")

/** Strip model-emitted entity identifiers from an assistant message for display only. */
fun String.withoutUserFacingIdentifiers(): String {
    if (!containsPossibleIdentifier(this)) return this
    var result = this
    // Order matters here. The parenthetical and assignment forms are removed before FullUuid, so a
    // parenthesised UUID goes away together with its "id:" label and its parens, instead of
    // leaving "(id: )" behind.
    result = ParentheticalId.replace(result, "")
    result = IdAssignment.replace(result, "")
    result = FullUuid.replace(result, "")
    result = EllipsisTruncatedId.replace(result, "")
    result = LongHexRun.replace(result, "")
    if (result == this) return this
    // Cleanup runs only after every removal, because each removal can create the empty parens,
    // empty backticks or double gaps that these patterns target.
    result = EmptyParens.replace(result, "")
    result = EmptyCodeSpan.replace(result, "")
    result = RepeatedSpace.replace(result, " ")
    // For example, "see Mira ." becomes "see Mira."; the $1 reference keeps the captured
    // punctuation.
    result = SpaceBeforePunctuation.replace(result, "$1")
    // When nothing matched, the original instance is returned. As a result, trimEnd applies only
    // to changed text, and untouched replies keep their trailing whitespace.
    return if (result == this) this else result.trimEnd()
}
