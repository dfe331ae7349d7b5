/*
 * Renders the free-plan row inside a grouped card: a "your plan" label, the free plan's name, a
 * status area and an optional notice underneath. The status area is driven by the subscription UI
 * state. While the plan card is busy it shows a small spinner. Otherwise it shows a coloured dot
 * and a matching active or inactive caption. Layout sizes all come from the theme spacing scale.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_active_cta
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_status_inactive
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_your_plan
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.presentation.settings.subscription.planIsActive
import com.dratebex.telleny.presentation.settings.subscription.state.SubscriptionUiState
import com.dratebex.telleny.presentation.settings.subscription.subscriptionPlanLabel
import com.dratebex.telleny.presentation.settings.subscription.visibleNotice
import com.dratebex.telleny.systemdesign.component.GroupCard
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.color.TellenyColors
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Only planCardBusy, planIsActive and visibleNotice are read from state; the plan name always
 * comes from the FREE key, so this row names the free plan whatever else the state holds.
 */
@Composable
private fun FreePlanLine(
    state: SubscriptionUiState,
    colors: TellenyColors,
) {
    GroupCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Theme.spacing.base,
                    vertical = Theme.spacing.md,
                ),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.settings_subscription_your_plan),
                    style = Theme.text.monoLabel.copy(color = colors.accentDark),
                )
                Spacer(Modifier.width(Theme.spacing.md))
                // The weight of 1f lets the name take all leftover row width, which pushes the
                // spinner or status to the row's trailing edge.
                Text(
                    text = subscriptionPlanLabel(SubscriptionPlanKey.FREE),
                    modifier = Modifier.weight(1f),
                    style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
                    color = colors.offBlack,
                )
                // Spinner while the plan card is busy; status dot and label otherwise.
                if (state.planCardBusy) {
                    // The stroke is one third of xs on an md-sized spinner, and while it shows no
                    // active or inactive status is drawn at all.
                    CircularProgressIndicator(
                        modifier = Modifier.size(Theme.spacing.md),
                        strokeWidth = Theme.spacing.xs / 3,
                        color = colors.dim,
                    )
                } else {
                    // Reading the flag once keeps dot colour, caption text and caption colour in
                    // step: true gives the approved colour with the active string, false gives dim
                    // with the inactive string.
                    val active = state.planIsActive
                    Box(
                        Modifier
                            .size(Theme.spacing.sm)
                            .clip(CircleShape)
                            .background(if (active) colors.approved else colors.dim),
                    )
                    // The gap between dot and caption is one and a half times xs.
                    Spacer(Modifier.width(Theme.spacing.xs + Theme.spacing.xs / 2))
                    Text(
                        stringResource(
                            if (active)
                                Res.string.settings_subscription_active_cta
                            else Res.string.settings_subscription_status_inactive,
                        ),
                        style = Theme.text.bodyS.copy(color = if (active) colors.approved else colors.dim),
                    )
                }
            }
            // Holding the notice in a local lets the null check smart-cast it; when it is null no
            // Text is added, so the Column's xs spacing adds no empty gap below the row.
            val noticeText = state.visibleNotice
            if (noticeText != null) {
                Text(
                    text = noticeText,
                    style = Theme.text.bodyS.copy(color = colors.dim),
                )
            }
        }
    }
}
