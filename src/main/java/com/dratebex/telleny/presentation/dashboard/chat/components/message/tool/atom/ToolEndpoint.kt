package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/** An entity endpoint: its kind and optional display name. */
@Immutable
data class ToolEndpoint(
    val kind: TellenyEntityKind,
    /** Display name, or null if none is known. */
    val name: String?,
)
