/*
 * Draws a bottom sheet of reasoning-effort choices for one chat model, titled with the model's
 * label. It makes one clickable row per effort and marks the row whose option equals
 * selectedEffort. It holds no selection state of its own: a tap only calls onSelectEffort, so the
 * indicator moves only when the caller passes the new effort back in. Tapping a row never calls
 * onDismiss; the sheet closes only through the dismiss callback handed to EditorialBottomSheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.displayFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

@Suppress("LargeClass", "MagicNumber", "TooManyFunctions")
// Bottom sheet listing every reasoning effort, with a check mark on the selected one.
@Composable
private fun ChatModelEffortSheet(
    model: ChatModelOption,
    selectedEffort: ChatReasoningEffortOption,
    onSelectEffort: (ChatReasoningEffortOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // The dismiss callback is passed straight through, and the sheet's title comes from the model,
    // not from the selected effort.
    // Every ChatModelOption needs its label here, as in the composer's model chip.
    val modelLabel = when (model) {
        ChatModelOption.FLASH -> stringResource(Res.string.chat_attachment_model_flash)
    }
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        header = { EditorialSheetHeader(title = modelLabel, onClose = onDismiss) },
    ) {
        val colors = Theme.colors
        val accent = colors.accent
        // The entries list is remembered without keys, so it is built once per composition; the
        // rows follow the enum's declaration order.
        val efforts = remember { ChatReasoningEffortOption.entries }
        efforts.forEachIndexed { index, option ->
            if (index > 0) {
                HorizontalDivider(color = colors.border.copy(alpha = 0.5f))
            }
            // labelResources yields a pair, destructured here into the title resource and the
            // description resource.
            val (labelRes, descriptionRes) = option.labelResources()
            // Plain equality against an enum entry marks exactly one row as selected.
            val selected = selectedEffort == option
            // clickable comes before the vertical padding, so the padding is part of the tap
            // target and the whole full-width row reacts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelectEffort(option) }
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This leading badge shows the same sparkle icon for every option; only the text
                // and the trailing indicator show the selection.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(colors.accent.copy(alpha = 0.08f))
                        .border(0.5.dp, colors.accent.copy(alpha = 0.2f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(ChromeIcons.Sparkle, null, Modifier.size(16.dp), accent)
                }
                // A weight of 1 lets the text column fill the space left over, which pins the
                // indicator to the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // The selected label is darker and semibold, while the others stay muted at
                    // medium weight.
                    Text(
                        text = stringResource(labelRes),
                        color = if (selected) colors.offBlack else colors.muted,
                        style = Theme.typography.bodyMedium.copy(
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            fontFamily = displayFontFamily(),
                        ),
                    )
                    // The description stays dim whether or not the row is selected.
                    Text(
                        text = stringResource(descriptionRes),
                        color = colors.dim,
                        style = Theme.typography.bodySmall.copy(
                            fontSize = 12.sp,
                            fontFamily = bodyFontFamily(),
                        ),
                    )
                }
                // Radio-style indicator: filled accent circle when selected, outlined otherwise.
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .border(
                            if (selected) 0.dp else 1.dp,
                            if (selected) accent else colors.border,
                            CircleShape,
                        )
                        .background(if (selected) accent else Color.Transparent),
                    contentAlignment = Alignment.Center,
                ) {
                    if (selected) {
                        // The check is drawn in the paper colour so it contrasts with the accent
                        // fill behind it.
                        Icon(ChromeIcons.Check, null, Modifier.size(12.dp), colors.paper)
                    }
                }
            }
        }
    }
}
