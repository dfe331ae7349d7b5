/*
 * Two bottom sheets for the touch chat tab, both built on EditorialBottomSheet. They share private
 * title, divider and row helpers, so both sheets keep the same insets, the same 64dp minimum row
 * height and the same text styles. The model sheet draws selectable rows whose indicator reflects
 * the option the caller passes in. The more sheet draws action rows, the last one destructive.
 * Neither sheet holds any state of its own: the caller owns the selection and visibility, every
 * tap comes back only through the passed callbacks, and onDismiss asks the caller to hide the
 * sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat.components.touch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_chat_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_clean_chat_label
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_chat_description
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_compact_chat_label
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash_description
import com.dratebex.telleny.clientchat.generated.resources.chat_touch_model_sheet_title
import com.dratebex.telleny.clientchat.generated.resources.chat_touch_more_sheet_title
import com.dratebex.telleny.clientchat.generated.resources.chat_touch_more_voice_model_description
import com.dratebex.telleny.clientchat.generated.resources.chat_touch_more_voice_model_label
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Minimum height shared by selectable and action rows, so a row with one short line still keeps
 * the same tap target as its neighbours; longer text can grow a row past it.
 */
private val SheetRowMinHeight = 64.dp

/**
 * Model picker sheet for the touch chat tab. Picking a model selects it and
 * closes the sheet.
 */
@Composable
fun ChatTouchModelSheet(
    selectedModel: ChatModelOption,
    onSelectModel: (ChatModelOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss is passed straight through, so a dismissal by the sheet itself and one after a row
    // tap reach the caller through the same callback.
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        header = { SheetTitle(stringResource(Res.string.chat_touch_model_sheet_title)) },
    ) {
        // This is the only option listed, and it shows as selected only when selectedModel equals
        // FLASH; any other value leaves its empty ring. The selection is reported before
        // onDismiss, so the caller has the new model before it is asked to close the sheet.
        SheetSelectableRow(
            label = stringResource(Res.string.chat_attachment_model_flash),
            description = stringResource(Res.string.chat_attachment_model_flash_description),
            selected = selectedModel == ChatModelOption.FLASH,
            onClick = { onSelectModel(ChatModelOption.FLASH); onDismiss() },
        )
    }
}

/**
 * The "More" (⋯) action sheet for the touch chat tab: STT model, Compact and
 * Clean in one place. Each action closes the sheet before running.
 */
@Composable
fun ChatTouchMoreSheet(
    onCompactMemory: () -> Unit,
    onClearMemory: () -> Unit,
    onOpenSttModelPicker: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Every row below calls onDismiss before its action, the reverse of the model sheet. The sheet
    // is asked to close before the STT picker opens or the chat is compacted or cleared.
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        header = { SheetTitle(stringResource(Res.string.chat_touch_more_sheet_title)) },
    ) {
        SheetActionRow(
            icon = ChromeIcons.waveform,
            label = stringResource(Res.string.chat_touch_more_voice_model_label),
            description = stringResource(Res.string.chat_touch_more_voice_model_description),
            onClick = { onDismiss(); onOpenSttModelPicker() },
        )
        // Dividers sit only between rows, never above the first row or below the last.
        SheetDivider()
        SheetActionRow(
            icon = ChromeIcons.compress,
            label = stringResource(Res.string.chat_attachment_compact_chat_label),
            description = stringResource(Res.string.chat_attachment_compact_chat_description),
            onClick = { onDismiss(); onCompactMemory() },
        )
        SheetDivider()
        // destructive switches the icon, its tile and the label to the rejected colour, while the
        // description keeps the muted colour.
        SheetActionRow(
            icon = ChromeIcons.trash,
            label = stringResource(Res.string.chat_attachment_clean_chat_label),
            description = stringResource(Res.string.chat_attachment_clean_chat_description),
            onClick = { onDismiss(); onClearMemory() },
            destructive = true,
        )
    }
}

/** Semi-bold display heading sitting atop a sheet's contents. */
@Composable
internal fun SheetTitle(text: String) {
    // The horizontal lg padding lines the title up with the row content, which uses the same
    // inset.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.sm),
        color = Theme.colors.offBlack,
        style = Theme.text.displayS.copy(fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun SheetDivider() {
    // Modifier order matters here: padding comes before height and background, so the 1dp line is
    // drawn only inside the lg inset. It matches the row content edges rather than spanning the
    // whole sheet.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = Theme.spacing.lg).height(1.dp).background(Theme.colors.borderSoft))
}

/**
 * A selectable row — label, a small description, and a trailing circular
 * select indicator (filled + check when [selected]).
 */
@Composable
private fun SheetSelectableRow(
    label: String,
    description: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row reacts to taps, padding included. heightIn
    // keeps the row at least 64dp tall even with a single line of text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = SheetRowMinHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.md),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the trailing indicator leaves, which
        // pushes the 26dp circle to the end edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = Theme.colors.offBlack,
                style = Theme.text.bodyL.copy(fontWeight = FontWeight.Medium),
            )
            Text(
                text = description,
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
            )
        }
        // Both branches draw a 26dp circle, so the row does not shift when the selection changes.
        // The selected branch is a filled accent circle with a paper check, and the other is an
        // outlined ring.
        if (selected) {
            Box(
                modifier = Modifier.size(26.dp).clip(CircleShape).background(Theme.colors.accent),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so the check adds no text for accessibility services
                // and the selected state is shown only visually.
                Icon(
                    imageVector = ChromeIcons.check,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = Theme.colors.paper,
                )
            }
        } else {
            // border also gets CircleShape, so the outline follows the clipped circle rather than
            // the square bounds.
            Box(modifier = Modifier.size(26.dp).clip(CircleShape).border(1.dp, Theme.colors.border, CircleShape))
        }
    }
}

@Composable
private fun SheetActionRow(
    icon: ImageVector,
    label: String,
    description: String,
    onClick: () -> Unit,
    destructive: Boolean = false,
) {
    // ink colours only the label; the icon tint and the tile background repeat the same
    // destructive check below.
    val ink = if (destructive) Theme.colors.rejected else Theme.colors.offBlack
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = SheetRowMinHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = Theme.spacing.lg, vertical = Theme.spacing.md),
        horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 34dp rounded tile behind the icon, filled with the icon's own colour at 8 percent
        // alpha. A destructive row gets a faint rejected tint and any other row a faint accent
        // tint.
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(Theme.shapes.md))
                .background(
                    if (destructive) Theme.colors.rejected.copy(alpha = 0.08f)
                    else Theme.colors.accent.copy(alpha = 0.08f)
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = if (destructive) Theme.colors.rejected else Theme.colors.accent,
            )
        }
        // Label + muted description.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                color = ink,
                style = Theme.text.bodyL.copy(fontWeight = FontWeight.Medium),
            )
            Text(
                text = description,
                color = Theme.colors.muted,
                style = Theme.text.bodyS,
            )
        }
        // The Spacer has zero size, but Arrangement.spacedBy still places an md gap before it. The
        // text column therefore ends md plus lg from the end edge, much as the selectable row's
        // text stops short of its indicator.
        Spacer(modifier = Modifier.size(0.dp))
    }
}
