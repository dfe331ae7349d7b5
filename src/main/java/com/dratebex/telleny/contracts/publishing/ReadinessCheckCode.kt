/*
 * Enumerates readiness check codes, with plain checks first and AI-based ones last; kotlinx
 * serialization encodes each one by its constant name.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

/**
 * Identifier for each readiness check.
 */
@Serializable
enum class ReadinessCheckCode {
    /**
     * Renaming any constant here changes its serialized string.
     */
    EMAIL_VERIFIED,
    ADULT,
    TERMS_ACCEPTED,
    HAS_CHAPTERS,
    CHAPTERS_HAVE_TEXT,
    TITLE_SET,
    SYNOPSIS_SET,
    GENRE_SET,
    LANGUAGE_SET,
    WITHIN_SIZE_LIMIT,

    // AI checks.
    AI_COMPLETENESS,
    AI_CONTINUITY,
    AI_GENRE_FIT,
    AI_PROSE,
    AI_STRUCTURE,
    AI_CONTENT_LABELS,
}
