/*
 * A review mark laid over a range of a prose paragraph's characters.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable

/** A review [mark] over the characters of a [ProseParagraph] in [range] (inclusive). */
@Immutable
data class ProseMarkSpan(
    val range: IntRange,
    val mark: ReviewMark,
)
