/*
 * Holds an optional plan and billing period; a null field means that choice is left unset.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

/**
 * Marked immutable so Compose may skip recomposition when an equal request is passed.
 */
@Immutable
data class PlanChooserRequest(
    val plan: SubscriptionPlanKey? = null,
    val period: SubscriptionBillingPeriod? = null,
)
