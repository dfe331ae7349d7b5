package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** Counts of what a scope contains, by category. */
data class ScopeContentsBreakdown(
    val members: Int = 0,
    val children: Int = 0,
    val holdings: Int = 0,
    val residents: Int = 0,
    val total: Int = 0,
)
