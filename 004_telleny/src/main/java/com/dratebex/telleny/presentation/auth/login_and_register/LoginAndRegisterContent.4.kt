/*
 * Renders one tab of the sign-in/sign-up mode switch: `active` picks the target colour, weight and
 * bar opacity, both animations run for 220 ms, and `enabled` only gates clicks, so a disabled tab
 * still shows its state.
 */
package com.dratebex.telleny.presentation.auth.login_and_register

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

// A tab whose label colour and underline bar animate between
// active and inactive states.
@Composable
internal fun AuthModeTab(
    label: String,
    active: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val labelColor by animateColorAsState(
        targetValue = if (active) Theme.colors.offBlack else Theme.colors.muted,
        animationSpec = tween(220),
        label = "auth-tab-color",
    )
    // The bar fades to alpha 0 rather than leaving the layout, so tab height stays the same and
    // nothing jumps when the active tab changes.
    val barAlpha by animateFloatAsState(
        targetValue = if (active) 1f else 0f,
        animationSpec = tween(220),
        label = "auth-tab-bar",
    )

    // The clip comes before `clickable` so the press ripple keeps the rounded corners, and the
    // padding comes after it so the padded area is also tappable.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            color = labelColor,
            style = Theme.typography.titleSmall.copy(
                fontWeight = if (active) FontWeight.SemiBold else FontWeight.Medium,
                fontFamily = displayFontFamily(),
                letterSpacing = 0.3.sp,
            ),
        )

        Spacer(Modifier.height(8.dp))

        // The 28 dp bar is centred under the label by the column's horizontal alignment, whatever
        // the label's width.
        Box(
            modifier = Modifier
                .height(1.5.dp)
                .width(28.dp)
                .background(
                    color = Theme.colors.accent.copy(alpha = barAlpha),
                ),
        )
    }
}
