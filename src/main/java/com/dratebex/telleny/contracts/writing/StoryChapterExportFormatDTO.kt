/*
 * Lists the supported chapter export formats and maps a raw query string onto one of them, with
 * null marking an unsupported value.
 */
package com.dratebex.telleny.contracts.writing

import kotlinx.serialization.Serializable

@Serializable
enum class StoryChapterExportFormatDTO {
    DOCX,
    PDF;

    /**
     * Input is trimmed and lowercased first, so " PDF " gives PDF, while null becomes "" through
     * orEmpty and so gives DOCX.
     */
    companion object {
        // A missing or blank value falls back to DOCX; unknown values yield null.
        fun fromQuery(raw: String?): StoryChapterExportFormatDTO? =
            when (raw?.trim()?.lowercase().orEmpty()) {
                "", "docx" -> DOCX
                "pdf" -> PDF
                else -> null
            }
    }
}
