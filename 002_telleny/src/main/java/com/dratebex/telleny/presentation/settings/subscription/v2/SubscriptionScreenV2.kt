/*
 * Shows the subscription page in two ways: as a standalone screen inside the settings scaffold, or
 * as bare wide-layout content for a two-pane host. Both go through one private host. The host
 * collects the view model's state, refreshes once on entry and wires the store link opener. It
 * then passes the state and a set of view-model-backed actions to SubscriptionPageV2.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_title
import com.dratebex.telleny.presentation.settings.components.SettingsScreenScaffold
import com.dratebex.telleny.presentation.settings.subscription.OpenPlansRequest
import com.dratebex.telleny.presentation.settings.subscription.StoreLinkOpener
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

internal val Hairline = 0.5.dp

internal val SelectedStroke = 1.5.dp

@Composable
fun SubscriptionScreenV2(
    onBack: () -> Unit,
    viewModel: SubscriptionViewModel = koinViewModel(),
) {
    SettingsScreenScaffold(
        title = stringResource(Res.string.settings_subscription_title),
        onBack = onBack,
    ) {
        // The standalone screen always uses the narrow layout, because the scaffold already
        // supplies the title and back navigation.
        SubscriptionHostV2(viewModel, wide = false)
    }
}

/** Content for the two-pane host: the subscription page in wide layout, without the screen scaffold. */
@Composable
fun SubscriptionWideContentV2(
    viewModel: SubscriptionViewModel = koinViewModel(),
) = SubscriptionHostV2(viewModel, wide = true)

@Composable
private fun SubscriptionHostV2(viewModel: SubscriptionViewModel, wide: Boolean) {
    // The state is collected with lifecycle awareness, so updates stop while the lifecycle is
    // below started and resume afterwards.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The Unit key makes this refresh run once each time the host enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.refresh() }
    StoreLinkOpener(viewModel)

    val actions =
        remember(viewModel) {
            // Keyed on the view model, so the same actions object survives recompositions and is
            // rebuilt only if a different view model is passed in.
            PlanActions(
                onBuy = { plan, period -> viewModel.purchase(plan, period) },
                onManage = viewModel::manageSubscription,
                onRestore = viewModel::restorePurchases,
                onRefresh = viewModel::refresh,
            )
        }

    // A pending request to open the plan chooser is consumed once and remembered for this composition.
    val openPlans = remember { if (OpenPlansRequest.consume()) PlanChooserRequest() else null }

    SubscriptionPageV2(
        state = state,
        wide = wide,
        actions = actions,
        initialRequest = openPlans,
    )
}
