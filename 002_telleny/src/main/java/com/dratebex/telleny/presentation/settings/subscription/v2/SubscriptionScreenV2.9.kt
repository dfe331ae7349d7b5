/*
 * Builds pieces of the billing-plan picker: an indent width, a circular radio indicator and the
 * period section label. RadioIndent and PlanRadio both take their sizes from Theme.spacing, so the
 * indent follows the radio's diameter plus a gap.
 */
package com.dratebex.telleny.presentation.settings.subscription.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.dratebex.telleny.clientsettings.generated.resources.Res
import com.dratebex.telleny.clientsettings.generated.resources.settings_subscription_period_label
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/** Indent matching the plan radio: extra-large plus medium spacing. */
internal val RadioIndent: Dp
    /**
     * The getter is composable so it can read Theme.spacing, and the value is recomputed on each
     * access.
     */
    @Composable get() = Theme.spacing.xl + Theme.spacing.md

/** Plan radio: a filled accent circle with a check when selected, otherwise a stroked ring. */
@Composable
internal fun PlanRadio(selected: Boolean, dimmed: Boolean) {
    val colors = Theme.colors
    // The diameter is spacing.xl, the first term of RadioIndent.
    val size = Theme.spacing.xl
    Box(
        modifier = Modifier
            .size(size)
            .then(
                if (selected) {
                    Modifier.background(color = colors.accent, shape = CircleShape)
                } else {
                    // An unselected ring uses colors.border when dimmed and colors.dim otherwise;
                    // the selected disc has no stroke, so dimmed only matters here.
                    Modifier.border(
                        width = SelectedStroke,
                        color = if (dimmed) colors.border else colors.dim,
                        shape = CircleShape,
                    )
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            // The check size is md plus half of xs; with md 12.dp and xs 4.dp it would be 14.dp,
            // centered by the Box.
            Icon(
                imageVector = ChromeIcons.check,
                contentDescription = null,
                modifier = Modifier.size(Theme.spacing.md + Theme.spacing.xs / 2),
                tint = colors.paper,
            )
        }
    }
}

/** Section label of the billing-period picker. */
@Composable
fun periodPickerLabel(): String = stringResource(Res.string.settings_subscription_period_label)
