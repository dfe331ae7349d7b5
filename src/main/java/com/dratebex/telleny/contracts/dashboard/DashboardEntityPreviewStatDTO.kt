/*
 * Holds one serializable key and value pair, both required plain strings.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardEntityPreviewStatDTO(
    val key: String,
    val value: String,
)
