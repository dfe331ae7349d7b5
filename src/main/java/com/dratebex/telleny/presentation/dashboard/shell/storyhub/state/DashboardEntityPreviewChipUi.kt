/*
 * Holds one labelled chip for an entity preview, with optional tone and kind strings.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

data class DashboardEntityPreviewChipUi(
    val label: String,
    val tone: String? = null,
    val kind: String? = null,
)
