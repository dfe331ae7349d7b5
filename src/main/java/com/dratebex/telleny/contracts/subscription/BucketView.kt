package com.dratebex.telleny.contracts.subscription

import kotlinx.serialization.Serializable

/**
 * Balance for a single bucket. `capacityUnits` is the cap.
 */
@Serializable
data class BucketView(
    val availableUnits: Long,
    val capacityUnits: Long,
    val windowSeconds: Long,
    val refillEtaSeconds: Long?,
)
