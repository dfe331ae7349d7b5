package com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.atom

import androidx.compose.runtime.Immutable

/**
 * The presentational shape of a single resolved relation: the two ends of the
 * edge and what it means.
 *
 * [subject] is the edge's origin and [objectEnd] its target; an endpoint that could
 * not be resolved is null. [label] is the edge's stated kind of relationship, if any.
 * [directed] tells whether the edge points from subject to object. [notes] is an
 * optional context note.
 */
@Immutable
data class ToolRelationContent(
    val subject: ToolEndpoint?,
    val objectEnd: ToolEndpoint?,
    val label: String? = null,
    val directed: Boolean = true,
    val notes: String? = null,
)
