/*
 * Shows a confirmation dialog for a destructive action, with a red-tinted icon, a title, a body
 * line, a filled red confirm control and a plain-text cancel control. Confirming calls onConfirm
 * and then onDismiss, so the caller only has to hide the dialog in onDismiss. Cancelling, pressing
 * back or tapping outside calls only onDismiss. All text takes a theme typography style, swaps in
 * the display font family and applies a theme colour. The wide flag is checked twice, once for the
 * width modifier and once for the dialog properties, so both must change together.
 */
package com.dratebex.telleny.systemdesign.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * Shared destructive-confirmation modal — a rejected-red warning dialog with a
 * title, a body line, and a confirm / cancel pair.
 *
 * The container uses `surfaceElevated`, the icon and confirm button use the
 * `rejected` colour.
 *
 * Variation hooks:
 *  - [wide] — the dialog runs wider (420.dp) and drops the platform default
 *    width; otherwise the default dialog properties apply.
 *  - confirm / cancel labels, the icon, and the title + body copy are
 *    parameters.
 */
@Composable
fun DestructiveConfirmDialog(
    icon: ImageVector,
    title: String,
    body: String,
    confirmLabel: String,
    cancelLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    wide: Boolean = false,
) {
    // The confirm control is a clipped, clickable Box rather than a Material button, so its
    // colour, corner radius and padding come only from the modifiers here. Its click lambda is
    // remembered with both callbacks as keys, so it is rebuilt only when one of them changes.
    // Because onConfirm runs before onDismiss, the caller's action fires before the dialog closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(Theme.colors.rejected)
                    .clickable(onClick = remember(onConfirm, onDismiss) { { onConfirm(); onDismiss() } })
                    .padding(horizontal = 16.dp, vertical = 9.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The label uses the paper colour because it sits on the rejected-red fill. The
                // cancel label instead uses muted text with no fill.
                Text(
                    text = confirmLabel,
                    style = Theme.typography.labelLarge.copy(fontWeight = FontWeight.SemiBold, fontFamily = displayFontFamily()),
                    color = Theme.colors.paper,
                )
            }
        },
        dismissButton = {
            Text(
                text = cancelLabel,
                style = Theme.typography.labelLarge.copy(fontWeight = FontWeight.Medium, fontFamily = displayFontFamily()),
                color = Theme.colors.muted,
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = onDismiss)
                    .padding(horizontal = 14.dp, vertical = 9.dp),
            )
        },
        icon = {
            Icon(icon, contentDescription = null, modifier = Modifier.size(26.dp), tint = Theme.colors.rejected)
        },
        title = {
            Text(
                text = title,
                style = Theme.typography.titleMedium.copy(color = Theme.colors.offBlack, fontWeight = FontWeight.SemiBold, fontFamily = displayFontFamily()),
            )
        },
        text = {
            Text(
                text = body,
                style = Theme.typography.bodyMedium.copy(color = Theme.colors.muted, fontFamily = displayFontFamily()),
            )
        },
        containerColor = Theme.colors.surfaceElevated,
        modifier = if (wide) Modifier.width(420.dp) else Modifier,
        properties = if (wide) {
            // The wide variant sizes itself instead of using the platform default width.
            DialogProperties(
                usePlatformDefaultWidth = false,
            )
        } else {
            // When wide is false, the modifier is plain Modifier with no explicit width, and the
            // default properties keep the platform's standard dialog width.
            DialogProperties()
        },
    )
}
