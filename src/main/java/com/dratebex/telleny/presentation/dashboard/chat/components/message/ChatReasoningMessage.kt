/*
 * Renders one reasoning message from the chat timeline in one of two modes, chosen by
 * message.isStreaming. While streaming, it shows a status label and the reasoning body, both drawn
 * with a shimmer brush unless motion is reduced. Once finished, it shows a clickable header with
 * the elapsed thought time, an icon and a rotating chevron, and shows the body only when expanded.
 * The expanded flag is local Compose state keyed by message id and reset whenever the streaming
 * flag flips, so a finished message starts collapsed.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.message

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_reasoning_collapse
import com.dratebex.telleny.clientchat.generated.resources.chat_reasoning_expand
import com.dratebex.telleny.clientchat.generated.resources.chat_reasoning_thinking
import com.dratebex.telleny.clientchat.generated.resources.chat_reasoning_thought
import com.dratebex.telleny.clientchat.generated.resources.chat_reasoning_thought_duration_format
import com.dratebex.telleny.presentation.dashboard.chat.components.formatProcessingDuration
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyDisclosureChevronIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyThoughtIcon
import com.dratebex.telleny.systemdesign.modifier.rememberForegroundTextShimmerBrush
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

/**
 * Renders assistant reasoning as a timeline item: a shimmering "thinking" status while streaming,
 * and a collapsible header with the thought duration once completed.
 */
@Composable
fun ChatReasoningMessage(
    message: MessageUiModel.ReasoningMessage,
    reducedMotion: Boolean,
    modifier: Modifier = Modifier,
) {
    // Non-text content gives null here, so reasoning falls back to an empty string.
    val content = message.content as? ChatMessageContent.Text
    val reasoning = content?.text ?: ""
    // The streaming label wins over any duration; otherwise milliseconds become whole seconds by
    // integer division, so 65_400 ms is formatted as 65 and the remainder is dropped, and a
    // missing duration gives the generic thought label.
    val thoughtDuration = if (message.isStreaming) {
        stringResource(Res.string.chat_reasoning_thinking)
    } else message.thoughtDurationMillis
        ?.let { durationMillis ->
            stringResource(
                Res.string.chat_reasoning_thought_duration_format,
                formatProcessingDuration(durationMillis / 1_000L),
            )
        }
        ?: stringResource(Res.string.chat_reasoning_thought)
    // While streaming, the body counts as present even before any text arrives, so the first
    // tokens show without a toggle; a finished message with blank text has its header click
    // disabled and its chevron hidden.
    val hasReasoning = message.isStreaming || !content?.text.isNullOrBlank()
    // Keying on the id stops another message in the same slot from inheriting this expansion, and
    // starting from isStreaming makes the first frame correct before the effect below runs.
    var expanded by remember(message.id) { mutableStateOf(message.isStreaming) }
    // Runs again only when the streaming flag changes: ending the stream collapses the body and
    // restarting it expands it, overriding any manual toggle.
    LaunchedEffect(message.isStreaming) {
        expanded = message.isStreaming
    }

    // Shimmer only while streaming and when motion is allowed; null means plain muted text.
    val textShimmer = rememberForegroundTextShimmerBrush(message.isStreaming && !reducedMotion)
    // When the brush is set it replaces the solid colour, and the body and the status label share
    // one brush so they animate together.
    val bodyStyle = if (textShimmer == null) {
        Theme.text.bodyS.copy(color = Theme.colors.muted)
    } else {
        Theme.text.bodyS.copy(brush = textShimmer)
    }
    val statusStyle = if (textShimmer == null) {
        Theme.text.monoLabel.copy(color = Theme.colors.muted)
    } else {
        Theme.text.monoLabel.copy(brush = textShimmer)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Theme.spacing.base, vertical = Theme.spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
        horizontalAlignment = Alignment.Start,
    ) {
        // The streaming status has no click handler, so the body cannot be collapsed until
        // streaming ends.
        if (message.isStreaming) {
            Text(
                text = thoughtDuration,
                style = statusStyle,
            )
        } else {
            // Gives accessibility services the available action, reading the collapse string while
            // expanded and the expand string while collapsed.
            val disclosureDescription = stringResource(
                if (expanded) Res.string.chat_reasoning_collapse
                else Res.string.chat_reasoning_expand,
            )
            // With no reasoning the row is not clickable, so the expanded flag cannot change
            // through it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { stateDescription = disclosureDescription }
                    .clickable(enabled = hasReasoning) { expanded = !expanded },
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This header only appears after streaming, so its label always uses the plain
                // muted colour, never the shimmer.
                Text(
                    text = thoughtDuration,
                    style = Theme.text.monoLabel.copy(color = Theme.colors.muted),
                )
                Icon(
                    imageVector = tellenyThoughtIcon,
                    contentDescription = null,
                    modifier = Modifier.size(Theme.spacing.base),
                    tint = Theme.colors.accent,
                )
                // The weighted spacer pushes the chevron to the trailing edge.
                Box(modifier = Modifier.weight(1f))
                if (hasReasoning) {
                    // The same chevron is turned 180 degrees when expanded, rather than being
                    // swapped for another icon.
                    Icon(
                        imageVector = tellenyDisclosureChevronIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .size(Theme.spacing.base)
                            .graphicsLayer { rotationZ = if (expanded) 180f else 0f },
                        tint = Theme.colors.dim,
                    )
                }
            }
        }

        if (hasReasoning && expanded) {
            // The IntrinsicSize.Min height gives the row a bounded height equal to the text's
            // measured height, which the 1 dp accent rule then fills.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.md),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Theme.colors.accent),
                )
                // The weight makes the text wrap in the width left after the rule and the spacing.
                Text(
                    text = reasoning,
                    modifier = Modifier.weight(1f),
                    style = bodyStyle,
                )
            }
        }
    }
}
