/*
 * Holds a relation linking a typed subject to a typed object, directed unless stated otherwise.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedRelationParts(
    val subjectType: String,
    val subjectId: String,
    val relation: String,
    val objectType: String,
    val objectId: String,
    val subjectName: String? = null,
    val objectName: String? = null,
    val category: String? = null,
    val directed: Boolean = true,
)
