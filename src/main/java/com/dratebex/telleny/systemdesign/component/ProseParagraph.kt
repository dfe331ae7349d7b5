package com.dratebex.telleny.systemdesign.component

import androidx.compose.runtime.Immutable

/**
 * One paragraph of prose: its text, the [register] it is written in, and any
 * [marks] inside it.
 */
@Immutable
data class ProseParagraph(
    val text: String,
    val register: ProseRegister = ProseRegister.Narration,
    val marks: List<ProseMarkSpan> = emptyList(),
)
