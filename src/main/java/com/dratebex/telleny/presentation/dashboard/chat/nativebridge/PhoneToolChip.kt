package com.dratebex.telleny.presentation.dashboard.chat.nativebridge

/** A status chip: its [text], [style] and an optional referenced kind key. */
data class PhoneToolChip(
    val text: String,
    val style: String,
    val referencedKindKey: String? = null,
)
