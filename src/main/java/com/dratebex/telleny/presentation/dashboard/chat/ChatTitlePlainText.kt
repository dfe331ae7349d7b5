/*
 * Turns text into short, plain chat titles: one helper cuts a user message to a fixed length, the
 * other removes markdown from the first non-blank line of a title.
 */
package com.dratebex.telleny.presentation.dashboard.chat

/**
 * When the API returns no title, derive from the first user message (plain text, unquoted).
 */
internal const val DERIVED_CHAT_TITLE_MAX = 40

/**
 * Example: a trimmed 50-character message becomes its first 40 characters, with trailing spaces
 * removed, plus an ellipsis, so the result can be 41 characters long.
 */
internal fun derivedChatTitle(content: String): String {
    val trimmed = content.trim()
    return if (trimmed.length <= DERIVED_CHAT_TITLE_MAX) {
        trimmed
    } else {
        trimmed.take(DERIVED_CHAT_TITLE_MAX).trimEnd() + "\u2026"
    }
}

/**
 * Avoid showing raw markdown / LLM quote formatting for chat titles (first line only).
 */
internal fun chatTitlePlainText(raw: String): String {
    // Blank input is returned unchanged rather than as an empty string.
    if (raw.isBlank()) return raw
    val firstNonEmptyLine = raw.lineSequence().firstOrNull { it.isNotBlank() } ?: return ""
    var s = firstNonEmptyLine.trim()
    s = s.replace(Regex("^#{1,6}\\s+"), "")
    s = s.replace(Regex("^>\\s+"), "")
    s = s.replace(Regex("^[-*+]\\s+"), "")
    s = s.replace(Regex("^\\d+[.)]\\s+"), "")
    // Images are unwrapped before links so "![alt](url)" leaves "alt" rather than "!alt".
    s = s.replace(Regex("!\\[([^\\]]*)]\\([^)]*\\)"), "$1")
    s = s.replace(Regex("\\[([^\\]]*)]\\([^)]*\\)"), "$1")
    s = s.replace(Regex("`([^`]*)`"), "$1")
    // Removes every asterisk, underscore and tilde pair anywhere in the line, so "snake_case"
    // becomes "snakecase".
    s = s.replace(Regex("\\*\\*|__|~~|\\*|_"), "")
    s = s.replace(Regex("\\s+"), " ").trim()
    return s
}
