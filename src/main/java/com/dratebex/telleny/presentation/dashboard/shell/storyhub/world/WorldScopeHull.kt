package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextStyle
import io.github.darkryh.spatial.SpatialCanvasState
import io.github.darkryh.spatial.SpatialId

/** Kapsam çizimi + etiket. */
internal data class WorldScopeHull(
    val underlay: (DrawScope, SpatialCanvasState) -> Unit,
    val tagId: SpatialId,
    val tagText: String,
    val tagStyle: TextStyle,
)
