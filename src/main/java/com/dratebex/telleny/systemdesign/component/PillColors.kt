/*
 * The colours a pill resolves to for its tone.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Resolved colours of a pill. */
@Immutable
data class PillColors(
    val background: Color,
    val border: Color,
    val label: Color,
    val dot: Color,
)
