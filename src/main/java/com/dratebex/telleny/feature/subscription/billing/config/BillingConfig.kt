/*
 * Wraps a single API key string as an immutable value with data-class equality.
 */
package com.dratebex.telleny.feature.subscription.billing.config

data class BillingConfig(val apiKey: String)
