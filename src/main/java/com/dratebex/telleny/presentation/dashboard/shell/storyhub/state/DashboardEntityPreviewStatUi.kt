package com.dratebex.telleny.presentation.dashboard.shell.storyhub.state

/** One labelled figure of an entity preview, in the order the backend lists them. */
data class DashboardEntityPreviewStatUi(
    val key: String,
    val value: String,
)
