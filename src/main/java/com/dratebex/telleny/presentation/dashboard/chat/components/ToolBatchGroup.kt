package com.dratebex.telleny.presentation.dashboard.chat.components

import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEffectClass
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolKind

/**
 * Key of a tool batch: same tool kind and same effect class.
 */
internal data class ToolBatchGroup(
    val toolKind: ToolKind,
    val effect: ToolEffectClass,
)
