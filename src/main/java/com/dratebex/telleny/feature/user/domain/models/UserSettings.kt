/*
 * Holds the user's preferences as an immutable value in which every field has a default. A bare
 * UserSettings() therefore gives a complete baseline, and changes are made through copy.
 */
package com.dratebex.telleny.feature.user.domain.models

/**
 * Theme, locale, AI model and the three reasoning-effort choices are stored as plain strings, so
 * any value passes through unchecked.
 */
data class UserSettings(
    val uiTheme: String = "system",
    val uiLocale: String = "system",
    val reduceMotion: Boolean = false,
    val editorFontSize: Int = 16,
    val typewriterMode: Boolean = false,
    val focusMode: Boolean = false,
    val emailNotifications: Boolean = true,
    val pushNotifications: Boolean = true,
    val announcementNotifications: Boolean = true,
    val betaEnabled: Boolean = false,
    val chatAiModel: String = "deepseek-flash",
    val chatAiReasoningEffort: String = "NONE",
    val chatAiReasoningEffortFlash: String = "NONE",
    val chatAiReasoningEffortPro: String = "NONE",
    val showCleanChatWarning: Boolean = true,
    val showCompactChatWarning: Boolean = true,
    val onboardingTutorial: String = "",
)
