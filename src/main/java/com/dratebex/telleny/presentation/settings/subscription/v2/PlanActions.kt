package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Immutable
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

/**
 * Everything a plan row can ask its host to do — bundled so the section signature names one
 * collaborator instead of growing a parameter per button. Every callback defaults to a no-op.
 */
@Immutable
data class PlanActions(
    val onBuy: (SubscriptionPlanKey, SubscriptionBillingPeriod) -> Unit = { _, _ -> },
    val onManage: () -> Unit = {},
    val onRestore: () -> Unit = {},
    val onRefresh: () -> Unit = {},
)
