/*
 * Builds the parts of a subscription plan chooser: a header, a body slot that fills the column's
 * leftover height, and a scrolling plan list with a scroll hint. One lazy list state is shared by
 * the list and the hint, so the hint follows the list's scroll position.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.presentation.settings.subscription.PlanListScrollHint
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.EditorialDialogHeader
import com.dratebex.telleny.systemdesign.theme.Theme

@Composable
internal fun PlanChooserV2Box(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    period: MutableState<SubscriptionBillingPeriod?>,
    selectedPlan: MutableState<PlanChoice?>,
    locked: Boolean,
    environment: PlanEnvironment,
) {
    // Remembered so the scroll position survives recomposition. The same instance drives both the
    // list and the hint.
    val list = rememberLazyListState()
    Box(Modifier.fillMaxWidth().testTag("subscription.v2.chooser")) {
        LazyColumn(
            Modifier.fillMaxSize(),
            state = list,
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        ) { planChoiceItems(state, choices, locked, environment, selectedPlan, period) }
        // Drawn after the LazyColumn in the same Box, so it sits on top of the list.
        PlanListScrollHint(list)
    }
}

@Composable
private fun PlanChooserV2Header(
    title: String,
    onDismiss: () -> Unit,
    subtitle: String,
    refresh: @Composable () -> Unit,
) {
    // The refresh content goes in the header's trailing slot.
    EditorialDialogHeader(title, onDismiss, subtitle = subtitle, rightAccessory = refresh)
}

@Composable
private fun ColumnScope.PlanChooserV2Body(list: @Composable () -> Unit) {
    // weight(1f) gives this box the height left over after the column's unweighted children, so
    // the list scrolls inside that space.
    Box(Modifier.fillMaxWidth().weight(1f)) { list() }
}
