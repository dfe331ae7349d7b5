package com.dratebex.telleny.presentation.dashboard.chat.model

/** Reference-resolution failure details. */
data class ToolRefFailureUi(
    val ambiguous: Boolean,
    val parameter: String?,
    val value: String?,
    val candidates: List<ToolRefCandidateUi>,
    val message: String?,
)
