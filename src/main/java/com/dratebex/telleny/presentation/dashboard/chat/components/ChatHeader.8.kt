/*
 * Builds pieces of the chat header's menus. A private composable draws one mode entry in a
 * dropdown: the label stacked above the description, then a fixed-width check slot and the mode
 * icon, with enabled and click passed straight to the material item. A semantics extension sets an
 * accessibility description from a memory percentage, falling back to a run-duration text. The two
 * share no state.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * One entry of the mode menu: a check mark when [selected], followed by the mode's [icon].
 */
@Composable
private fun ModeMenuItem(
    label: String,
    description: String,
    icon: ImageVector,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    DropdownMenuItem(
        text = {
            Column {
                // Label and description sit in a Column, so the description always renders on its
                // own line beneath the label.
                Text(label)
                Text(description)
            }
        },
        onClick = onClick,
        enabled = enabled,
        leadingIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Leading check mark (width-reserved on every row so the icons below
                // don't jump horizontally when selection toggles).
                Box(Modifier.size(18.dp)) {
                    if (selected) {
                        Icon(
                            ChromeIcons.Check,
                            null, // decorative, the item text carries the label
                            Modifier.size(18.dp),
                            Theme.colors.offBlack,
                        )
                    }
                }
                // The leading area is a constant 50dp (18 + 10 + 22), so every row's text starts
                // at the same x whether or not it is selected.
                Spacer(Modifier.width(10.dp))
                Icon(
                    icon,
                    null, // decorative, the item text carries the meaning
                    Modifier.size(22.dp),
                    Theme.colors.offBlack,
                )
            }
        },
    )
}

// Content description of the memory button: the percentage when known, else the run duration.
private fun SemanticsPropertyReceiver.memoryButtonLambda3(
    percent: Int?,
    runDurationText: String?,
    help: String
) {
    // Percent takes priority: with percent 42 and help "Memory" the result is "Memory 42%", even
    // when runDurationText is also non-null.
    contentDescription = when {
        percent != null -> "$help ${percent}%"
        // Reached only when percent is null, so the duration text is used exactly as given,
        // without the help prefix.
        runDurationText != null -> runDurationText
        else -> ""
    }
}
