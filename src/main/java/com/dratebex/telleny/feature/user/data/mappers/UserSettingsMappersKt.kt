/*
 * Converts the server's flat list of key-value settings items into the UserSettings domain model,
 * parsing each known key with its own fallback so a missing or malformed value never fails the
 * whole conversion. Theme and locale go through the contract's normalizeOrDefault helpers, and the
 * onboarding tutorial record is parsed and re-encoded so that it is always in canonical form.
 */
package com.dratebex.telleny.feature.user.data.mappers

import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.contracts.user.UserSettingsResponse
import com.dratebex.telleny.feature.user.domain.models.UserSettings

fun UserSettingsResponse.toDomain(): UserSettings {
    // If a key appears more than once, associate keeps the last item's value.
    val valueByKey = items.associate { it.key to it.value }

    val theme = UserSettingsContract.UiTheme.normalizeOrDefault(
        valueByKey["ui.theme"]
    )

    val locale = UserSettingsContract.UiLocale.normalizeOrDefault(
        valueByKey["ui.locale"]
    )
    // toBooleanStrictOrNull accepts only exactly "true" or "false", so "TRUE" or "1" fall back to
    // the default.
    val reduceMotion = valueByKey["ui.reduce_motion"]
        ?.toBooleanStrictOrNull() ?: false
    // Out-of-range sizes are clamped rather than dropped: "30" becomes 24, "8" becomes 12, and a
    // non-number gives 16.
    val fontSize = valueByKey["editor.font_size"]
        ?.toIntOrNull()
        ?.coerceIn(12, 24)
        ?: 16

    val typewriterMode = valueByKey["editor.typewriter_mode"]
        ?.toBooleanStrictOrNull()
        ?: false

    val focusMode = valueByKey["editor.focus_mode"]
        ?.toBooleanStrictOrNull()
        ?: false

    // Notification flags default to true, unlike the editor flags above.
    val emailNotifications =
        valueByKey["notifications.email"]?.toBooleanStrictOrNull() ?: true
    val pushNotifications =
        valueByKey["notifications.push"]?.toBooleanStrictOrNull() ?: true
    val announcementNotifications =
        valueByKey["notifications.announcements"]?.toBooleanStrictOrNull() ?: true
    val betaEnabled =
        valueByKey["features.beta_enabled"]?.toBooleanStrictOrNull() ?: false

    // Model and effort strings are used as stored, with no checking.
    val chatAiModel = valueByKey["chat.ai_model"] ?: "deepseek-flash"
    val reasoningEffort = valueByKey["chat.ai_reasoning_effort"] ?: "NONE"
    val reasoningEffortFlash = valueByKey["chat.ai_reasoning_effort_flash"] ?: "NONE"
    val reasoningEffortPro = valueByKey["chat.ai_reasoning_effort_pro"] ?: "NONE"
    val showCleanChatWarning = valueByKey["chat.show_clean_warning"]?.toBooleanStrictOrNull() ?: true
    val showCompactChatWarning = valueByKey["chat.show_compact_warning"]?.toBooleanStrictOrNull() ?: true
    return UserSettings(
        uiTheme = theme,
        uiLocale = locale,
        reduceMotion = reduceMotion,
        editorFontSize = fontSize,
        typewriterMode = typewriterMode,
        focusMode = focusMode,
        emailNotifications = emailNotifications,
        pushNotifications = pushNotifications,
        announcementNotifications = announcementNotifications,
        betaEnabled = betaEnabled,
        chatAiModel = chatAiModel,
        chatAiReasoningEffort = reasoningEffort,
        chatAiReasoningEffortFlash = reasoningEffortFlash,
        chatAiReasoningEffortPro = reasoningEffortPro,
        showCleanChatWarning = showCleanChatWarning,
        showCompactChatWarning = showCompactChatWarning,
        onboardingTutorial = canonicalTutorialValue(valueByKey["onboarding.tutorial"])
    )
}

// Re-encodes a parsable tutorial record; anything else becomes an empty string.
fun String?.canonicalTutorialValue(): String =
    UserSettingsContract.OnboardingTutorial.parse(this)?.let {
        // The output depends only on the parsed outcome and version, so equivalent inputs encode
        // the same way.
        UserSettingsContract.OnboardingTutorial.encode(it.outcome, it.version)
    } ?: ""

@JvmName("canonicalTutorialValueOf")
fun canonicalTutorialValue(value: String?): String = value.canonicalTutorialValue()
