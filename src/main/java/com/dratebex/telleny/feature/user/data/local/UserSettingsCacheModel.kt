/*
 * Holds a user's interface, editor, notification and chat preferences as one serializable record;
 * every field has a default, so stored data missing some keys still decodes.
 */
package com.dratebex.telleny.feature.user.data.local

import kotlinx.serialization.Serializable

/**
 * Serializable lets kotlinx.serialization encode and decode the whole record, and internal limits
 * its use to this module.
 */
@Serializable
data class UserSettingsCacheModel(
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
    val chatAiReasoningEffortFlash: String = "NONE",
    val chatAiReasoningEffortPro: String = "NONE",
    val showCleanChatWarning: Boolean = true,
    val showCompactChatWarning: Boolean = true,
    val onboardingTutorial: String = ""
)
