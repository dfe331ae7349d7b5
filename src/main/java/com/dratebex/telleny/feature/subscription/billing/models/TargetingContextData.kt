/*
 * An immutable pair of an integer revision and a rule identifier, compared by value.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class TargetingContextData(
    val revision: Int,
    val ruleId: String,
)
