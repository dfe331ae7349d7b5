/*
 * Selection callback for one plan card: invoking it writes that card's plan key into the shared
 * state, which each card compares against to decide whether it is selected.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.MutableState
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

internal class PlanChooserSelectAction(
    private val choice: PlanChoice,
    private val selectedPlanState: MutableState<SubscriptionPlanKey>,
) : () -> Unit {
    override fun invoke() {
        selectedPlanState.value = choice.planKey
    }
}
