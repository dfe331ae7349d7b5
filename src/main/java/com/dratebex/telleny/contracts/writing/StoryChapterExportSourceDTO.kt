/*
 * Lists the chapter export sources, currently only AUTO, and maps a raw query string onto one,
 * with null for anything else.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
enum class StoryChapterExportSourceDTO {
    AUTO;

    /**
     * Trimming and lowercasing make " Auto " give AUTO, while "manual" gives null.
     */
    companion object {
        // A missing or blank value falls back to AUTO; unknown values yield null.
        fun fromQuery(raw: String?): StoryChapterExportSourceDTO? =
            when (raw?.trim()?.lowercase().orEmpty()) {
                "", "auto" -> AUTO
                else -> null
            }
    }
}
