package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/** One line of a draft: its [text] and the [role] it is shown with. */
data class PhoneDraftLine(val text: String, val role: String)
