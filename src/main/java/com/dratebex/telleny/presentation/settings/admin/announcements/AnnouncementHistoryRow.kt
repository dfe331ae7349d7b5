package com.dratebex.telleny.presentation.settings.admin.announcements

/** A history row. */
data class AnnouncementHistoryRow(
    val id: String,
    val title: String,
    val statusLabel: String,
    val tone: String,
    val meta: String,
    val isCurrent: Boolean,
    val body: String = "",
)
