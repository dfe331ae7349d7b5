/*
 * Serializable chip of an entity preview: a label with an optional tone and kind.
 */
package com.dratebex.telleny.contracts.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class DashboardEntityPreviewChipDTO(
    val label: String,
    val tone: String? = null,
    val kind: String? = null,
)
