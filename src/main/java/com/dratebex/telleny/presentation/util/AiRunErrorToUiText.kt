/*
 * Turns each AI run failure reported by the chat backend into text the chat screen can display,
 * resolved later through UiText. Almost every case maps to a fixed string resource, so the wording
 * lives in the shared resources rather than here. Only the unknown case can surface a message from
 * the backend itself.
 */
package com.dratebex.telleny.presentation.util

import com.dratebex.telleny.clientchat.generated.resources.*
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.feature.chat.backend.AiRunError

/**
 * The when has no else branch, so every case is listed explicitly. NoEntitlement and
 * SubscriptionRequired share the same no-entitlement string, and PrivacyConsentRequired reuses the
 * privacy lede string instead of a chat_ai_error one. For Unknown, a null, empty or
 * whitespace-only backendMessage such as "  " falls back to chat_ai_error_unknown; any other text
 * is shown verbatim as a DynamicString.
 */
fun AiRunError.toUiText(): UiText = when (this) {
    is AiRunError.NoEntitlement -> UiText.Resource(Res.string.chat_ai_error_no_entitlement)
    is AiRunError.SubscriptionRequired -> UiText.Resource(Res.string.chat_ai_error_no_entitlement)
    is AiRunError.QuotaBurstExhausted -> UiText.Resource(Res.string.chat_ai_error_quota_burst_exhausted)
    is AiRunError.QuotaWeeklyExhausted -> UiText.Resource(Res.string.chat_ai_error_quota_weekly_exhausted)
    is AiRunError.QuotaMonthlyExhausted -> UiText.Resource(Res.string.chat_ai_error_quota_monthly_exhausted)
    is AiRunError.PrivacyConsentRequired -> UiText.Resource(Res.string.chat_privacy_lede_required)
    is AiRunError.ReasoningEffortUnsupported -> UiText.Resource(Res.string.chat_ai_error_reasoning_effort_unsupported)
    is AiRunError.ProviderNotConfigured -> UiText.Resource(Res.string.chat_ai_error_provider_not_configured)
    is AiRunError.ProviderUnsupported -> UiText.Resource(Res.string.chat_ai_error_provider_unsupported)
    is AiRunError.ModelRequiresSubscription -> UiText.Resource(Res.string.chat_ai_error_model_requires_subscription)
    is AiRunError.ModelUnsupported -> UiText.Resource(Res.string.chat_ai_error_model_unsupported)
    is AiRunError.ModelImageInputUnsupported -> UiText.Resource(Res.string.chat_ai_error_model_image_input_unsupported)
    is AiRunError.ChatNotFound -> UiText.Resource(Res.string.chat_ai_error_chat_not_found)
    is AiRunError.RunNotFound -> UiText.Resource(Res.string.chat_ai_error_run_not_found)
    is AiRunError.PromptNotFound -> UiText.Resource(Res.string.chat_ai_error_prompt_not_found)
    is AiRunError.PromptInvalid -> UiText.Resource(Res.string.chat_ai_error_prompt_invalid)
    is AiRunError.PromptConflict -> UiText.Resource(Res.string.chat_ai_error_prompt_conflict)
    is AiRunError.Unauthorized -> UiText.Resource(Res.string.chat_ai_error_unauthorized)
    is AiRunError.Forbidden -> UiText.Resource(Res.string.chat_ai_error_forbidden)
    is AiRunError.ToolCallProtocolFailed -> UiText.Resource(Res.string.chat_ai_error_tool_call_protocol_failed)
    is AiRunError.Unknown -> backendMessage?.takeIf { it.isNotBlank() }?.let { UiText.DynamicString(it) }
        ?: UiText.Resource(Res.string.chat_ai_error_unknown)
}
