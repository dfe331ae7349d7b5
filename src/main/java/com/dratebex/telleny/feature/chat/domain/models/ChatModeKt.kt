/*
 * Top-level ChatMode helpers that Java sees under the class name ChatModeKt; canTransitionTo is
 * false only when the target equals the current mode.
 */
@file:JvmName("ChatModeKt")

package com.dratebex.telleny.feature.chat.domain.models

/**
 * Returns the opposite mode (toggles between CHAT and STORY).
 */
fun ChatMode.toggle(): ChatMode = when (this) {
    ChatMode.CHAT -> ChatMode.STORY
    ChatMode.STORY -> ChatMode.CHAT
}

/**
 * Returns true if this mode can transition to the specified mode.
 * All transitions between CHAT and STORY are allowed.
 */
fun ChatMode.canTransitionTo(other: ChatMode): Boolean = this != other
