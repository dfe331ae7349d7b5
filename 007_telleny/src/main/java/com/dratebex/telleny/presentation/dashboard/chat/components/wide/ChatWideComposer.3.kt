/*
 * Lays out the composer's bottom row from left to right: attach and camera buttons, a speech split
 * button only on platforms that support speech-to-text, an optional hint chip, the model badge,
 * then the send button. A weighted spacer pushes the send button to the trailing edge. Every
 * callback and state flag comes from the caller and is forwarded unchanged, so the row holds no
 * state of its own.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_attach
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_camera
import com.dratebex.telleny.platform.PlatformCapabilities
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.systemdesign.component.StoryBadge
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyAttachIcon
import com.dratebex.telleny.systemdesign.foundation.icon.tellenyCameraIcon

import org.jetbrains.compose.resources.stringResource

// The composer's action row: the attach, camera, speech and send controls, the hint chip
// and the model badge.
@Composable
internal fun ComposerActionRow(
    hintChipLabel: String?,
    sendLabel: String,
    sendEnabled: Boolean,
    micActive: Boolean,
    onAttachClick: () -> Unit,
    onCameraClick: () -> Unit,
    onMicClick: () -> Unit,
    onOpenSttPicker: () -> Unit,
    onSendClick: () -> Unit,
    selectedModel: ChatModelOption,
    selectedEffort: ChatReasoningEffortOption,
    isStreaming: Boolean = false,
    isCancellingRun: Boolean = false,
    onCancelClick: () -> Unit = {},
) {
    // spacedBy puts a 10dp gap between every pair of children, the spacer included, so the send
    // button sits 20dp past the badge plus whatever width the spacer takes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ComposerIconButton(
            icon = tellenyAttachIcon,
            contentDescription = stringResource(Res.string.chat_composer_a11y_attach),
            onClick = onAttachClick,
        )
        ComposerIconButton(
            icon = tellenyCameraIcon,
            contentDescription = stringResource(Res.string.chat_composer_a11y_camera),
            onClick = onCameraClick,
        )
        // When speechToText is false, onMicClick and onOpenSttPicker can never fire from this row
        // and micActive is ignored.
        if (PlatformCapabilities.speechToText) {
            MicSplitButton(
                onMicClick = onMicClick,
                onOpenPicker = onOpenSttPicker,
                micActive = micActive,
            )
        }

        // A null label leaves the chip out entirely rather than drawing an empty one.
        if (hintChipLabel != null) {
            HintChip(label = hintChipLabel)
        }
        // This when is used as an expression, so it must cover every ChatModelOption. A new entry
        // will not compile until it gets a label here.
        val modelLabel = when (selectedModel) {
            ChatModelOption.FLASH -> stringResource(Res.string.chat_attachment_model_flash)
        }
        StoryBadge(label = modelLabel)
        // The weight takes all leftover width, so the send button stays right-aligned whether or
        // not the chip or mic is shown.
        Spacer(modifier = Modifier.weight(1f))
        // The streaming and cancel values default to false and a no-op lambda when a caller leaves
        // them out.
        SendButton(
            label = sendLabel,
            enabled = sendEnabled,
            onClick = onSendClick,
            isStreaming = isStreaming,
            isCancellingRun = isCancellingRun,
            onCancelClick = onCancelClick,
        )
    }
}
