package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

/**
 * A reference the entity carries to another.
 *
 * [role] is the tool's own slot name, kept verbatim; [kind] is the referent's kind
 * and [name] its name.
 */
@Immutable
data class ToolReference(
    val role: String,
    val kind: TellenyEntityKind,
    val name: String,
)
