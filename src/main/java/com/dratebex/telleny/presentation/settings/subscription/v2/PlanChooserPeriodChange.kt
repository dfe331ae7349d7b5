/*
 * Period-change callback: invoking it stores the chosen billing period in the shared state that
 * every plan card reads on its next composition.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.MutableState
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod

internal class PlanChooserPeriodChange(
    private val periodState: MutableState<SubscriptionBillingPeriod>,
) : (SubscriptionBillingPeriod) -> Unit {
    override fun invoke(it: SubscriptionBillingPeriod) {
        periodState.value = it
    }
}
