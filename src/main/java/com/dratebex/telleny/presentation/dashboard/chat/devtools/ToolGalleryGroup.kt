package com.dratebex.telleny.presentation.dashboard.chat.devtools

/** A rail header with its blurb. */
internal data class ToolGalleryGroup(
    val key: String,
    val title: String,
    val blurb: String,
)
