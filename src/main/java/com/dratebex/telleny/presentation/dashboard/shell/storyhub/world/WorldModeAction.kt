/*
 * Pairs a button label with its click handler; danger defaults to false.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.runtime.Immutable

@Immutable
data class WorldModeAction(
    val label: String,
    val onClick: () -> Unit,
    val danger: Boolean = false,
)
