/*
 * One account picked as a target of an announcement: its user id, sent in the audience, and the
 * label the picker shows (the email, or "@username" when the email is blank).
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

data class AnnouncementTargetUser(
    val id: String,
    val label: String,
)
