/*
 * Value type for one region: Rect bounds, a member id list, and a kind that may be null.
 */
package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

import androidx.compose.ui.geometry.Rect
import com.dratebex.telleny.systemdesign.foundation.color.TellenyEntityKind

data class WorldRegion(
    val key: String,
    val label: String,
    val count: Int,
    val kind: TellenyEntityKind?,
    val bounds: Rect,
    val memberIds: List<String>,
)
