/*
 * Supplies tag strings for the publish gate: fixed constants for parts of the sheet, and functions
 * that derive tags from readiness codes, readiness groups and volume numbers.
 */
package com.dratebex.telleny.presentation.community.ui.publish

import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.presentation.community.publish.ReadinessGroup

/** Test tags for the publish gate. */
internal object PublishTags {
    const val SHEET: String = "community_publish_sheet"
    const val SUBMIT: String = "community_publish_submit"
    const val OUTCOME_COVER: String = "community_publish_outcome_cover"
    /** On the outcome step. */
    const val OUTCOME: String = "community_publish_outcome"
    /** On the terms link. */
    const val TERMS_VIEW: String = "community_publish_terms"

    /** On the synopsis length readout. */
    const val SYNOPSIS_COUNT: String = "community_publish_synopsis_count"

    /** On the summary's language row. */
    const val LANGUAGE_VALUE: String = "community_publish_language_value"

    /**
     * Produces one tag per readiness check row, built from the code's lowercased name.
     */
    fun row(code: ReadinessCheckCode): String =
        "community_readiness_${code.name.lowercase()}"

    /**
     * The number is used as is, without padding, so volume 3 gives "community_publish_volume_3".
     */
    fun volume(number: Int): String =
        "community_publish_volume_$number"

    /**
     * Produces one tag per ReadinessGroup count, built from the group's lowercased name.
     */
    fun groupCount(group: ReadinessGroup): String =
        "community_readiness_group_${group.name.lowercase()}"
}
