/*
 * Serializable enum of the six review dimensions, from completeness through content labels.
 */
package com.dratebex.telleny.contracts.publishing

import kotlinx.serialization.Serializable

@Serializable
enum class ReviewDimension {
    COMPLETENESS,
    CONTINUITY,
    GENRE_FIT,
    PROSE,
    STRUCTURE,
    CONTENT_LABELS,
}
