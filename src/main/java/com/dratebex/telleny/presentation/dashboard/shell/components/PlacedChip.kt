/*
 * Pairs a measured Placeable with the x, y position to place it.
 */
package com.dratebex.telleny.presentation.dashboard.shell.components

import androidx.compose.ui.layout.Placeable

private data class PlacedChip(
    val placeable: Placeable,
    val x: Int,
    val y: Int,
)
