package com.dratebex.telleny.presentation.settings.admin.moderation

/**
 * What the reviewer sees of the thing a moderation queue item points at.
 */
data class ModerationPreview(
    val itemId: String,
    val isLoading: Boolean = false,
    val title: String? = null,
    val synopsis: String? = null,
    val excerpt: String? = null,
    val authorName: String? = null,
    val authorHandle: String? = null,
    val bio: String? = null,
)
