/*
 * Request body holding arbitrary JSON fields; when the fields key is absent it decodes as an empty
 * object.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DashboardStoryEntityCreateRequestDTO(
    val fields: JsonObject = JsonObject(emptyMap()),
)
