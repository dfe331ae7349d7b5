/*
 * Converts dashboard state to a slash-separated sub-path and back again. dashboardSubPath chooses
 * one segment from the state. dashboardRestore turns a path into the intent to dispatch and the
 * canonical path to keep. Any path it does not recognise restores the CHATS mode with a null path.
 */
package com.dratebex.telleny.presentation.dashboard.navigation

import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.shell.intent.DashboardIntent
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardMode
import com.dratebex.telleny.presentation.dashboard.shell.state.DashboardState

private const val CHAT_SEGMENT = "chat"
private const val LIBRARY_SEGMENT = "library"
private const val DOWNLOADS_SEGMENT = "downloads"
private const val NEW_CHAT_SEGMENT = "new"
private const val COMMUNITY_SEGMENT = "community"

/**
 * A selected chat takes priority over every mode, and composing a new chat is reported only when
 * no library, downloads or community mode is active; for example chat "42" with mode LIBRARY gives
 * "chat/42".
 */
fun dashboardSubPath(state: DashboardState): String? = when {
    state.selectedChatId != null -> "$CHAT_SEGMENT/${state.selectedChatId}"
    state.activeMode == DashboardMode.LIBRARY -> LIBRARY_SEGMENT
    state.activeMode == DashboardMode.DOWNLOADS -> DOWNLOADS_SEGMENT
    state.activeMode == DashboardMode.COMMUNITY -> COMMUNITY_SEGMENT
    state.isComposingNewChat -> NEW_CHAT_SEGMENT
    else -> null
}

fun dashboardRestore(
    path: String?,
    localDownloads: Boolean = PlatformCapabilities.localDownloads,
): Pair<DashboardIntent, String?> {
    // Empty segments are dropped, so a null path gives an empty list and "/chat//42/" gives
    // ["chat", "42"].
    val parts = path.orEmpty().split('/').filter { it.isNotEmpty() }
    return when {
        // The returned path is rebuilt from the parts, so stray slashes in the input do not
        // survive.
        parts.size == 2 && parts[0] == CHAT_SEGMENT ->
            DashboardIntent.SelectChat(parts[1]) to "$CHAT_SEGMENT/${parts[1]}"
        parts == listOf(LIBRARY_SEGMENT) ->
            DashboardIntent.SelectMode(DashboardMode.LIBRARY) to LIBRARY_SEGMENT
        // When local downloads are unavailable, "downloads" falls through to the CHATS fallback
        // with a null path.
        parts == listOf(DOWNLOADS_SEGMENT) && localDownloads ->
            DashboardIntent.SelectMode(DashboardMode.DOWNLOADS) to DOWNLOADS_SEGMENT
        parts == listOf(COMMUNITY_SEGMENT) ->
            DashboardIntent.SelectMode(DashboardMode.COMMUNITY) to COMMUNITY_SEGMENT
        parts == listOf(NEW_CHAT_SEGMENT) -> DashboardIntent.NewChat to NEW_CHAT_SEGMENT
        else -> DashboardIntent.SelectMode(DashboardMode.CHATS) to null
    }
}
