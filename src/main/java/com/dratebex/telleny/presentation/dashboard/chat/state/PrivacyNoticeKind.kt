/*
 * Holds the notice kinds that PrivacyConsentUiState.noticeKind picks from; Silent shows no notice.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

enum class PrivacyNoticeKind { Silent, Required, Updated, Off, Unavailable }
