/*
 * Transcribed voice text paired with an integer revision.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionVoiceTranscript(
    val text: String,
    val revision: Int,
)
