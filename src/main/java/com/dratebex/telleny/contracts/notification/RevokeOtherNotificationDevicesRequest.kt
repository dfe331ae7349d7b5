/*
 * Serializable request with one flag; when the field is absent on decoding, it defaults to true.
 */
package com.dratebex.telleny.contracts.notification

import kotlinx.serialization.Serializable

@Serializable
data class RevokeOtherNotificationDevicesRequest(
    val keepCurrentSessionLinked: Boolean = true
)
