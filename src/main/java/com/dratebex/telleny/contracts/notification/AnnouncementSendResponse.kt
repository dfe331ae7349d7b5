package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Result of a send call. [announcement] carries the announcement's state; [testDelivery] is optional and null by
 * default.
 */
@Serializable
data class AnnouncementSendResponse(
    val announcement: AnnouncementResponse,
    val testDelivery: AnnouncementDeliveryDTO? = null,
)
