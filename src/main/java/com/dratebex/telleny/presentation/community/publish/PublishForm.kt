/*
 * Immutable publish-form state: each field is set by copying the form. The derived flags are
 * recomputed on every read from the current fields and checked against the companion limits and
 * PublicationLanguages.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.GenreCode

/**
 * The fields of the publish form that the user fills in about their own publication.
 */
data class PublishForm(
    val genres: Set<GenreCode> = emptySet(),
    /** A language code from [PublicationLanguages]. */
    val language: String? = null,
    val synopsis: String = "",
    val termsAccepted: Boolean = false,
    val rightsAsserted: Boolean = false,
    val safetyPermitted: Boolean = false,
) {
    /**
     * length counts UTF-16 units, so 1000 is allowed and 1001 is too long. Characters outside the
     * Basic Multilingual Plane count as two.
     */
    val synopsisTooLong: Boolean get() = synopsis.length > MAX_SYNOPSIS

    /** The marked language is one of [PublicationLanguages.all]. */
    val hasPublishableLanguage: Boolean
        get() = language != null && PublicationLanguages.all.any { it.first == language }

    /**
     * These are compile-time constants, readable as PublishForm.MAX_GENRES without an instance.
     */
    companion object {
        /** The most genres a publication can carry. */
        const val MAX_GENRES = 3

        /** The longest synopsis allowed, in characters. */
        const val MAX_SYNOPSIS = 1000
    }
}
