package com.dratebex.telleny.feature.notification

/**
 * A failed admin-announcement call, with an optional error [code] and [status].
 */
class AnnouncementFailure(val code: String?, override val message: String, val status: Int? = null) : Exception(message)
