/*
 * Serializable enum separating chat messages from story messages, encoded by constant name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageModeDTO { CHAT, STORY }
