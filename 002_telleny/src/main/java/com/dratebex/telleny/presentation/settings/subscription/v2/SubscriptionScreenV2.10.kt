/*
 * Two private composables for the subscription settings page: one stacks the tier list above the
 * footer in a column, and the other draws a muted open-external icon for use inside a row.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.telleny.contracts.subscription.SubscriptionBillingPeriod
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

// The loaded page body: the tier list followed by the footer.
@Composable
private fun subscriptionPageColumn(
    state: SubscriptionUiState,
    choices: List<PlanChoice>,
    preferred: SubscriptionBillingPeriod,
    environment: PlanEnvironment,
    onOpen: (PlanChooserRequest) -> Unit,
    actions: PlanActions,
) {
    // spacedBy puts base spacing only between the tier list and the footer, not around them.
    Column(verticalArrangement = Arrangement.spacedBy(Theme.spacing.base)) {
        // Only the tier list receives the plan choices, preferred period and open callback; the
        // footer gets actions instead.
        TierList(state, choices, preferred, environment, onOpen)
        PageFooter(state, environment, actions)
    }
}

// Trailing "open external" icon of the held-plan card's manage row.
@Composable
private fun RowScope.HeldPlanCardIcon(
    colors: TellenyColors,
) {
    // The icon takes its size from the lg spacing token and passes no content description.
    Icon(ChromeIcons.openExternal, null, Modifier.size(Theme.spacing.lg), colors.muted)
}
