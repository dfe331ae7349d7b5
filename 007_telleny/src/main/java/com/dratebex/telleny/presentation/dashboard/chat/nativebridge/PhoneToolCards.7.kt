/*
 * Helpers that turn a phone tool endpoint into a display name, falling back to a label for its
 * kind, and lowercase a status token before looking up its text.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.ToolEndpoint
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom.looksLikeOpaqueId
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/** Endpoint's trimmed name, or a nameless label for its kind when the name is blank or an opaque id. */
internal suspend fun phoneToolRelationName(end: ToolEndpoint?): String {
    // A null endpoint or null name also reaches the fallback, with a missing kind treated as
    // Relationship; a name of "  " trims to empty and yields that label too.
    return end?.name?.trim()?.takeIf { it.isNotEmpty() && !it.looksLikeOpaqueId() }
        ?: phoneNamelessLabel(end?.kind ?: TellenyEntityKind.Relationship)
}

/** Status token -> draft status text. */
internal suspend fun phoneToolDraftStatus(token: String?): String? =
    token?.lowercase()?.let { phoneStatusText(it) }
