/*
 * Immutable value naming one labelled entity in a story; equality compares every field, including
 * note and summary.
 */
package com.dratebex.telleny.feature.chat.domain.models

data class WorldContextRef(
    val storyId: String,
    val entityType: String,
    val entityId: String,
    val label: String,
    val note: String? = null,
    val summary: String? = null
)
