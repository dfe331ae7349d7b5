/*
 * Serializable record of a story id, entity type, entity id and label; a missing kind decodes as
 * "WORLD_ENTITY" and a missing note decodes as null.
 */
package com.dratebex.telleny.feature.chat.data.mappers

import kotlinx.serialization.Serializable

@Serializable
internal data class StoredContextRef(
    val kind: String = "WORLD_ENTITY",
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val label: String,
    val note: String? = null,
)
