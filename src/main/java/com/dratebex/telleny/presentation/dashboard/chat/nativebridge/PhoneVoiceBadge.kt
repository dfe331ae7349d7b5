/*
 * Three badge kinds; a voice model's badge field may also be null.
 */
package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

enum class PhoneVoiceBadge { UNAVAILABLE, BLOCKED, RISKY }
