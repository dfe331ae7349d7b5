package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

/**
 * Delivery counters for an announcement.
 */
@Serializable
data class AnnouncementDeliveryDTO(
    val users: Int,
    val devicesTargeted: Int,
    val devicesSucceeded: Int,
    val devicesFailed: Int,
    val devicesPruned: Int = 0,
)
