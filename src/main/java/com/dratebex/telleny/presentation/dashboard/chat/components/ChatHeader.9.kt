/*
 * Draws the memory indicator for the chat header: a small circular icon given to ChatMenu as its
 * trailing content, plus a panel passed as dropdownContent. The nullable percent decides
 * everything else. When it is present, the accent is green and the panel shows the number and its
 * help text. When it is null, the accent is orange and the panel shows only the run duration, if
 * there is one. reduceMotion turns the color change into an instant snap, and all other styling is
 * read from Theme during composition.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Memory
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.typography.bodyFontFamily
import com.dratebex.telleny.systemdesign.foundation.typography.monoFontFamily
import com.dratebex.telleny.systemdesign.theme.Theme

/**
 * A null percent means no reading is available yet. Label, help text and accent color all come
 * from that same null check, so they always agree.
 */
@Composable
private fun MemoryButton(
    percent: Int?,
    runDurationText: String?,
    reduceMotion: Boolean,
) {
    val colors = Theme.colors

    // Only the target color changes between the two states. With reduceMotion, snap jumps straight
    // to it; otherwise the change eases over 240 ms. The label string names the animation for
    // Compose tooling.
    val accentColor by animateColorAsState(
        targetValue = if (percent != null) colors.green else colors.orange,
        animationSpec = if (reduceMotion) {
            snap()
        } else {
            tween(durationMillis = 240, easing = FastOutSlowInEasing)
        },
        label = "memoryAccent",
    )

    // The border is derived from the animated accent at 38% alpha, so it fades in step with the
    // icon tint.
    val borderColor = accentColor.copy(alpha = 0.38f)

    val label = if (percent != null) {
        MEMORY_FREE_LABEL
    } else {
        STATUS_MEMORY_CHECKING
    }

    val help = if (percent != null) {
        // For example, percent 42 turns every "{percent}" token in MEMORY_HELP_READY into "42".
        MEMORY_HELP_READY.replace("{percent}", percent.toString())
    } else {
        MEMORY_HELP_CHECKING
    }

    ChatMenu(
        modifier = Modifier.testTag("chat_header_memory"),
        dropdownContent = {
            // Free-memory percentage with its help text, then the optional run duration.
            Column(
                modifier = Modifier
                    .widthIn(max = 260.dp)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // With a null percent the panel has no memory rows, so it holds the duration line
                // or nothing.
                if (percent != null) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // Renders, for example, "42%" in the mono family at 22sp. Bottom alignment
                        // lines it up with the smaller label beside it.
                        Text(
                            text = "$percent%",
                            style = TextStyle(
                                fontFamily = monoFontFamily(),
                                fontSize = 22.sp,
                                color = Theme.colors.offBlack,
                            ),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = label,
                            style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                        )
                    }
                    Text(
                        text = help,
                        style = TextStyle(
                            fontFamily = bodyFontFamily(),
                            fontSize = 13.sp,
                            color = Theme.colors.muted,
                        ),
                    )
                }
                // The run duration does not depend on the memory reading and appears in either
                // state.
                if (runDurationText != null) {
                    Text(
                        text = runDurationText,
                        style = Theme.text.monoStamp.copy(color = Theme.colors.dim),
                    )
                }
            }
        },
    ) {
        // Clipping before background keeps the surface fill round inside the 28dp circle. The
        // border uses the same CircleShape.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .background(colors.surface)
                .border(1.dp, borderColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is the label rather than the number, so accessibility services
            // announce the free or checking label.
            Icon(
                imageVector = Icons.Outlined.Memory,
                contentDescription = label,
                tint = accentColor,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}
