/*
 * Immutable record of one purchasable package, holding its identifiers, display prices, period
 * details and flags. Nullable fields stand for values that may be absent.
 */
package com.dratebex.telleny.feature.subscription.billing.models

/**
 * Only metadata has a default, an empty map. Every other field, including the nullable ones, must
 * be passed in explicitly.
 */
data class Offer(
    val productId: String,
    val title: String,
    val priceText: String,
    val offeringIdentifier: String?,
    val packageIdentifier: String,
    val packageType: PackageType,
    val productType: ProductType,
    val period: Period?,
    val introductoryPrice: String?,
    val introductoryPeriod: Period?,
    val freeTrialPeriod: Period?,
    val originalPrice: String?,
    val currencyCode: String,
    val priceAmountMicros: Long,
    val localizedDescription: String?,
    val subscriptionPeriodUnit: TimeUnit?,
    val subscriptionPeriodValue: Int?,
    val isSubscription: Boolean,
    val isFamilyShareable: Boolean?,
    val metadata: Map<String, String> = emptyMap(),
    val webCheckoutUrl: String?,
    val presentedOfferingContext: PresentedOfferingContextData?
)
