/*
 * Draws the card for the subscription plan the user holds on the v2 subscription settings screen.
 * Plan-specific data (key, period, price, renewal date, staged change, alternative period) comes
 * from HeldPlan. Live flags (busy, active, entitlement, remaining seconds, notice, purchase lock)
 * come from SubscriptionUiState, and PlanEnvironment decides whether purchase-related rows appear
 * at all. The card never changes state itself: taps leave only through onOpen, with a
 * PlanChooserRequest for the held plan's other period, or through onManage.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_home_manage_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_remaining_left_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_renews_on_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_status_inactive
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_unlimited_access
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_your_plan
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.subscription.formatSubscriptionRemaining
import com.dratebex.telleny.presentation.settings.subscription.planDetail
import com.dratebex.telleny.presentation.settings.subscription.planIsActive
import com.dratebex.telleny.presentation.settings.subscription.renewalFraction
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.visibleNotice
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.SheetDivider
import com.dratebex.telleny.systemdesign.component.SheetRow
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Card for the plan the user holds: heading, price, renewal and pending rows,
// and the switch and manage actions.
@Composable
internal fun HeldPlanCard(
    held: HeldPlan,
    environment: PlanEnvironment,
    state: SubscriptionUiState,
    onOpen: (PlanChooserRequest) -> Unit,
    onManage: () -> Unit,
) {
    // Theme colors are read once and reused for every tint below.
    val colors = Theme.colors
    // The current locale's language tag is read during composition and passed to both the renewal
    // date and the pending-change line, so dates in this card share one locale.
    val localeTag = Locale.current.toLanguageTag()
    // The padded column holds the informational content. The action rows are added after it,
    // outside that padding, so each SheetRow and divider uses its own layout across the card.
    GroupCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Theme.spacing.base,
                    end = Theme.spacing.base,
                    top = Theme.spacing.base,
                    bottom = Theme.spacing.base,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        ) {
            // Eyebrow: a spinner while the card is busy, otherwise a status dot and label.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weighted label takes the leftover width, which pushes the spinner or status
                // to the trailing edge.
                Text(
                    text = stringResource(Res.string.settings_subscription_your_plan),
                    style = Theme.text.monoLabel.copy(color = colors.accentDark),
                    modifier = Modifier.weight(1f),
                )
                // A busy card shows only the spinner, and the active or inactive status is hidden
                // until the flag clears.
                if (state.planCardBusy) {
                    // The stroke is a third of the xs spacing, so it scales with the theme's
                    // spacing.
                    CircularProgressIndicator(
                        modifier = Modifier.size(Theme.spacing.md),
                        color = colors.dim,
                        strokeWidth = Theme.spacing.xs / 3,
                    )
                } else {
                    // One flag drives the dot color, the label string and the label color, so the
                    // three cannot disagree.
                    val active = state.planIsActive
                    Box(
                        modifier = Modifier
                            .size(Theme.spacing.sm)
                            .clip(CircleShape)
                            .background(if (active) colors.approved else colors.dim),
                    )
                    // The gap between the dot and the label is one and a half xs units.
                    Spacer(modifier = Modifier.width(Theme.spacing.xs + Theme.spacing.xs / 2))
                    Text(
                        text = stringResource(
                            if (active) Res.string.settings_subscription_active_cta else Res.string.settings_subscription_status_inactive,
                        ),
                        style = Theme.text.bodyS.copy(color = if (active) colors.approved else colors.dim),
                    )
                }
            }

            // Plan name, period pill and price.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heading comes from the plan key alone, not from the held period or price.
                Text(
                    text = subscriptionPlanLabel(held.planKey),
                    style = Theme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = displayFontFamily(),
                    ),
                    color = colors.offBlack,
                )
                // A held plan with a null period never gets a pill, even if its plan key offers
                // several periods.
                held.period?.let { heldPeriod ->
                    // Only show the period pill when the plan has more than one period.
                    if (SubscriptionPlanChoices.periodsOf(held.planKey).size > 1) {
                        Spacer(modifier = Modifier.width(Theme.spacing.sm))
                        // The test tag lets UI tests find the period pill.
                        Tag(text = PlanCopy.periodName(heldPeriod).text(), modifier = Modifier.testTag("subscription.v2.hero.period"))
                    }
                }
                // The weighted spacer pushes the price to the end of the row. If there is no price
                // line, the row simply ends in empty space.
                Spacer(modifier = Modifier.weight(1f))
                // priceLine can return null for the held price and store unit, and then no price
                // text is drawn.
                PlanCopy.priceLine(held.priceText, held.storeUnit)?.let { priceLine ->
                    Text(
                        text = priceLine.text(),
                        style = Theme.text.monoLabel.copy(color = colors.muted),
                    )
                }
            }

            // What this plan unlocks, then the renewal details.
            Text(
                text = planDetail(held.planKey),
                style = Theme.text.bodyM.copy(color = colors.muted),
            )
            // A local copy of the nullable property lets the null check smart-cast it for
            // shortDate below.
            val renewsAt = held.renewsAt
            if (renewsAt != null) {
                // The date text takes the remaining width, so the time-left label stays at the
                // trailing edge.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(Res.string.settings_subscription_renews_on_format, PlanCopy.shortDate(renewsAt, localeTag)),
                        style = Theme.text.bodyS.copy(color = colors.muted),
                        modifier = Modifier.weight(1f),
                    )
                    // Time left comes from the state's entitlement seconds, not from the held
                    // plan's renewal date, so the two values come from different sources.
                    Text(
                        text = stringResource(Res.string.settings_subscription_remaining_left_format, formatSubscriptionRemaining(state.entitlementRemainingSeconds)),
                        style = Theme.text.monoLabel.copy(color = colors.muted),
                    )
                }
                // The progress bar appears only when renewalFraction yields a value for the
                // current state, so a renewal date alone does not guarantee a bar.
                renewalFraction(state)?.let { fraction -> PeriodBar(fraction = fraction) }
            } else if (state.hasActiveEntitlement && held.planKey != SubscriptionPlanKey.FREE) {
                // No renewal date: an active paid plan shows unlimited access instead.
                Text(
                    text = stringResource(Res.string.settings_subscription_unlimited_access),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
            }

            // A staged plan change.
            held.pending?.let { pending ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                    modifier = Modifier.testTag("subscription.v2.hero.pending"),
                ) {
                    // The icon is decorative, with no content description, so accessibility
                    // services read only the pending text beside it.
                    Icon(
                        imageVector = ChromeIcons.calendar,
                        contentDescription = null,
                        tint = colors.accentDark,
                        modifier = Modifier.size(Theme.spacing.base),
                    )
                    // The pending line uses the same locale tag as the renewal date, so both dates
                    // are formatted alike.
                    Text(
                        text = PlanCopy.pendingLine(pending, localeTag).text(),
                        style = Theme.text.bodyS.copy(color = colors.offBlack),
                    )
                }
            }

            // The current notice, if any.
            state.visibleNotice?.let { notice ->
                Text(
                    text = notice,
                    style = Theme.text.bodyS.copy(color = colors.dim),
                )
            }
        }

        // "Switch to <other period>": opens the chooser on the held plan's other period,
        // with that period's price (or why it is unavailable) as the meta line. Only
        // shown where purchases are possible.
        held.otherPeriod?.let { other ->
            if (environment.canPurchase) {
                // The divider separates the switch row from the padded content above, or from the
                // previous row.
                SheetDivider()
                // The meta line prefers the other period's price and falls back to its unavailable
                // reason. If both are null, the row shows no meta. While purchase actions are
                // locked, the row still shows but is disabled.
                SheetRow(
                    title = PlanCopy.switchPeriodLabel(other.period).text(),
                    meta = PlanCopy.priceLine(other)?.text() ?: PlanCopy.unavailableReason(other)?.text(),
                    modifier = Modifier.testTag("subscription.v2.hero.switch"),
                    enabled = !state.purchaseActionsLocked,
                    onClick = { onOpen(PlanChooserRequest(held.planKey, other.period)) },
                ) {
                    // The chevron is decorative, with a dim tint, and marks the row as leading to
                    // the plan chooser.
                    Icon(
                        imageVector = ChromeIcons.chevronRight,
                        contentDescription = null,
                        tint = Theme.colors.dim,
                        modifier = Modifier.size(Theme.spacing.base),
                    )
                }
            }
        }

        // Subscription management row: active paid plans where purchases are possible.
        if (state.hasActiveEntitlement && held.planKey != SubscriptionPlanKey.FREE && environment.canPurchase) {
            // This divider appears whenever the manage row does, whether or not the switch row is
            // shown above it.
            SheetDivider()
            // The manage row passes onManage straight through and, unlike the switch row, has no
            // enabled flag tied to purchaseActionsLocked.
            SheetRow(
                title = stringResource(Res.string.settings_home_manage_cta),
                onClick = onManage,
            ) {
                // Only the height is fixed, at md plus xs, so the icon's width follows its own
                // aspect ratio.
                Icon(
                    imageVector = ChromeIcons.externalLink,
                    contentDescription = null,
                    tint = colors.accentDark,
                    modifier = Modifier.height(Theme.spacing.md + Theme.spacing.xs),
                )
            }
        }
    }
}
