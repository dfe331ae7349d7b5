/*
 * One summary entry with an optional type, string fields and an optional relation.
 */
package com.dratebex.telleny.feature.chat.backend

data class ParsedToolSummaryEntry(
    val type: String?,
    val fields: Map<String, String>,
    val relation: ParsedRelationParts? = null,
) {
    /**
     * Tries the keys in order and returns the first non-blank value, else null.
     */
    fun field(vararg keys: String): String? {
        for (key in keys) {
            val value = fields[key]
            if (!value.isNullOrBlank()) return value
        }
        return null
    }
}
