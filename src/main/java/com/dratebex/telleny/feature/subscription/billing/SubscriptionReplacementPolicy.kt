/*
 * Decides, for Play Store products only, whether a plan change replaces an existing subscription
 * and in which mode, using catalog lookups and the order of plan keys.
 */
package com.dratebex.telleny.feature.subscription.billing

import com.dratebex.telleny.contracts.subscription.SubscriptionBillingStore
import com.dratebex.telleny.contracts.subscription.SubscriptionCatalog
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot

object SubscriptionReplacementPolicy {

    /**
     * True when there is no active entitlement, or when the active one was billed by the given
     * store.
     */
    fun ownsStore(
        snapshot: SubscriptionSnapshot,
        store: SubscriptionBillingStore,
    ): Boolean = !snapshot.hasActiveEntitlement || snapshot.billingStore == store

    // Upgrade charges full price immediately; downgrade (lower ordinal) defers to renewal.
    fun select(activeProductId: String?, targetProductId: String): SubscriptionReplacement? {
        // The target is looked up before the null check, so an unknown target throws even when
        // there is no active product.
        val target = SubscriptionCatalog.find(SubscriptionBillingStore.PLAY_STORE, targetProductId)
            ?: throw IllegalArgumentException("Unknown Play product")
        
        // A null result means there is nothing to replace: either no product is active or the
        // target is the same product.
        if (activeProductId == null || activeProductId == targetProductId) {
            return null
        }

        val old = SubscriptionCatalog.find(SubscriptionBillingStore.PLAY_STORE, activeProductId)
            ?: throw IllegalArgumentException("Unknown active Play product")

        // If the target plan is a lower-ranked plan (downgrade), defer to next renewal.
        // Otherwise (same plan different period, or upgrade), charge full price immediately.
        val mode = if (target.planKey.ordinal < old.planKey.ordinal) {
            // Relies on the declaration order of SubscriptionPlanKey to rank plans; reordering
            // that enum changes which plan changes are deferred.
            SubscriptionReplacementMode.DEFERRED
        } else {
            SubscriptionReplacementMode.CHARGE_FULL_PRICE
        }

        return SubscriptionReplacement(old.productId, mode)
    }
}
