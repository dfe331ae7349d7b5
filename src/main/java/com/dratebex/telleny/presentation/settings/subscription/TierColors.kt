/*
 * Picks theme colors for subscription visuals: a start and end gradient pair for each plan, and a
 * traffic-light color for the remaining usage. Both functions read Theme.colors, so they must run
 * inside composition.
 */
package com.dratebex.telleny.presentation.settings.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
fun tierGradient(planKey: SubscriptionPlanKey): TierGradient {
    val tiers = Theme.colors
    return when (planKey) {
        SubscriptionPlanKey.FREE -> TierGradient(tiers.tierFreeStart, tiers.tierFreeEnd)
        SubscriptionPlanKey.SPARK -> TierGradient(tiers.tierSparkStart, tiers.tierSparkEnd)
        SubscriptionPlanKey.PLUS -> TierGradient(tiers.tierPlusStart, tiers.tierPlusEnd)
        SubscriptionPlanKey.PRO -> TierGradient(tiers.tierProStart, tiers.tierProEnd)
        SubscriptionPlanKey.MAX -> TierGradient(tiers.tierMaxStart, tiers.tierMaxEnd)
    }
}

@Composable
fun progressColor(percentRemaining: Int): Color {
    val colors = Theme.colors
    return when {
        // The thresholds are strict: 51 and above is green and 21 to 50 is amber. 20 or less is
        // red, and this includes zero and negative values.
        percentRemaining > 50 -> colors.progressGreen
        percentRemaining > 20 -> colors.progressAmber
        else -> colors.progressRed
    }
}
