package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/**
 * One "term — gloss" line in a gloss tool card, such as a grammar / phonology /
 * etymology breakdown row.
 *
 * @property label The term or sound, already shaped for display.
 * @property body The gloss / transcription / breakdown text.
 *
 * @see ToolGlossBody
 */
@Immutable
data class ToolGlossItem(
    val label: ToolPropertyLabel,
    val body: String,
)
