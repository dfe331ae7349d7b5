/*
 * Renders the footer under the plan chooser, deciding which action button and note to show and
 * always ending with the legal notice. It takes the selected period choice, the held plan,
 * environment flags and callbacks. Labels and notes come from PlanCopy, and clicks go out through
 * PlanActions. The locked flag disables every control at once.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionLegalNotice
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// The ChooserFooter composable: the column of plan action button, unavailable or timing
// note, and the legal notice shown under the plan chooser.
@Composable
internal fun ChooserFooter(
    state: SubscriptionUiState,
    option: PeriodChoice?,
    held: HeldPlan,
    environment: PlanEnvironment,
    actions: PlanActions,
    locked: Boolean,
    localeTag: String,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Purchase controls appear only when the environment allows purchases and a choice is
        // selected; otherwise the column holds just the legal notice.
        if (environment.canPurchase && option != null) {
            // Moving to free is not a purchase, so this branch routes to onManage with secondary
            // styling instead of calling onBuy.
            if (option.change == PlanChange.CANCEL_TO_FREE) {
                EditorialSecondaryButton(
                    label = PlanCopy.actionLabel(option).text(),
                    onClick = actions.onManage,
                    enabled = !locked,
                    size = EditorialButtonSize.Xl,
                    modifier = Modifier.testTag("subscription.v2.action"),
                )
            } else {
                // The click lambda is remembered per actions and option pair, so it is rebuilt
                // only when either changes. The button stays disabled when option.canBuy is false,
                // even if unlocked. Both variants share one test tag.
                EditorialPrimaryButton(
                    label = PlanCopy.actionLabel(option).text(),
                    onClick = remember(actions, option) { { actions.onBuy(option.planKey, option.period) } },
                    enabled = option.canBuy && !locked,
                    size = EditorialButtonSize.Xl,
                    modifier = Modifier.testTag("subscription.v2.action"),
                )
            }
            // An unavailable reason wins; the timing note, built from held.renewsAt and localeTag,
            // shows only when there is no reason, so at most one note appears.
            PlanCopy.unavailableReason(option)?.let { reason ->
                Text(
                    text = reason.text(),
                    style = Theme.text.bodyS.copy(color = Theme.colors.muted),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("subscription.v2.actionNote"),
                )
            } ?: PlanCopy.timingNote(option, held.renewsAt, localeTag)?.let { note ->
                Text(
                    text = note.text(),
                    style = Theme.text.bodyS.copy(color = Theme.colors.muted),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.testTag("subscription.v2.actionNote"),
                )
            }
        }
        // The restore callback is passed only when purchases are possible and is null otherwise.
        SubscriptionLegalNotice(
            onRestore = actions.onRestore.takeIf { environment.canPurchase },
            restoreEnabled = !locked,
            note = environment.autoRenewNote,
        )
    }
}
