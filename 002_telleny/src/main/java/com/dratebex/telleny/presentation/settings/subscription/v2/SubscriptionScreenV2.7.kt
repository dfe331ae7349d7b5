/*
 * Draws one selectable plan card for the subscription rail: a header row with radio, plan label,
 * current tag and multiplier, then an optional price line and the plan detail, and, only while
 * selected, an expanded block with period rows, plan rules and included features. The caller owns
 * `selected` and `period` and gets taps back through `onSelect` and `onPeriod`; the card keeps no
 * state of its own. The option resolved for the shown period decides which period row is marked,
 * whether a free card can be tapped, and how the current tag reads.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_current_short
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_monthly_only
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.subscription.planDetail
import com.dratebex.telleny.presentation.settings.subscription.planIncludes
import com.dratebex.telleny.presentation.settings.subscription.planMultiplier
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Border width for unselected cards; a selected card swaps to `SelectedStroke` and the accent
 * colour, so width and colour together signal selection.
 */

/**
 * A plan rail row:
 *  - the current plan is tagged `current` (naming the held period when it
 *    differs from the shown one), and paid plans carry their tier multiplier;
 *  - every paid plan lists its prices or periods when they can be stated;
 *  - the selected card unfolds the period choice and what the plan includes;
 *  - a fully-held card has no select action at all.
 */
@Composable
fun PlanChoiceCardV2(
    choice: PlanChoice,
    period: SubscriptionBillingPeriod,
    selected: Boolean,
    enabled: Boolean,
    environment: PlanEnvironment,
    onSelect: () -> Unit,
    onPeriod: (SubscriptionBillingPeriod) -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.xxxl)
    // May be null when the choice has no entry for the requested period; the expanded period
    // section is then skipped, and the current-tag check below treats the held period as
    // differing.
    val option = choice.periodFor(period)
    val isFree = choice.planKey == SubscriptionPlanKey.FREE
    // A card is tappable only when enabled and not fully held; the free card is also tappable only
    // when moving to it means cancelling to free, so a free card whose option is CURRENT stays
    // inert.
    val selectable = enabled && !choice.isFullyHeld &&
        (!isFree || option?.change == PlanChange.CANCEL_TO_FREE)
    // `clip` comes before `background` and `clickable` so both the fill and the press ripple stay
    // inside the rounded shape; the selected flag goes into semantics even when the card cannot be
    // tapped.
    val selectModifier = Modifier
        .fillMaxWidth()
        .testTag(SubscriptionV2Tags.planCard(choice.planKey))
        .clip(shape)
        .background(
            if (choice.isFullyHeld) colors.creamDark else colors.paper,
            shape,
        )
        .border(
            width = if (selected) SelectedStroke else Hairline,
            color = if (selected) colors.accent else colors.border,
            shape = shape,
        )
        .semantics { this.selected = selected }
        .then(
            if (selectable) {
                // With the semantics `selected` flag set above, accessibility services treat the
                // card as a radio option.
                Modifier.clickable(role = Role.RadioButton, onClick = onSelect)
            } else {
                // An empty Modifier keeps `then` a no-op, so non-selectable cards get no click
                // action, ripple or button role.
                Modifier
            },
        )
    // Vertical padding is md plus half of xs, and row spacing is one and a half xs.
    Column(
        modifier = selectModifier.padding(
            horizontal = Theme.spacing.base,
            vertical = Theme.spacing.md + Theme.spacing.xs / 2,
        ),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs + Theme.spacing.xs / 2),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The radio is dimmed whenever the card cannot be tapped, whether it is disabled or
            // fully held, but it still shows the selected state.
            PlanRadio(selected = selected, dimmed = !selectable)
            Spacer(Modifier.width(Theme.spacing.md))
            Text(
                text = subscriptionPlanLabel(choice.planKey),
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                color = colors.offBlack,
            )
            // The free card has its own test because the tag should appear when its shown option
            // is the CURRENT one.
            if (choice.isCurrentTier || (isFree && option?.change == PlanChange.CURRENT)) {
                Spacer(Modifier.width(Theme.spacing.sm))
                // Which offer period the subscriber HOLDS is a different fact
                // from the period this card is currently set to show; when they
                // differ, naming the held period keeps the tag honest.
                val heldPeriod = choice.periods
                    .firstOrNull { it.change == PlanChange.CURRENT }?.period
                // Example: if the card shows one period while the CURRENT entry in
                // `choice.periods` is another, the tag reads the short current label, a middle
                // dot, then the held period's name; with no period choice, or when they match,
                // only the short label is shown.
                val currentTag = stringResource(Res.string.settings_subscription_current_short)
                val tagText = if (choice.offersPeriodChoice &&
                    heldPeriod != null && option?.period != heldPeriod
                ) {
                    "$currentTag · ${PlanCopy.periodName(heldPeriod).text()}"
                } else {
                    currentTag
                }
                Text(
                    text = tagText,
                    style = Theme.text.monoTag.copy(color = colors.accentDark),
                )
            }
            // The weighted spacer takes the leftover width, pushing the multiplier tag to the
            // row's trailing edge.
            Spacer(Modifier.weight(1f))
            if (!isFree) {
                // No tag is drawn when `planMultiplier` returns null for this plan.
                planMultiplier(choice.planKey)?.let {
                    Tag(it)
                }
            }
        }
        // Paid plans state their prices or periods, when there are any to state.
        if (!isFree) {
            // A null result means nothing can be stated, and the price line is left out rather
            // than shown empty; the start padding lines it up under the label, past the radio.
            allPricesOrPeriods(choice, environment)?.let { prices ->
                Text(
                    text = prices,
                    modifier = Modifier
                        .padding(start = RadioIndent)
                        .testTag("subscription.v2.prices"),
                    style = Theme.text.monoLabel.copy(color = colors.offBlack),
                )
            }
        }
        // The detail line shows on every card, selected or not, and free or paid.
        Text(
            text = planDetail(choice.planKey),
            modifier = Modifier.padding(start = RadioIndent),
            style = Theme.text.bodyS,
            color = colors.muted,
        )
        // What this plan includes unfolds with the selection. The selected
        // card also carries the period choice and the plan's rules.
        if (selected) {
            // Indented to the same radio indent as the lines above, with a small top gap
            // separating it from the detail.
            Column(
                modifier = Modifier.padding(start = RadioIndent, top = Theme.spacing.xs),
                verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
            ) {
                // Free plans, and paid plans with no option for the shown period, skip the period
                // block entirely; the included features below still show.
                if (!isFree && option != null) {
                    if (choice.offersPeriodChoice) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("subscription.v2.period"),
                            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                        ) {
                            // Each row is marked by comparing its period with the resolved
                            // option's period. A tap only reports the period through `onPeriod`,
                            // so the mark moves only when the caller passes the new `period` back
                            // in.
                            choice.periods.forEach { periodOption ->
                                PeriodOptionRow(
                                    choice = choice,
                                    option = periodOption,
                                    selected = periodOption.period == option.period,
                                    enabled = enabled,
                                    environment = environment,
                                    onClick = { onPeriod(periodOption.period) },
                                )
                            }
                        }
                        // Rules belong to the plan, not the period: said once,
                        // below the options.
                        PlanCopy.sameLimits(choice.planKey, option.period)?.let { rule ->
                            Text(
                                text = rule.text(),
                                modifier = Modifier.testTag("subscription.v2.sameLimits"),
                                style = Theme.text.bodyS.copy(color = colors.muted),
                            )
                        }
                    } else {
                        // Without a period choice, say so plainly rather than
                        // offering a fake choice.
                        Text(
                            text = stringResource(Res.string.settings_subscription_period_monthly_only),
                            modifier = Modifier.testTag("subscription.v2.monthlyOnly"),
                            style = Theme.text.monoTag.copy(color = colors.muted),
                        )
                    }
                }
                // Every plan, free included, lists its features here, but only while the card is
                // selected.
                planIncludes(choice.planKey).forEach { line ->
                    Row(verticalAlignment = Alignment.Top) {
                        // The check icon is decorative, with a null content description, because
                        // the text beside it carries the meaning.
                        Icon(
                            imageVector = ChromeIcons.check,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = Theme.spacing.xs / 2)
                                .size(Theme.spacing.base),
                            tint = colors.approved,
                        )
                        // The small gap keeps the text off the icon, and top alignment keeps the
                        // icon level with the first line when the text wraps.
                        Spacer(Modifier.width(Theme.spacing.sm))
                        Text(
                            text = line,
                            style = Theme.text.bodyS,
                            color = colors.offBlack,
                        )
                    }
                }
            }
        }
    }
}
