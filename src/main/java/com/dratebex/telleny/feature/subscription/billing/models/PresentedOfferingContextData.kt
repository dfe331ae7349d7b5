/*
 * Groups a required offering identifier with an optional placement identifier and optional
 * targeting context.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class PresentedOfferingContextData(
    val offeringIdentifier: String,
    val placementIdentifier: String?,
    val targetingContext: TargetingContextData?,
)
