/*
 * Passes each non-null subscription snapshot to the view model's applySubscription. A null
 * emission does nothing, so the state stays as it was.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<SubscriptionSnapshot?> {

    override suspend fun emit(value: SubscriptionSnapshot?) {
        if (value != null) viewModel.applySubscription(value)
    }
}
