/*
 * Each value names one admin action that can be in progress.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

enum class AnnouncementBusy {
    WRITING, REVISING, APPROVING, DISCARDING, PREVIEWING, TESTING, SENDING, FINDING_USER
}
