/*
 * Describes one property as section, key, label and string value, plus an optional valueRef that
 * defaults to null when omitted.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardStoryEntityDetailPropertyDTO(
    val section: String,
    val key: String,
    val label: String,
    val value: String,
    val valueRef: EntityRefDTO? = null,
)
