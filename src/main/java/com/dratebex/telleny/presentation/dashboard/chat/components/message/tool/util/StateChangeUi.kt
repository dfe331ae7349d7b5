/*
 * Immutable display model of one state change: nullable subject, anchor and continuity labels plus
 * its list of deltas.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util

import androidx.compose.runtime.Immutable

@Immutable
data class StateChangeUi(
    val subjectKind: String?,
    val subjectName: String?,
    val anchorKind: String?,
    val anchorName: String?,
    val continuityName: String?,
    val deltas: List<StateDeltaUi>
)
