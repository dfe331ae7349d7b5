/*
 * Converts between the chat picker's model and reasoning effort options and the AI execution
 * config, always setting the provider to DEEPSEEK.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.contracts.chat.LlmProviderIdDTO
import com.dratebex.telleny.contracts.chat.LlmProviderSelectionDTO
import com.dratebex.telleny.contracts.chat.LlmRequestOptionsDTO

fun ChatModelOption.toAiExecutionConfig(): AiExecutionConfigDTO =
    AiExecutionConfigDTO(
        providerSelection = LlmProviderSelectionDTO(
            provider = LlmProviderIdDTO.DEEPSEEK,
            modelId = modelId,
        ),
    )

/**
 * An unknown, absent or null model id falls back to FLASH, so the picker always has an option.
 */
fun AiExecutionConfigDTO?.toChatModelOption(): ChatModelOption =
    ChatModelOption.entries.firstOrNull { it.modelId == this?.providerSelection?.modelId }
        ?: ChatModelOption.FLASH

/**
 * Matches on the DTO value; a null config or missing request options gives NONE.
 */
fun AiExecutionConfigDTO?.toReasoningEffortOption(): ChatReasoningEffortOption =
    ChatReasoningEffortOption.entries.firstOrNull {
        it.dto == this?.requestOptions?.reasoningEffort
    } ?: ChatReasoningEffortOption.NONE

/**
 * Replaces only the model and keeps any existing request options; the provider is reset to
 * DEEPSEEK.
 */
fun AiExecutionConfigDTO?.withModel(model: ChatModelOption): AiExecutionConfigDTO =
    AiExecutionConfigDTO(
        providerSelection = LlmProviderSelectionDTO(
            provider = LlmProviderIdDTO.DEEPSEEK,
            modelId = model.modelId,
        ),
        requestOptions = this?.requestOptions,
    )

/**
 * Keeps the current provider selection, or uses DEEPSEEK with FLASH when the config is null, and
 * replaces the request options with ones holding only the effort.
 */
fun AiExecutionConfigDTO?.withReasoningEffort(effort: ChatReasoningEffortOption): AiExecutionConfigDTO =
    AiExecutionConfigDTO(
        providerSelection = this?.providerSelection ?: LlmProviderSelectionDTO(
            provider = LlmProviderIdDTO.DEEPSEEK,
            modelId = ChatModelOption.FLASH.modelId,
        ),
        requestOptions = LlmRequestOptionsDTO(reasoningEffort = effort.dto),
    )
