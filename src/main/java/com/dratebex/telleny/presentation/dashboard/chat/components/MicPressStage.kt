/*
 * Declares three mic press stages, visible only within this module.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

internal enum class MicPressStage { IDLE, HOLDING, HANDOFF }
