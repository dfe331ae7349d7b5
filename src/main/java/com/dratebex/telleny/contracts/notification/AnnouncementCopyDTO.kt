package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/** Announcement copy: a title and a body. */
@Serializable
data class AnnouncementCopyDTO(val title: String, val body: String)
