/*
 * Draws a pill-shaped button in the accent color, with a plus icon and a localized new chat label,
 * and calls the caller's onClick when tapped. The modifier chain sets the height, adds elevation,
 * clips, fills and pads in that order, so the shadow, clip and fill all follow one outline.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.dashboard_sidebar_new_chat
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyPlusIcon
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Any modifier passed in comes ahead of the fixed height and styling, so it wraps them from the
 * outside.
 */
@Composable
internal fun NewChatPill(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the elevation and the clip, and the background is cut by that clip,
    // so the shadow and fill outlines match.
    val shape = RoundedCornerShape(Theme.shapes.pill)
    // Clickable comes before padding, so the whole pill, padding included, takes taps; a null
    // indication draws no ripple, and the remembered interaction source survives recomposition.
    Row(
        modifier = modifier
            .height(48.dp)
            .elevationFloat(shape)
            .clip(shape)
            .background(Theme.colors.accent)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(start = 16.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null description leaves the label to name the button.
        Icon(
            imageVector = tellenyPlusIcon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Theme.colors.paper,
        )
        // Paper on accent matches the icon tint.
        Text(
            text = stringResource(Res.string.dashboard_sidebar_new_chat),
            color = Theme.colors.paper,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = bodyFontFamily(),
                letterSpacing = 0.1.sp,
            ),
        )
    }
}
