/*
 * Holds one voice entry's display data: text labels, a tone, several flags and some nullable
 * fields. The badge may be null while badgeLabel stays a non-null String, and progress is a
 * nullable Float.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

data class PhoneVoiceModel(
    val id: String,
    val ghostId: String,
    val name: String,
    val languageHint: String?,
    val reason: String?,
    val badge: PhoneVoiceBadge?,
    val badgeLabel: String,
    val badgeReason: String?,
    val stateLabel: String,
    val stateTone: PhoneVoiceTone,
    val isSelected: Boolean,
    val isRecommended: Boolean,
    val isInteractive: Boolean,
    val isPreparing: Boolean,
    val progress: Float?,
)
