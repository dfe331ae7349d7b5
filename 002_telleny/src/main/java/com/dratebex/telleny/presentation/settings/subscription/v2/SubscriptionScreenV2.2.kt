/*
 * Renders the subscription page in a wide sectioned layout or a narrow stacked layout, driven by
 * one SubscriptionUiState. The plan catalog, the held plan and the preferred period are derived
 * once per composition and passed to the held card, tier list and footer. Those children open the
 * plan chooser only through the shared open callback, which stores a request. The chooser is drawn
 * after the page whenever a request is set, and closing it clears that request.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_subscription_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_caption_subscription_upgrade
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_subscription_section_plan
import com.dratebex.telleny.clientsettings.generated.resources.settings_wide_subscription_section_upgrade
import com.dratebex.telleny.presentation.settings.components.SettingsSectionHeader
import com.dratebex.telleny.presentation.settings.components.SettingsWideSection
import com.dratebex.telleny.presentation.settings.components.SettingsWideSectionDivider
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * The wide flag only picks between the two layouts. The chooser overlay, the page test tag and the
 * derived data are the same in both.
 */
@Composable
fun SubscriptionPageV2(
    state: SubscriptionUiState,
    wide: Boolean,
    actions: PlanActions,
    environment: PlanEnvironment = PlanEnvironment(),
    initialRequest: PlanChooserRequest? = null,
) {
    // The open chooser request, null while the page is at rest. Seeded from
    // initialRequest so an entry route can open the chooser directly.
    val requestState = remember { mutableStateOf(initialRequest) }

    // Computed before the branch so wide and narrow share one catalog build.
    val choices = SubscriptionPlanChoices.build(state, environment.deviceStore)

    // Both layouts pass held to HeldPlanCard, and the narrow layout also reads its planKey for the
    // upgrade header.
    val held = SubscriptionPlanChoices.held(state, environment.deviceStore)
    // Passed to TierList as the preferred billing period. It depends only on state, not on the
    // device store.
    val preferred = SubscriptionPlanChoices.defaultPeriod(state)
    // Remembered without keys, so children receive the same lambda on every recomposition. It
    // writes into the remembered requestState, and that write is what makes the chooser appear.
    val open: (PlanChooserRequest) -> Unit = remember { { requestState.value = it } }

    // Wide spacing is xl with titled, captioned sections and a divider. Narrow spacing is lg, ends
    // with a trailing spacer, and shows a header built from the held plan.
    if (wide) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("subscription.v2.page"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xl),
        ) {
            SettingsWideSection(
                title = stringResource(Res.string.settings_wide_subscription_section_plan),
                caption = stringResource(Res.string.settings_wide_caption_subscription_plan),
            ) {
                HeldPlanCard(held, environment, state, open, actions.onManage)
            }
            SettingsWideSectionDivider()
            SettingsWideSection(
                title = stringResource(Res.string.settings_wide_subscription_section_upgrade),
                caption = stringResource(Res.string.settings_wide_caption_subscription_upgrade),
            ) {
                TierList(state, choices, preferred, environment, open)
                PageFooter(state, environment, actions)
            }
        }
    } else {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("subscription.v2.page"),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.lg),
        ) {
            HeldPlanCard(held, environment, state, open, actions.onManage)

            Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm)) {
                // The header text comes from the held plan's key, so it changes when the held plan
                // changes.
                SettingsSectionHeader(upgradePrompt(held.planKey))
                TierList(state, choices, preferred, environment, open)
            }
            PageFooter(state, environment, actions)

            Spacer(Modifier.height(Theme.spacing.lg))
        }
    }

    // Sits outside the layout branch, so the chooser is shown in either layout. A new open call
    // replaces the current request, and onClose resets it to null, which removes the chooser.
    requestState.value?.let { request ->
        PlanChooserV2(
            state = state,
            request = request,
            environment = environment,
            actions = actions,
            onDismiss = { requestState.value = null },
        )
    }
}
