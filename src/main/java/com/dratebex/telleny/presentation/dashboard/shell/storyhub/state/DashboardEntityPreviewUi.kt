/*
 * Describes an entity preview; only kind is required, while the texts default to null and the chip
 * and stat lists to empty.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardEntityPreviewUi(
    val kind: String,
    val primary: String? = null,
    val secondary: String? = null,
    val chips: List<DashboardEntityPreviewChipUi> = emptyList(),
    val stats: List<DashboardEntityPreviewStatUi> = emptyList(),
    val searchText: String? = null,
)
