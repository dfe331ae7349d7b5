/*
 * Shows a subscription plan chooser: plan choices and the held plan come from
 * SubscriptionPlanChoices, and the user's plan key and billing period live in saveable state. The
 * chosen card and period together decide the option passed to the commit footer. The header's
 * refresh button, the commit footer and the scrolling card list are built once as composable
 * lambdas and placed in one of two containers. Expanded pointer layouts get a focusable popup, and
 * all other layouts get an editorial bottom sheet.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import org.jetbrains.compose.resources.stringResource

import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_choose_plan_title
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_store_only
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_store_refresh_action
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_upgrade_caption
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.core.presentation.currentPaneLayout
import com.dratebex.telleny.localization.LocalAppLocale
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Border width for Tag's outline.
 */

/**
 * Small outlined label in muted mono text. Horizontal padding is one and a half xs steps and
 * vertical padding half a step, so an xs of 4dp would give 6dp by 2dp.
 */
@Composable
internal fun Tag(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.border(Hairline, Theme.colors.border, RoundedCornerShape(Theme.shapes.xs))
            .padding(
                horizontal = Theme.spacing.xs + Theme.spacing.xs / 2,
                vertical = Theme.spacing.xs / 2,
            ),
        style = Theme.text.monoTag.copy(color = Theme.colors.muted),
    )
}

/**
 * Callers supply the UI state, the opening request, the store environment and the callbacks.
 * onDismiss is wired to the popup's dismiss request, the sheet's dismiss request and the header.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanChooserV2(
    state: SubscriptionUiState,
    request: PlanChooserRequest,
    environment: PlanEnvironment,
    actions: PlanActions,
    onDismiss: () -> Unit,
) {
    val choices = SubscriptionPlanChoices.build(state, environment.deviceStore)
    val held = SubscriptionPlanChoices.held(state, environment.deviceStore)
    // Keyed on request, so a new request resets the selection, while configuration changes keep
    // it. A requested plan is used only if some choice has that key, otherwise initialSelection
    // picks one, and the value stays null when that yields nothing.
    var selectedPlan by rememberSaveable(request) {
        mutableStateOf<SubscriptionPlanKey?>(
            request.plan?.takeIf { key -> choices.any { it.planKey == key } }
                ?: SubscriptionPlanChoices.initialSelection(choices, state)?.planKey,
        )
    }
    // Also keyed on request: an explicit requested period wins over the state's default period.
    var period by rememberSaveable(request) {
        mutableStateOf(request.period ?: SubscriptionPlanChoices.defaultPeriod(state))
    }
    // Null when nothing is selected or the saved key no longer matches any choice. A null choice
    // gives a null selectedOption for the commit footer.
    val selectedChoice = choices.firstOrNull { it.planKey == selectedPlan }
    val selectedOption = selectedChoice?.periodFor(period)
    // The system locale stands in while the app follows the system language (no code set).
    val localeTag = LocalAppLocale.current.code ?: Locale.current.toLanguageTag()
    // Plan actions stay disabled while a purchase action is pending or a refill runs.
    val locked = state.purchaseActionsLocked || state.isRefilling
    val title = stringResource(Res.string.settings_subscription_choose_plan_title)
    // The caption depends on whether purchasing is possible in this environment.
    val subtitle = stringResource(
        if (environment.canPurchase) Res.string.settings_subscription_upgrade_caption
        else Res.string.settings_subscription_store_only,
    )
    // Built once and passed to PlanChooserHeader in both layouts. It is disabled under the same
    // lock as the plan actions.
    val refresh = @Composable {
        TextButton(
            onClick = actions.onRefresh,
            enabled = !locked,
            contentPadding = androidx.compose.foundation.layout.PaddingValues(
                horizontal = Theme.spacing.sm, vertical = Theme.spacing.xs,
            ),
        ) {
            Text(
                stringResource(Res.string.settings_subscription_store_refresh_action),
                style = Theme.text.uiControl, color = Theme.colors.primary,
            )
        }
    }
    // The footer gets the option resolved from the current plan and period, so it follows both the
    // card selection and the period switch. The held plan is passed so the footer can compare it
    // with the selection.
    val commit = @Composable {
        PlanChooserFooter(state, selectedOption, held, environment, actions, locked, localeTag)
    }
    // selectableGroup gives the cards group selection semantics. The traversal group with index 1f
    // orders this list among its accessibility siblings, where lower indices are read first and
    // the default is 0.
    val list = @Composable {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).selectableGroup()
                .semantics { isTraversalGroup = true; traversalIndex = 1f },
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) {
            // Exactly one card is marked selected, the one whose key equals selectedPlan. Tapping
            // a card stores its key, which recomputes selectedChoice and the footer's option. The
            // selected card carries the period choice, which only updates local state.
            choices.forEach { choice ->
                PlanChoiceCardV2(
                    choice = choice,
                    period = period,
                    selected = choice.planKey == selectedPlan,
                    enabled = !locked,
                    environment = environment,
                    onSelect = { selectedPlan = choice.planKey },
                    onPeriod = { period = it },
                )
            }
        }
    }
    // Picks the container from the current pane layout.
    if (currentPaneLayout().isExpandedPointer) {
        Popup(
            onDismissRequest = onDismiss,
            properties = PopupProperties(focusable = true),
        ) {
            // The panel is 520 to 720dp wide and at most 720dp tall. Background and border use the
            // same 8dp rounded shape, and the clip keeps scrolled content inside those corners.
            Column(
                modifier = Modifier
                    .widthIn(min = 520.dp, max = 720.dp)
                    .heightIn(max = 720.dp)
                    .background(Theme.colors.surfaceElevated, RoundedCornerShape(8.dp))
                    .border(1.dp, Theme.colors.borderRule, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp)),
            ) {
                PlanChooserHeader(title = title, subtitle = subtitle, onDismiss = onDismiss, refresh = refresh)
                // weight(1f) gives the list only the height left after the header and commit
                // footer. The footer therefore stays in view while the list scrolls inside this
                // box.
                Box(
                    modifier = Modifier.weight(1f)
                        .padding(horizontal = Theme.spacing.xl, vertical = Theme.spacing.lg),
                ) { list() }
                commit()
            }
        }
    } else {
        // In the sheet the header goes in the header slot and the commit lambda in the footer slot.
        // The list again fills the remaining weight.
        EditorialBottomSheet(
            onDismissRequest = onDismiss,
            header = { PlanChooserHeader(title = title, subtitle = subtitle, onDismiss = onDismiss, refresh = refresh) },
            footer = commit,
        ) { Box(Modifier.weight(1f)) { list() } }
    }
}
