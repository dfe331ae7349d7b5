package com.dratebex.telleny.presentation.dashboard.chat.state

import com.dratebex.telleny.core.presentation.UiText

// --- Banner state ---
data class BannerState(
    val formattedDate: UiText? = null,
    val isVisible: Boolean = false,
)
