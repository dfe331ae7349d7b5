/*
 * Serializable set of LLM provider identifiers; kotlinx serialization writes each constant by its
 * name.
 */
package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

// --- LLM Providers ---

@Serializable
enum class LlmProviderIdDTO {
    DEEPSEEK,
    OPENAI,
    ANTHROPIC,
    MINIMAX,
    GOOGLE,
    MISTRAL
}
