package com.dratebex.telleny.contracts.chat

import kotlinx.serialization.Serializable

/**
 * Per-call execution config. Both fields are optional and default to null.
 */
@Serializable
data class AiExecutionConfigDTO(
    val providerSelection: LlmProviderSelectionDTO? = null,
    val requestOptions: LlmRequestOptionsDTO? = null,
)
