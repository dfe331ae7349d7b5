/*
 * Renders one plan card for a lazy list slot. It reads the selected-plan and billing-period
 * states, then passes them with the lock flag and environment to PlanChoiceCardV2. The callbacks
 * it builds write back into those same state holders, so a tap shows up in the next composition.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey

internal class PlanChooserItemContent(
    private val items: List<Any>,
    private val locked: Boolean,
    private val environment: PlanEnvironment,
    private val selectedPlanState: MutableState<SubscriptionPlanKey>,
    private val periodState: MutableState<SubscriptionBillingPeriod>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item in the list must be a PlanChoice, or this cast throws a ClassCastException.
        val choice = (items[index] as PlanChoice)
        val period = periodState.value
        // Reading both states here makes this slot recompose whenever the selection or the period
        // changes.
        val selected = (choice.planKey == selectedPlanState.value)
        val enabled = !locked
        // Keep the callbacks stable across recompositions.
        val onSelect = remember(selectedPlanState, choice) { PlanChooserSelectAction(choice, selectedPlanState) }
        // This is keyed only on the state holder, since the action carries no per-item data.
        val onPeriodChange = remember(periodState) { PlanChooserPeriodChange(periodState) }
        PlanChoiceCardV2(
            choice,
            period,
            selected,
            enabled,
            environment,
            onSelect,
            onPeriodChange,
        )
    }
}
