/*
 * Elevation depths as data, one field per Modifier.elevation* level.
 */
package com.dratebex.telleny.systemdesign.foundation.elevation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
public data class TellenyElevation(
    public val flat: Dp = 1.dp,
    public val rise: Dp = 4.dp,
    public val float: Dp = 8.dp,
    public val sheet: Dp = 12.dp,
    public val rail: Dp = 6.dp,
)
