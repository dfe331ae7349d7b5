/*
 * Bundles three display strings: a period, a right-side label and a points detail.
 */
package com.dratebex.telleny.presentation.settings.subscription

internal data class UsageBucketText(
    val period: String,
    val rightLabel: String,
    val pointsDetail: String,
)
