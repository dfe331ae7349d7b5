/*
 * One labeled plan entry with an entity type and optional detail text.
 */
package com.dratebex.telleny.presentation.dashboard.chat.state

data class InteractionPlanItemState(
    val label: String,
    val entityType: String,
    val detail: String? = null,
)
