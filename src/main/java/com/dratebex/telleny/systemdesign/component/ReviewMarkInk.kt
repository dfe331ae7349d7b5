package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The resolved ink for a [ReviewMark]: a tinted [wash] for the element's interior and a solid [rule]
 * for its bottom edge.
 *
 * Produced by [reviewMarkInk]; read by [reviewMark] and [reviewMarkSpanStyle] (and through
 * [reviewMark] by [ReviewMarkedText]) so that all of them render from one shared derivation.
 */
@Immutable
data class ReviewMarkInk(val wash: Color, val rule: Color)
