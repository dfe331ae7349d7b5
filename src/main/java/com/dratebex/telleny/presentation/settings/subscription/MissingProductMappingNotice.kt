/*
 * Builds a localized notice for a plan that has no product mapping and stores it as the view
 * model's current notice, replacing any earlier one.
 */
package com.dratebex.telleny.presentation.settings.subscription

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_notice_missing_product_mapping_format
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.getString

internal suspend fun SubscriptionViewModel.showMissingProductMappingNotice(planKey: SubscriptionPlanKey) {
    // The key's name, not the localized label from subscriptionPlanLabel, fills the format
    // argument.
    val planFallback = planKey.name
    val invalidProductMapping =
        getString(Res.string.settings_subscription_notice_missing_product_mapping_format, planFallback)
    _state.update { it.copy(noticeMessage = invalidProductMapping) }
}
