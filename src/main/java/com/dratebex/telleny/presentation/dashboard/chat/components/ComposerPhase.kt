/*
 * Names the four states the composer can be in.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

enum class ComposerPhase { IDLE, PREPARING, RECORDING, TRANSCRIBING }
