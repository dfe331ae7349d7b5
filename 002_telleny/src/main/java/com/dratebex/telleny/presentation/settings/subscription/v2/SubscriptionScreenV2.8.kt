/*
 * Renders one billing-period option of the subscription plan picker as a radio-style row, and
 * supplies its accessibility semantics. A single modifier chain handles styling, selection
 * semantics and clicks. Inside, an indicator circle sits on the left, the period name and optional
 * value in the middle, and either a price or an unavailability reason on the right. PlanCopy
 * supplies the text, and priceOrPeriods supplies the price, both from the same choice and option.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme

// Selectable billing-period row: radio indicator, period name and value, then the price or the reason it is unavailable.
@Composable
internal fun PeriodOptionRow(
    choice: PlanChoice,
    option: PeriodChoice,
    selected: Boolean,
    enabled: Boolean,
    environment: PlanEnvironment,
    onClick: () -> Unit,
) {
    val colors = Theme.colors
    val shape = RoundedCornerShape(Theme.shapes.lg)
    // Clip comes before background and clickable, so the fill and the press indication stay inside
    // the rounded shape. Padding is applied last, so the border and click area cover the whole row
    // while only the content is inset. A selected row switches to the accent tint, the accent
    // border and the thicker SelectedStroke.
    val rowMod = Modifier
        .fillMaxWidth()
        .testTag(SubscriptionV2Tags.periodOption(option.period))
        .clip(shape)
        .background(if (selected) colors.accentTint else colors.paper, shape)
        .border(if (selected) SelectedStroke else Hairline, if (selected) colors.accent else colors.border, shape)
        .then(
            Modifier.semantics { periodOptionRowSemantics(selected = selected) }
                .clickable(enabled = enabled, role = Role.RadioButton, onClick = onClick),
        )
        .padding(horizontal = Theme.spacing.md, vertical = Theme.spacing.sm + Theme.spacing.xs / 2)
    Row(
        rowMod,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(Theme.spacing.base)
                .then(
                    if (selected) {
                        // The selected ring is one and a quarter times xs thick, in accent. The
                        // unselected ring uses the thinner SelectedStroke in the dim colour.
                        Modifier.border(Theme.spacing.xs + Theme.spacing.xs / 4, colors.accent, CircleShape)
                    } else {
                        Modifier.border(SelectedStroke, colors.dim, CircleShape)
                    },
                ),
        )
        Spacer(Modifier.width(Theme.spacing.md))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Theme.spacing.xs / 2),
        ) {
            Text(
                text = PlanCopy.periodName(option.period).text(),
                color = colors.offBlack,
                style = Theme.text.bodyM.copy(fontWeight = FontWeight.SemiBold),
            )
            // When periodValue returns null, the column shows only the period name.
            PlanCopy.periodValue(choice, option)?.let { value ->
                Text(
                    text = value.text(),
                    modifier = Modifier.testTag(SubscriptionV2Tags.periodValue(option.period)),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                )
            }
        }
        Spacer(Modifier.width(Theme.spacing.sm))
        // An empty string, not null, means there is no price to show. In that case the right side
        // falls back to the unavailability reason.
        val price = priceOrPeriods(choice = choice, option = option, environment = environment)
        if (price.isNotEmpty()) {
            // The price never wraps. The middle column's weight gives up width so the price fits
            // on one line.
            Text(
                price,
                style = Theme.text.monoLabel.copy(color = colors.offBlack),
                softWrap = false,
                maxLines = 1,
            )
        } else {
            // If PlanCopy has no reason either, the right side stays blank.
            PlanCopy.unavailableReason(option)?.let { reason ->
                Text(
                    text = reason.text(),
                    modifier = Modifier.weight(1f, fill = false),
                    style = Theme.text.bodyS.copy(color = colors.muted),
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Gives screen readers the radio-button role and a spoken state that follows the selected flag.
 */
private fun SemanticsPropertyReceiver.periodOptionRowSemantics(selected: Boolean) {
    role = Role.RadioButton
    stateDescription = if (selected) "Selected" else "Not selected"
}
