/*
 * Groups offerings by identifier and by placement, plus a current one; both lookups are plain map
 * reads that return null on a missing key.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class OfferingsData(
    val allOfferings: Map<String, OfferingData>,
    val currentOffering: OfferingData?,
    val offeringsByPlacement: Map<String, OfferingData>
) {
    operator fun get(identifier: String): OfferingData? {
        return getOffering(identifier)
    }

    fun getOffering(identifier: String): OfferingData? {
        return allOfferings[identifier]
    }

    fun getCurrentOfferingForPlacement(placementId: String): OfferingData? {
        // Does not fall back to currentOffering.
        return offeringsByPlacement[placementId]
    }
}
