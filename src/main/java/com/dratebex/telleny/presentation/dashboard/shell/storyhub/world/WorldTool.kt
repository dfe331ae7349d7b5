/*
 * Holds one world tool: its mark, texts, optional rail category and group, active flag and click
 * callback.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

data class WorldTool(
    val mark: WorldMark,
    val label: String,
    val category: WorldRailCategory? = null,
    val group: WorldRailGroup? = null,
    val description: String,
    val active: Boolean = false,
    val onClick: () -> Unit
)
