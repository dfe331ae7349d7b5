package com.dratebex.telleny.presentation.tutorial

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The padding around the piece, and how round its corners are. */
internal data class Ring(val padding: Dp = 8.dp, val cornerRadius: Dp = 12.dp)
