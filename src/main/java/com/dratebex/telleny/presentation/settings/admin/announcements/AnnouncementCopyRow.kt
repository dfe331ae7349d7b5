package com.dratebex.telleny.presentation.settings.admin.announcements

/**
 * The title, body and optional caption of an announcement's copy.
 */
data class AnnouncementCopyRow(
    val title: String,
    val body: String,
    val caption: String = "",
)
