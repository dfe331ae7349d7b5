/*
 * Holds the state of the security sessions screen and derives the current session, one newest
 * entry per other device, and the selected session from it. The derived values are recomputed from
 * sessions on every read, so replacing sessions or selectedSessionId with copy is all that is
 * needed to update them.
 */
package com.dratebex.telleny.presentation.settings.security

import com.dratebex.telleny.feature.auth.domain.AuthSessionEntry

data class SecuritySessionsUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val sessions: List<AuthSessionEntry> = emptyList(),
    val selectedSessionId: String? = null,
    val showSessionDetailSheet: Boolean = false,
    val actionSessionId: String? = null,
    val isBulkActionLoading: Boolean = false,
    val errorMessage: String? = null,
    val infoMessage: String? = null
) {
    /**
     * Takes the first entry flagged current, or null if none is.
     */
    val currentSession: AuthSessionEntry?
        get() = sessions.find { it.isCurrent }

    // One entry per logical device (the most recently seen), newest first.
    val otherSessions: List<AuthSessionEntry>
        get() = sessions
            .filterNot { it.isCurrent }
            .groupBy { entry -> logicalDeviceKey(entry) }
            .values
            .map { deviceSessions ->
                deviceSessions.maxByOrNull { it.lastSeenAt } ?: deviceSessions.first()
            }
            .sortedByDescending { it.lastSeenAt }

    /**
     * Resolved against the list on each read, so it becomes null once a refresh drops that
     * session.
     */
    val selectedSession: AuthSessionEntry?
        get() = selectedSessionId?.let { id -> sessions.find { it.sessionId == id } }
}

// Key made of platform, device id and app instance id; falls back to the session id when blank.
private fun logicalDeviceKey(entry: AuthSessionEntry): String {
    return buildString {
        // Platform is part of the key, so the same device id on two platforms stays as two
        // devices.
        append(entry.platform.name)
        append('|')
        append(entry.deviceId?.trim().orEmpty())
        append('|')
        append(entry.appInstanceId?.trim().orEmpty())
        if (entry.deviceId.isNullOrBlank() && entry.appInstanceId.isNullOrBlank()) {
            append(entry.sessionId)
        }
    }
}
