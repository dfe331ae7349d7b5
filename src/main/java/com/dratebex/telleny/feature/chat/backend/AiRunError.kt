/*
 * Models the ways an AI run can fail as a sealed set of values, each a data class that extends the
 * project's Error type. Every variant carries the same three nullable strings: a backend code,
 * optional details and an optional message. Each variant's code and details default to the values
 * that identify it. Because the interface is sealed, a when over AiRunError can list every variant
 * without an else branch. Adding a variant then makes each such exhaustive when fail to compile
 * until it handles the new case.
 */
package com.dratebex.telleny.feature.chat.backend

import com.dratebex.telleny.domain.error_handler.Error

/**
 * Data class equality compares all three fields. Two instances of the same variant are unequal if
 * only one was built with a backendMessage, so check the type, not equality, when only the kind of
 * failure matters.
 */
sealed interface AiRunError : Error {
    /**
     * The defaults can be overridden: a caller may pass any value, including null, so an
     * instance's code need not match its variant's default.
     */
    val backendCode: String?
    val backendDetails: String?
    val backendMessage: String?

    data class SubscriptionRequired(
        override val backendCode: String? = "SUBSCRIPTION_ACCESS_DENIED",
        override val backendDetails: String? = "SUBSCRIPTION_REQUIRED",
        override val backendMessage: String? = null,
    ) : AiRunError

    data class QuotaWeeklyExhausted(
        override val backendCode: String? = "SUBSCRIPTION_ACCESS_DENIED",
        override val backendDetails: String? = "WEEKLY_EXHAUSTED",
        override val backendMessage: String? = null,
    ) : AiRunError

    data class QuotaBurstExhausted(
        override val backendCode: String? = "SUBSCRIPTION_ACCESS_DENIED",
        override val backendDetails: String? = "BURST_EXHAUSTED",
        override val backendMessage: String? = null,
    ) : AiRunError

    data class QuotaMonthlyExhausted(
        override val backendCode: String? = "SUBSCRIPTION_ACCESS_DENIED",
        override val backendDetails: String? = "MONTHLY_EXHAUSTED",
        override val backendMessage: String? = null,
    ) : AiRunError

    data class NoEntitlement(
        override val backendCode: String? = "SUBSCRIPTION_ACCESS_DENIED",
        override val backendDetails: String? = "NO_ENTITLEMENT",
        override val backendMessage: String? = null,
    ) : AiRunError

    /**
     * From here the variants default only a code and leave details null, so the code alone
     * separates their defaults.
     */
    data class PrivacyConsentRequired(
        override val backendCode: String? = "AI_DATA_SHARING_CONSENT_REQUIRED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ProviderUnsupported(
        override val backendCode: String? = "AI_PROVIDER_UNSUPPORTED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ProviderNotConfigured(
        override val backendCode: String? = "AI_PROVIDER_NOT_CONFIGURED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ReasoningEffortUnsupported(
        override val backendCode: String? = "AI_REASONING_EFFORT_UNSUPPORTED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class PromptConflict(
        override val backendCode: String? = "INTERACTION_PROMPT_CONFLICT",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class PromptInvalid(
        override val backendCode: String? = "INTERACTION_PROMPT_INVALID",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class PromptNotFound(
        override val backendCode: String? = "INTERACTION_PROMPT_NOT_FOUND",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class RunNotFound(
        override val backendCode: String? = "AI_RUN_NOT_FOUND",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ChatNotFound(
        override val backendCode: String? = "CHAT_NOT_FOUND",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class Unauthorized(
        override val backendCode: String? = "UNAUTHORIZED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class Forbidden(
        override val backendCode: String? = "FORBIDDEN",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    /**
     * This is the only variant outside the subscription group whose defaults set both fields:
     * AI_MODEL_NOT_ALLOWED with PRO_REQUIRES_SUBSCRIPTION.
     */
    data class ModelRequiresSubscription(
        override val backendCode: String? = "AI_MODEL_NOT_ALLOWED",
        override val backendDetails: String? = "PRO_REQUIRES_SUBSCRIPTION",
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ModelImageInputUnsupported(
        override val backendCode: String? = "AI_MODEL_IMAGE_INPUT_UNSUPPORTED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ModelUnsupported(
        override val backendCode: String? = "AI_MODEL_UNSUPPORTED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    data class ToolCallProtocolFailed(
        override val backendCode: String? = "AI_TOOL_CALL_PROTOCOL_FAILED",
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError

    /**
     * All three fields default to null here, so an Unknown holds only what its caller passes in
     * and is the one variant with no identifying default code.
     */
    data class Unknown(
        override val backendCode: String? = null,
        override val backendDetails: String? = null,
        override val backendMessage: String? = null,
    ) : AiRunError
}
