/*
 * Renders a compact chat-header control that shows a run duration and a memory-usage ring gauge,
 * either of which may be absent. Tapping it sets a remembered open flag that expands a dropdown
 * showing the same values in larger form, and dismissing the menu clears the flag. The percent is
 * put into one localized help string in two places, the merged accessibility description and the
 * dropdown text, so both use the same wording.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_help
import com.dratebex.telleny.clientchat.generated.resources.chat_memory_gauge_label
import com.dratebex.telleny.systemdesign.component.DropdownMenu
import com.dratebex.telleny.systemdesign.component.EditorialRingGauge
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Memory gauge button of the chat header: a clickable circular gauge with an
// optional run-duration label and a dropdown with details.
@Composable
internal fun MemoryButton(
    percent: Int?,
    runDurationText: String?,
    reduceMotion: Boolean,
) {
    // Kept across recompositions but reset when the button leaves the composition; only the click
    // handler and the dismiss callback change it.
    var open by remember { mutableStateOf(false) }
    val help = stringResource(Res.string.chat_memory_gauge_help)
    val label = stringResource(Res.string.chat_memory_gauge_label)

    Box {
        Row(
            Modifier
                .clip(CircleShape)
                .clickable(role = Role.Button) { open = true }
                .semantics(mergeDescendants = true) {
                    // The description reads the duration first, then the filled-in help text. For
                    // example, a duration of "3m 10s" and a percent of 42 give "3m 10s " followed
                    // by the help string with 42 in place of %d. With both values null the
                    // description is empty.
                    contentDescription = buildString {
                        if (runDurationText != null) append(runDurationText)
                        if (percent != null) {
                            // Adds the separator only when a duration was already appended, so a
                            // description with only a percent has no leading space.
                            if (isNotEmpty()) append(' ')
                            // String.replace substitutes every %d in the help string, not just the
                            // first.
                            append(help.replace("%d", percent.toString()))
                        }
                    }
                }
                .padding(horizontal = 9.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (runDurationText != null) {
                Text(
                    runDurationText,
                    maxLines = 1,
                    style = Theme.text.monoStamp.copy(color = Theme.colors.muted),
                )
                // The gap appears only when both the duration and the gauge are shown.
                if (percent != null) Spacer(Modifier.width(6.dp))
            }
            if (percent != null) {
                // With its own label turned off, the gauge shows no number; the percent reaches
                // users only through the description and the dropdown.
                EditorialRingGauge(
                    value = percent,
                    showPercentLabel = false,
                    reduceMotion = reduceMotion,
                )
            }
        }

        DropdownMenu(
            expanded = open,
            onDismissRequest = { open = false },
            shape = RoundedCornerShape(18.dp),
            containerColor = Theme.colors.cream,
            border = BorderStroke(1.dp, Theme.colors.border),
        ) {
            // Capping the width at 320dp makes a long help text wrap instead of widening the menu.
            Column(
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each dropdown section appears only when its value is non-null, matching what the
                // row shows.
                if (runDurationText != null) {
                    Text(label, style = Theme.text.monoStamp.copy(color = Theme.colors.muted))
                    Text(runDurationText, style = Theme.text.h3)
                }
                if (percent != null) {
                    Text(help.replace("%d", percent.toString()), style = Theme.text.monoStamp.copy(color = Theme.colors.ink))
                }
            }
        }
    }
}
