/*
 * Wraps a SubscriptionViewModel as a suspending function value, so each store Confirmation passed
 * to it is forwarded to applyConfirmation.
 */
package com.dratebex.telleny.presentation.settings.subscription

import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore

private class ApplyConfirmationReference(
    private val receiver: SubscriptionViewModel,
) : suspend (SubscriptionStateStore.Confirmation) -> Unit {
    override suspend fun invoke(p1: SubscriptionStateStore.Confirmation) {
        receiver.applyConfirmation(p1)
    }
}
