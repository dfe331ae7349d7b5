/*
 * Renders the held-plan part of a subscription settings page in Compose, plus its footer and an
 * upgrade prompt string. HeldPlanCard chooses one of three layouts from the HeldPlan flags and
 * takes its wording from environment.jargon. Its buttons pass control back through onManage, or
 * through onOpen with a PlanChooserRequest. Plain Free accounts are handed to FreePlanLine, which
 * uses the same "subscription.v2.hero" test tag, so tests find whichever card is shown. Nothing
 * here holds state: state, environment and actions are only read, and every change goes out
 * through callbacks.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_action_switch_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_label_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_expiring_label_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_change_effective_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_pending_change_format
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_plan_blurb_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_store_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_prompt_free
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_prompt_want_more_format
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.localization.localAppLocale
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionLegalNotice
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun PageFooter(
    state: SubscriptionUiState,
    environment: PlanEnvironment,
    actions: PlanActions,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.base),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
    ) {
        // The store-only notice appears exactly when purchasing is unavailable, the same case in
        // which the restore callback below is withheld.
        if (!environment.canPurchase) {
            Text(
                text = stringResource(Res.string.settings_subscription_store_only),
                style = Theme.text.bodyS.copy(color = Theme.colors.muted),
            )
        }
        // Passing null for onRestoreClick when purchasing is unavailable hides restore. When it is
        // shown, it is enabled only if purchase actions are unlocked and no refill is running;
        // either flag alone disables it.
        SubscriptionLegalNotice(
            onRestoreClick = if (environment.canPurchase) actions.onRestore else null,
            canRestore = !state.purchaseActionsLocked && !state.isRefilling(),
            autoRenewNote = environment.autoRenewNote,
        )
    }
}

@Composable
private fun upgradePrompt(held: SubscriptionPlanKey): String =
    if (held == SubscriptionPlanKey.FREE) {
        stringResource(Res.string.settings_subscription_upgrade_prompt_free)
    } else {
        stringResource(
            Res.string.settings_subscription_upgrade_prompt_want_more_format,
            subscriptionPlanLabel(held),
        )
    }

/** A plan the user already holds (active or scheduled). A plain Free plan falls back to [FreePlanLine]. */
@Composable
private fun HeldPlanCard(
    state: SubscriptionUiState,
    held: HeldPlan,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit,
    onManage: () -> Unit,
) {
    // Both conditions must hold, so a Free plan with a pending change still gets the full card and
    // can show its scheduled switch.
    if (held.planKey == SubscriptionPlanKey.FREE && held.pending == null) {
        FreePlanLine(state)
        return
    }
    val colors = Theme.colors
    val localeTag = localAppLocale.current.code
    GroupCard(modifier = Modifier.testTag("subscription.v2.hero")) {
        val jargon = environment.jargon
        // Branch order matters: a scheduled change is checked before expiry, so a plan flagged as
        // both shows only the pending-change layout.
        when {
            held.isScheduledChange -> {
                // This relies on isScheduledChange being true only when pending is set; otherwise
                // the !! throws during composition.
                val pending = held.pending!!
                Text(
                    text = stringResource(
                        Res.string.settings_subscription_pending_change_format,
                        localisedPlanName(pending.planKey, state),
                    ),
                    style = Theme.text.label.copy(color = colors.gold),
                )
                Text(
                    text = stringResource(
                        Res.string.settings_subscription_pending_change_effective_format,
                        pending.effectiveOnDisplay,
                    ),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
                // If management is unavailable, no button replaces this one; the card shows the
                // pending change as text only.
                if (environment.canManage) {
                    PrimaryButton(
                        text = stringResource(jargon.manageBilling),
                        onClick = onManage,
                        modifier = Modifier.fillMaxWidth().testTag("subscription.v2.manage"),
                    )
                }
            }
            held.isExpiringEntitlement -> {
                // As with pending above, isExpiringEntitlement is assumed to imply that active is
                // non-null.
                val active = held.active!!
                Text(
                    text = stringResource(
                        Res.string.settings_subscription_expiring_label_format,
                        localisedPlanName(active.planKey, state),
                    ),
                    style = Theme.text.label.copy(color = colors.gold),
                )
                Text(
                    text = stringResource(jargon.keepAccessGame),
                    style = Theme.text.bodyL,
                )
                Text(
                    text = stringResource(jargon.autoRenewOffNote),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
                if (environment.canManage) {
                    PrimaryButton(
                        text = stringResource(jargon.manageAccess),
                        onClick = onManage,
                        modifier = Modifier.fillMaxWidth().testTag("subscription.v2.manage"),
                    )
                }
                // When the end date is known it fills accessEndsFormat; if effectiveOnDisplay is
                // null, the generic auto-renew note is shown instead.
                Text(
                    text = active.effectiveOnDisplay?.let {
                        stringResource(jargon.accessEndsFormat, it)
                    } ?: stringResource(jargon.autoRenewNote),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
            }
            else -> {
                // When nothing is scheduled, nothing is expiring and there is no active entry,
                // this returns from the GroupCard content, leaving the card frame empty rather
                // than failing.
                val active = held.active ?: return@GroupCard
                Text(
                    text = stringResource(
                        Res.string.settings_subscription_active_label_format,
                        localisedPlanName(active.planKey, state),
                    ),
                    style = Theme.text.label.copy(color = colors.gold),
                )
                Text(
                    text = localisedPlanBlurb(active.planKey, state),
                    style = Theme.text.bodyM.copy(color = colors.muted),
                )
                // The renewal line follows the same fallback as the expiring branch: a known date
                // uses renewsFormat, otherwise the auto-renew note is shown.
                Text(
                    text = active.effectiveOnDisplay?.let {
                        stringResource(jargon.renewsFormat, it)
                    } ?: stringResource(jargon.autoRenewNote),
                    style = Theme.text.bodyS.copy(color = colors.sub),
                )
                if (environment.canUpgrade) {
                    // The label names the first listed plan whose key differs from the held one.
                    // For example, plans [held, X] give "switch to X", while an empty list or one
                    // holding only the held key falls back to newMonthlyLimitChoose. The click
                    // ignores that plan and always opens the chooser on the weekly tab with
                    // afterSwitchScroll set. This button shares the "subscription.v2.manage" tag
                    // with the manage buttons of the other branches.
                    PrimaryButton(
                        text = state.plans
                            .firstOrNull { it.planKey != held.planKey }
                            ?.let {
                                stringResource(
                                    Res.string.settings_subscription_action_switch_format,
                                    localisedPlanName(it.planKey, state),
                                )
                            }
                            ?: stringResource(jargon.newMonthlyLimitChoose),
                        onClick = {
                            onOpen(PlanChooserRequest(ChooserTab.WEEKLY, afterSwitchScroll = true))
                        },
                        modifier = Modifier.fillMaxWidth().testTag("subscription.v2.manage"),
                    )
                }
                // Cancelling uses the same onManage callback as the manage buttons, so
                // cancellation happens wherever that callback leads and not in this screen.
                if (environment.canManage) {
                    OutlineButton(
                        text = stringResource(jargon.cancelNextCycle),
                        onClick = onManage,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Text(
                        text = stringResource(jargon.letsYouLeave),
                        style = Theme.text.bodyS.copy(color = colors.muted),
                    )
                }
            }
        }
    }
}

/** The card shown for a plain Free account with no pending change. */
@Composable
private fun FreePlanLine(state: SubscriptionUiState) {
    val colors = Theme.colors
    GroupCard(modifier = Modifier.testTag("subscription.v2.hero")) {
        // The name goes through localisedPlanName like the other branches, so Free is labelled the
        // same way as paid plans.
        Text(
            text = stringResource(
                Res.string.settings_subscription_active_label_format,
                localisedPlanName(SubscriptionPlanKey.FREE, state),
            ),
            style = Theme.text.label.copy(color = colors.gold),
        )
        // The blurb is a fixed Free resource rather than localisedPlanBlurb, so it does not depend
        // on the plan data in state.
        Text(
            text = stringResource(Res.string.settings_subscription_plan_blurb_free),
            style = Theme.text.bodyM.copy(color = colors.muted),
        )
    }
}
