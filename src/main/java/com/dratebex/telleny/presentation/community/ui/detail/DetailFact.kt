/*
 * Declares a file-private holder for one fact shown in the detail pane.
 */
package com.dratebex.telleny.presentation.community.ui.detail

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Caption and tint default to null, so a fact needs only id, icon and value.
 */
internal data class DetailFact(
    val id: String,
    val icon: ImageVector,
    val value: String,
    val caption: String? = null,
    val tint: Color? = null,
)
