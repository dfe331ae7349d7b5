package com.dratebex.telleny.presentation.dashboard.chat.components

/** Voice state of one write-in row. */
internal enum class InteractionWriteInPhase { IDLE, PREPARING, RECORDING, TRANSCRIBING }
