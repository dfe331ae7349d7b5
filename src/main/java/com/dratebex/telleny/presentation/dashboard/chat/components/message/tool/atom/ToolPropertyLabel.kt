/*
 * Gives a property label one of three sealed forms, so callers can match exhaustively: a known
 * key, a string resource, or ready text.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable
import org.jetbrains.compose.resources.StringResource

/**
 * A resolved, human-facing property label — a known [Designed] key, a stable
 * [Localized] resource, or a [Humanised] fallback text for an unknown key.
 */
sealed interface ToolPropertyLabel {
    @Immutable data class Designed(val key: ToolPropertyKey) : ToolPropertyLabel
    @Immutable data class Localized(val res: StringResource) : ToolPropertyLabel
    /**
     * Carries its display text directly, so it needs no lookup.
     */
    @Immutable data class Humanised(val text: String) : ToolPropertyLabel
}
