/*
 * A duration given as a unit and count, alongside a textual iso8601 form.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class Period(
    val unit: TimeUnit,
    val value: Int,
    val iso8601: String
)
