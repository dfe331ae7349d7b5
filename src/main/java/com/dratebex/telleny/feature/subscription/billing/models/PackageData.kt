/*
 * Pairs a package identifier and type with its store product and optional offering context.
 */
package com.dratebex.telleny.feature.subscription.billing.models

data class PackageData(
    val identifier: String,
    val packageType: PackageType,
    val storeProduct: Offer,
    val presentedOfferingContext: PresentedOfferingContextData?,
    val webCheckoutUrl: String?
)
