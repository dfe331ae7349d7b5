package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** One story entity to be tagged into the world. */
data class WorldTagTarget(
    val entityType: String,
    val entityId: String,
    val label: String,
    val note: String? = null,
    val summary: String? = null
)
