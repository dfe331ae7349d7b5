/*
 * Draws parts of the subscription screen: a rounded progress bar, a card listing the plan tiers
 * above the viewer's current one, and helpers that pick the price or billing-term text for a plan.
 * The text helpers fall back to the plan's term names, joined with " · ", only when the
 * environment cannot purchase. When it can, they return an empty or null result instead.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Draws a faint full-width track with a darker fill on top, whose width is the given fraction of
 * the track, so 0.25 fills a quarter of it.
 */
@Composable
internal fun PeriodBar(fraction: Float) {
    // The same shape clips both layers, so the fill's ends are rounded like the track's.
    val shape = RoundedCornerShape(Theme.shapes.pill)
    Box(
        Modifier
            .fillMaxWidth()
            .height(Theme.spacing.xs)
            .clip(shape)
            .background(Theme.colors.border.copy(alpha = 0.55f)),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .height(Theme.spacing.xs)
                .clip(shape)
                .background(Theme.colors.offBlack.copy(alpha = 0.72f))
        )
    }
}

/** The higher tiers the viewer can still upgrade to. */
@Composable
internal fun TierList(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit
) {
    // If no choice is marked as the current tier, FREE is used as the baseline. Ranking relies on
    // the declaration order of SubscriptionPlanKey, so every key declared after the current one
    // counts as an upgrade.
    val currentTier = choices.firstOrNull { it.isCurrentTier }?.planKey ?: SubscriptionPlanKey.FREE
    val upgrades = choices.filter { it.planKey.ordinal > currentTier.ordinal }
    GroupCard { tierList(state, upgrades, preferred, environment, onOpen) }
}

/** The price line for one term; without one, nothing when purchasing is possible, else the plan's term names. */
@Composable
internal fun priceOrPeriods(
    choice: PlanChoice,
    option: PeriodChoice,
    environment: PlanEnvironment
): String {
    return PlanCopy.priceLine(option)?.text() ?: if (environment.canPurchase) "" else {
        choice.periods.map { PlanCopy.periodName(it.period).text() }.joinToString(" · ")
    }
}

/**
 * Works like priceOrPeriods but covers all of a plan's prices. It yields null rather than an empty
 * string when purchasing is possible and no prices exist.
 */
@Composable
internal fun allPricesOrPeriods(choice: PlanChoice, environment: PlanEnvironment): String? {
    val prices = PlanCopy.allPrices(choice)
    return prices?.text() ?: if (environment.canPurchase) null else {
        choice.periods.map { PlanCopy.periodName(it.period).text() }.joinToString(" · ")
    }
}

/** A trailing chevron. */
@Composable
internal fun Chevron() {
    // A null contentDescription marks the icon as decorative for accessibility services.
    Icon(
        ChromeIcons.chevronRight,
        contentDescription = null,
        modifier = Modifier.size(Theme.spacing.base),
        tint = Theme.colors.dim
    )
}
