/*
 * Builds the subscription screen's plan UI pieces: a tier list card, a refresh button for the
 * chooser, a chooser footer and the lazy list items for plan choices. The tier rows and the
 * compare link both report taps through one `onOpen` callback as a `PlanChooserRequest`. The plan
 * items share two `MutableState` holders, the selected plan and the billing period, with every
 * `PlanChoiceItem`. `purchaseActionsLocked` or `locked` disables purchase-related taps throughout.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_compare_plans
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_refresh_cta
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.planMultiplier
import com.dratebex.telleny.presentation.settings.subscription.visibleNotice
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetRow
import com.dratebex.telleny.systemdesign.component.GlassIconCircle
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Content of the tier list card: one row per higher tier, each opening the chooser on that
 * plan, followed by a centred link that opens the chooser without a preselected plan.
 */
@Composable
internal fun ColumnScope.tierList(
    state: SubscriptionUiState,
    higher: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit,
) {
    // Every tier, including the last, is followed by a divider before the compare link; with an
    // empty `higher` list only the link is shown.
    higher.forEach { choice ->
        val period = choice.periodFor(preferred)
        // The label and price text come from helpers keyed by plan, so rows differ only through
        // `choice` and `environment`.
        val planName = subscriptionPlanLabel(choice.planKey)
        val pricePerLabel = allPricesOrPeriods(choice, environment)
        // The request carries the plan key plus the period found for `preferred`; when `periodFor`
        // returns null the request's period is null too.
        SheetRow(
            title = planName,
            modifier = Modifier.testTag(SubscriptionV2Tags.tierRow(choice.planKey)),
            value = pricePerLabel,
            onClick = { onOpen(PlanChooserRequest(choice.planKey, period?.period)) },
            enabled = !state.purchaseActionsLocked,
            trailing = {
                planMultiplier(choice.planKey)?.let { label ->
                    Tag(label)
                    // The spacer is added only when a multiplier label exists, so plans without
                    // one show the chevron alone.
                    Spacer(Modifier.width(Theme.spacing.md))
                }
                Chevron()
            },
        )
        SheetDivider()
    }
    // Unlike the tier rows, this link is not disabled by `purchaseActionsLocked`.
    Text(
        stringResource(Res.string.settings_subscription_compare_plans),
        Modifier
            .fillMaxWidth()
            .clickable(role = Role.Button) {
                onOpen(PlanChooserRequest())
            }.padding(vertical = Theme.spacing.base),
        style = Theme.text.bodyM.copy(color = Theme.colors.accentDark, fontWeight = FontWeight.Medium),
        textAlign = TextAlign.Center,
    )
}

/** The chooser's refresh button; taps are ignored while purchases are locked. */
@Composable
private fun refreshAction(locked: Boolean, actions: PlanActions) {
    // The lock is checked inside the click lambda at tap time, so the button still renders and
    // receives taps but does nothing while locked.
    GlassIconCircle(
        onClick = { if (!locked) actions.onRefresh() },
        contentDescription = stringResource(Res.string.settings_subscription_refresh_cta),
        content = {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null, tint = Theme.colors.accent)
        },
    )
}

// region footers and notices

@Composable
internal fun PlanChooserFooter(
    state: SubscriptionUiState,
    option: PeriodChoice?,
    held: HeldPlan,
    environment: PlanEnvironment,
    actions: PlanActions,
    locked: Boolean,
    localeTag: String,
) {
    // Forwards every argument unchanged and in the same order.
    ChooserFooter(state, option, held, environment, actions, locked, localeTag)
}

/**
 * Because `selectedPlan` and `period` are shared `MutableState` objects, a change made by one item
 * is seen by all the others and by the caller.
 */
internal fun LazyListScope.planChoiceItems(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    locked: Boolean,
    environment: PlanEnvironment,
    selectedPlan: MutableState<PlanChoice?>,
    period: MutableState<SubscriptionBillingPeriod?>,
) {
    // The notice item is emitted only when a notice is visible, so it never shows as an empty
    // first row.
    val notice = state.visibleNotice
    if (notice != null) {
        item {
            Text(
                notice,
                style = Theme.text.bodyS.copy(color = Theme.colors.muted),
            )
        }
    }

    // Sorting by the key's name makes the order independent of input order; for example, keys
    // named `PRO` and `BASIC` appear as `BASIC`, then `PRO`.
    val sortedChoices = choices.sortedBy { it.planKey.name }
    // Lazy list keys must be unique, so each `planKey` name may occur at most once in `choices`.
    items(items = sortedChoices, key = { it.planKey.name }) { choice ->
        PlanChoiceItem(
            choice = choice,
            locked = locked,
            environment = environment,
            selectedPlan = selectedPlan,
            period = period,
        )
    }
}

// endregion

/**
 * One plan row of the chooser: its card is selected when it is the chosen plan, shows the chosen
 * period (or the plan's first period until one is chosen), and both choices go back to the
 * chooser's state. A locked chooser disables every card.
 */
@Composable
private fun PlanChoiceItem(
    choice: PlanChoice,
    locked: Boolean,
    environment: PlanEnvironment,
    selectedPlan: MutableState<PlanChoice?>,
    period: MutableState<SubscriptionBillingPeriod?>,
) {
    PlanChoiceCardV2(
        choice = choice,
        period = period.value ?: choice.periods.firstOrNull()?.period ?: SubscriptionBillingPeriod.MONTH,
        selected = selectedPlan.value?.planKey == choice.planKey,
        enabled = !locked,
        environment = environment,
        onSelect = { selectedPlan.value = choice },
        onPeriod = { period.value = it },
    )
}
