package com.dratebex.telleny.presentation.settings.admin.announcements

/** A selectable choice with its label and selection state. */
data class AnnouncementChoice(
    val id: String,
    val label: String,
    val isSelected: Boolean,
)
