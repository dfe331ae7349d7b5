/*
 * Builds a fixed list of subscription products when the object is first used, and looks entries up
 * in it. Each of the four tiers gets a monthly Play Store product and a monthly App Store product.
 * SPARK and PLUS also get weekly ones, giving twelve entries. All products of one tier share one
 * entitlement. Checks at initialisation reject repeated store/productId pairs or mappingIds, so
 * both lookups can rely on singleOrNull.
 */
package com.dratebex.telleny.contracts.subscription

import java.util.Locale

object SubscriptionCatalog {
  val products: List<SubscriptionProduct> = buildList {
    listOf(
      SubscriptionPlanKey.SPARK,
      SubscriptionPlanKey.PLUS,
      SubscriptionPlanKey.PRO,
      SubscriptionPlanKey.MAX,
    ).forEachIndexed { index, plan ->
      val planName = plan.name.lowercase().replaceFirstChar { it.uppercase(Locale.ROOT) }
      val entitlement = "Telleny $planName"
      // The last mappingId digit is index + 1, and each variant uses a different prefix, so ids
      // stay unique. Play productIds join group and base plan, for example
      // telleny_spark:spark-base-plan.
      add(
        SubscriptionProduct(
          mappingId = "00000000-0000-0000-0000-00000000310${index + 1}",
          store = SubscriptionBillingStore.PLAY_STORE,
          productId = "telleny_${planName.lowercase()}:${planName.lowercase()}-base-plan",
          planKey = plan,
          billingPeriod = SubscriptionBillingPeriod.MONTH,
          entitlementId = entitlement,
          packageId = null,
          subscriptionId = "telleny_${planName.lowercase()}",
          basePlanId = "${planName.lowercase()}-base-plan",
        ),
      )
      // App Store entries set no subscriptionId or basePlanId here, only a flat productId such as
      // sub_telleny_spark.
      add(
        SubscriptionProduct(
          mappingId = "00000000-0000-0000-0000-00000000312${index + 1}",
          store = SubscriptionBillingStore.APP_STORE,
          productId = "sub_telleny_${planName.lowercase()}",
          planKey = plan,
          billingPeriod = SubscriptionBillingPeriod.MONTH,
          entitlementId = entitlement,
          packageId = null,
        ),
      )
      // Weekly plans exist only for the first two tiers
      if (index < 2) {
        // Weekly entries get a packageId such as weekly-spark; monthly ones leave it null.
        add(
          SubscriptionProduct(
            mappingId = "00000000-0000-0000-0000-00000000314${index + 1}",
            store = SubscriptionBillingStore.PLAY_STORE,
            productId = "telleny_${planName.lowercase()}:${planName.lowercase()}-weekly",
            planKey = plan,
            billingPeriod = SubscriptionBillingPeriod.WEEK,
            entitlementId = entitlement,
            packageId = "weekly-${planName.lowercase()}",
            subscriptionId = "telleny_${planName.lowercase()}",
            basePlanId = "${planName.lowercase()}-weekly",
          ),
        )
        add(
          SubscriptionProduct(
            mappingId = "00000000-0000-0000-0000-00000000316${index + 1}",
            store = SubscriptionBillingStore.APP_STORE,
            productId = "sub_telleny_${planName.lowercase()}_weekly",
            planKey = plan,
            billingPeriod = SubscriptionBillingPeriod.WEEK,
            entitlementId = entitlement,
            packageId = "weekly-${planName.lowercase()}",
          ),
        )
      }
    }
  }.also { catalog ->
    check(catalog.map { it.store to it.productId }.distinct().size == catalog.size)
    // A failing check throws while the object initialises, so any duplicate breaks every use of
    // SubscriptionCatalog.
    check(catalog.map { it.mappingId }.distinct().size == catalog.size)
  }

  /**
   * Returns null when no entry matches; the checks above rule out duplicate matches.
   */
  fun find(store: SubscriptionBillingStore, productId: String): SubscriptionProduct? =
    products.singleOrNull { it.store == store && it.productId == productId }

  /**
   * MAX with WEEK returns null because only SPARK and PLUS have weekly entries.
   */
  fun find(store: SubscriptionBillingStore, plan: SubscriptionPlanKey, period: SubscriptionBillingPeriod): SubscriptionProduct? =
    products.singleOrNull { it.store == store && it.planKey == plan && it.billingPeriod == period }
}
