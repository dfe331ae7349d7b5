/*
 * Serializable update request carrying a free-form JSON object of fields, empty when the field is
 * omitted.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DashboardStoryEntityUpdateRequestDTO(
    val fields: JsonObject = JsonObject(emptyMap())
)
