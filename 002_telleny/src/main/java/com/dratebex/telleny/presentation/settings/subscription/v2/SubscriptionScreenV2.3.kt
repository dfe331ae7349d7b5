/*
 * Renders the footer of a subscription settings page in Compose (store-only notice, legal notice
 * and restore) and the upgrade prompt string. The held-plan card itself is built once, in
 * SubscriptionScreenV2.11.kt. Nothing here holds state: state, environment and actions are only
 * read, and every change goes out through callbacks.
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
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionLegalNotice
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun PageFooter(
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
        // Passing null for onRestore when purchasing is unavailable hides restore. When it is
        // shown, it is enabled only if purchase actions are unlocked and no refill is running;
        // either flag alone disables it.
        SubscriptionLegalNotice(
            onRestore = if (environment.canPurchase) actions.onRestore else null,
            restoreEnabled = !state.purchaseActionsLocked && !state.isRefilling,
            note = environment.autoRenewNote,
        )
    }
}

@Composable
internal fun upgradePrompt(held: SubscriptionPlanKey): String =
    if (held == SubscriptionPlanKey.FREE) {
        stringResource(Res.string.settings_subscription_upgrade_prompt_free)
    } else {
        stringResource(
            Res.string.settings_subscription_upgrade_prompt_want_more_format,
            subscriptionPlanLabel(held),
        )
    }
