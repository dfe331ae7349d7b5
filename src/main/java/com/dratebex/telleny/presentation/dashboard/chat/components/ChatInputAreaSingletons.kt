/*
 * Provides shared content lambdas for the chat input area: the plus glyph, a status row shown
 * while attachments are being compacted, and a wrapper around SttSetupFirstRunTooltip. The two
 * lambdas with an AnimatedVisibilityScope receiver have the shape AnimatedVisibility expects for
 * its content, so a caller can hand them in directly; the receiver is not otherwise used. Being
 * top-level values, each is one instance reused on every recomposition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compacting_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compacting_label
import com.dratebex.telleny.systemdesign.component.CircularProgressIndicator
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Same 22dp size and offBlack tint as the header sidebar icon; with no content description, the
 * button around it must provide the label.
 */
internal val plusIcon: @Composable () -> Unit = {
    Icon(
        imageVector = ChromeIcons.plus,
        contentDescription = null,
        modifier = Modifier.size(22.dp),
        tint = Theme.colors.offBlack,
    )
}

/**
 * Modifier order matters: the first padding is an outer 4dp margin outside the card, clip shapes
 * the background so its corners round at 10dp, the border is drawn with the same shape, and the
 * last padding insets the content. Net inset from the row edge to the spinner is 4 + 12 = 16dp
 * horizontally and 4 + 9 = 13dp vertically.
 */
internal val compactingRow: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Theme.colors.surfaceElevated.copy(alpha = 0.92f))
            .border(0.5.dp, Theme.colors.border.copy(alpha = 0.7f), RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Held at a fixed 16dp so it does not grow with the text column; its track uses the border
        // colour at 0.45 alpha behind the accent stroke.
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = Theme.colors.accent,
            strokeWidth = 2.dp,
            trackColor = Theme.colors.border.copy(alpha = 0.45f),
        )
        // weight(1f) gives the text column whatever width is left after the 16dp spinner and the
        // 10dp gap, so long strings are cut with an ellipsis instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Label and description each stay on one line, 1dp apart; the label is SemiBold in the
            // display font, the description muted in the body font.
            Text(
                text = stringResource(Res.string.chat_attachment_compacting_label),
                style = Theme.typography.labelMedium.copy(
                    color = Theme.colors.offBlack,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = displayFontFamily(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = stringResource(Res.string.chat_attachment_compacting_description),
                style = Theme.typography.labelSmall.copy(
                    color = Theme.colors.muted,
                    fontFamily = bodyFontFamily(),
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Adapts SttSetupFirstRunTooltip, which takes no receiver, to the AnimatedVisibilityScope receiver
 * shape; the scope is ignored.
 */
internal val sttSetupTooltip: @Composable AnimatedVisibilityScope.() -> Unit = {
    SttSetupFirstRunTooltip()
}
