/*
 * Renders the chat header's row of up to three circular controls: memory, a starters link and a
 * Story Canvas bubble. Each control is shown or hidden by its own argument, and the function keeps
 * no state of its own. Visibility flags, labels and the active state come in from the caller, and
 * taps go back out only through onOpenStarters and onCanvasOpen.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link
import com.dratebex.telleny.clientchat.generated.resources.chat_starter_help_link_story
import com.dratebex.telleny.clientchat.generated.resources.chat_story_canvas_bubble_a11y
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.foundation.icon.ChromeIcons
import com.dratebex.telleny.systemdesign.theme.Theme

import io.github.darkryh.spotlight.spotlightTarget

import org.jetbrains.compose.resources.stringResource

/**
 * Content of the header's glass pane: the memory, starter-link and story canvas
 * controls laid out in a single row.
 */
@Composable
internal fun BoxScope.chatHeaderGlassPane(
    controlSize: Dp,
    showMemory: Boolean,
    memoryRemainingPercent: Int?,
    runDurationText: String,
    reduceMotion: Boolean,
    onOpenStarters: (() -> Unit)?,
    currentMode: ChatMode,
    showCanvas: Boolean,
    canvasActive: Boolean,
    onCanvasOpen: () -> Unit,
) {
    // The row is 4dp taller than a control, so a centered control keeps 2dp above and below it.
    // For example, a controlSize of 40dp gives a 44dp row.
    Row(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .height(controlSize + 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1. MEMORY — rendered only when `showMemory` is set.
        if (showMemory) {
            // memoryRemainingPercent is passed on as it is, null included, so MemoryButton decides
            // how a missing percentage is shown.
            MemoryButton(
                percent = memoryRemainingPercent,
                runDurationText = runDurationText,
                reduceMotion = reduceMotion,
            )
        }

        // 2. STARTER-LINK — opens the starters panel. Hidden when the screen passes
        //    a null `onOpenStarters`.
        if (onOpenStarters != null) {
            // The when is used as an expression, so it must cover every ChatMode value. Adding a
            // mode stops compilation here until a label string is chosen for it.
            val startersLabel = stringResource(
                when (currentMode) {
                    ChatMode.CHAT -> Res.string.chat_starter_help_link
                    ChatMode.STORY -> Res.string.chat_starter_help_link_story
                },
            )
            // clip comes before clickable, so the press feedback is cut to the circle instead of
            // the square controlSize bounds.
            Box(
                modifier = Modifier
                    .size(controlSize)
                    .clip(CircleShape)
                    .clickable(role = Role.Button, onClick = onOpenStarters)
                    .semantics { contentDescription = startersLabel }
                    .testTag("chat_starter_link"),
                contentAlignment = Alignment.Center,
            ) {
                // The icon's description is null because the Box's semantics already carry
                // startersLabel, so a screen reader speaks the control once.
                Icon(
                    imageVector = ChromeIcons.stack,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Theme.colors.offBlack,
                )
            }
        }

        // 3. CANVAS BUBBLE — the `canvas` glyph opens the Story Canvas and is
        //    tinted with `accentTint` while the canvas is active.
        if (showCanvas) {
            val canvasLabel = stringResource(Res.string.chat_story_canvas_bubble_a11y)
            // When the canvas is inactive this is the empty Modifier, so the then call below adds
            // nothing and the modifier chain keeps the same order either way.
            val canvasFill =
                if (canvasActive) {
                    Modifier.background(Theme.colors.accentTint)
                } else {
                    Modifier
                }
            // The background from canvasFill is applied after clip, so the accent fill is a circle
            // rather than a square.
            Box(
                modifier = Modifier
                    .size(controlSize)
                    // The "open Story Canvas" spotlight hint anchors on the
                    // bubble's bounds.
                    .spotlightTarget("chat.story_canvas.open")
                    .clip(CircleShape)
                    .then(canvasFill)
                    .clickable(role = Role.Button, onClick = onCanvasOpen)
                    // Accessibility name plus the open state.
                    .semantics {
                        contentDescription = canvasLabel
                        // selected follows canvasActive, the same flag that drives the fill, so
                        // the spoken open state always matches what is drawn.
                        selected = canvasActive
                    }
                    .testTag("chat_story_canvas_header_button"),
                contentAlignment = Alignment.Center,
            ) {
                // The glyph's tint stays offBlack in both states; only the background shows that
                // the canvas is active.
                Icon(
                    imageVector = ChromeIcons.canvas,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = Theme.colors.offBlack,
                )
            }
        }
    }
}
