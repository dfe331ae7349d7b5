/*
 * The colours a chip resolves to for its state.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** Resolved colours of a chip. */
@Immutable
data class ChipColors(
    val background: Color,
    val content: Color,
    val border: Color,
)
