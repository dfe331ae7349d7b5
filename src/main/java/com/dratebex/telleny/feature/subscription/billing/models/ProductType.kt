/*
 * A closed set of product kinds, with UNKNOWN as a third case alongside SUBS and INAPP.
 */
package com.dratebex.telleny.feature.subscription.billing.models

enum class ProductType {
    SUBS,
    INAPP,
    UNKNOWN,
}
