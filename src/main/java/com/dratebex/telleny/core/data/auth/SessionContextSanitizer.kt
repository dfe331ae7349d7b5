/*
 * Cleans device and app fields before they enter a session context. An identifier is trimmed and
 * cut to 128 characters, then kept only if every character is a letter, digit, dot, underscore or
 * hyphen, and becomes null otherwise. Free-text fields instead have whitespace runs collapsed to
 * single spaces and are truncated, never rejected.
 */
package com.dratebex.telleny.core.data.auth

object SessionContextSanitizer {
    private const val DEVICE_ID_MAX_LEN = 128
    private const val APP_INSTANCE_ID_MAX_LEN = 128
    private const val DEVICE_NAME_MAX_LEN = 128
    private const val APP_VERSION_MAX_LEN = 64

    private val deviceIdRegex = Regex(pattern = "^[A-Za-z0-9._-]{1,128}$")
    private val appInstanceIdRegex = Regex(pattern = "^[A-Za-z0-9._-]{1,128}$")
    private val whitespaceRegex = Regex(pattern = "\\s+")

    fun sanitizeDeviceId(input: String?): String? {
        val trimmed = input?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return null
        // Truncation comes before the pattern check, so a valid 200-character id is kept as its
        // first 128 characters rather than rejected.
        val normalized = trimmed.take(DEVICE_ID_MAX_LEN)
        return if (deviceIdRegex.matches(normalized)) normalized else null
    }

    fun sanitizeAppInstanceId(input: String?): String? {
        val trimmed = input?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return null
        val normalized = trimmed.take(APP_INSTANCE_ID_MAX_LEN)
        return if (appInstanceIdRegex.matches(normalized)) normalized else null
    }

    fun sanitizeDeviceName(input: String?): String? {
        // Collapsing whitespace turns "My\tMac\n Pro" into "My Mac Pro"; input that is null or
        // only whitespace returns null.
        val normalized = input
            ?.replace(whitespaceRegex, " ")
            ?.trim()
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: return null
        return normalized.take(DEVICE_NAME_MAX_LEN)
    }

    fun sanitizeAppVersion(input: String?): String? {
        val normalized = input
            ?.replace(whitespaceRegex, " ")
            ?.trim()
            .orEmpty()
            .takeIf { it.isNotEmpty() }
            ?: return null
        // Versions get the tighter 64-character limit.
        return normalized.take(APP_VERSION_MAX_LEN)
    }
}
