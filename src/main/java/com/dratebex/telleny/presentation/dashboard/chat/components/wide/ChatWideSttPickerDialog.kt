/*
 * Shows a tablet-sized modal for choosing a speech-to-text model, drawn from the `sttUiState` in
 * `ChatState`. The picker content reports a chosen model id, which is kept for the current open
 * session. An effect then watches that model's runtime state, and once it is `READY` shows a
 * success toast for about 1.3 seconds before sending `CloseSttModelPicker`. Tapping the scrim or
 * the header close button sends the same intent. The `isVisible` flag drives a
 * `MutableTransitionState`, so the fade-out can finish before the window root goes away.
 */
package com.dratebex.telleny.presentation.dashboard.chat.components.wide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_stamp
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_title
import com.dratebex.telleny.presentation.dashboard.chat.SttPickerSuccessToast
import com.dratebex.telleny.presentation.dashboard.chat.components.SttPickerContent
import com.dratebex.telleny.presentation.dashboard.chat.components.TabletWindowRoot
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.component.Icon
import com.dratebex.telleny.systemdesign.component.IconButton
import com.dratebex.telleny.systemdesign.component.Text
import com.dratebex.telleny.systemdesign.foundation.elevation.elevationFloat
import com.dratebex.telleny.systemdesign.icons.TellenyIcons
import com.dratebex.telleny.systemdesign.theme.Theme
import io.github.darkryh.sst.SpeechModel
import io.github.darkryh.sst.SpeechModelRuntimeState
import kotlinx.coroutines.delay

@Composable
fun ChatWideSttPickerDialog(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    isVisible: Boolean
) {
    // Keyed on `isVisible`, so opening or closing the dialog resets both the toast and the picked
    // id, and nothing carries over to the next session.
    var successToastFor by remember(isVisible) { mutableStateOf<SpeechModel?>(null) }
    // Holds only ids chosen through this dialog's pick callback, so a model that becomes ready by
    // some other route never triggers the auto-close.
    var pickedThisSession by remember(isVisible) { mutableStateOf<String?>(null) }
    // Null when nothing has been picked, or when the runtime map has no entry for that id.
    val pickedRuntime = pickedThisSession
        ?.let { state.sttUiState.modelRuntimeStateById[it]?.state }

    // Once the model picked in this session is ready, show a short confirmation and close.
    LaunchedEffect(
        pickedThisSession,
        pickedRuntime
    ) {
        // The effect restarts whenever the picked id or its runtime state changes, and with no
        // pick it returns at once.
        val modelId = pickedThisSession ?: return@LaunchedEffect
        // Any state other than `READY` leaves the dialog open; the effect runs again when the map
        // entry changes.
        if (pickedRuntime == SpeechModelRuntimeState.READY) {
            // If the picked id is missing from the model list, no toast is shown and the dialog
            // stays open.
            val model = state.sttUiState.models
                .firstOrNull { it.id == modelId }
                ?: return@LaunchedEffect
            successToastFor = model
            // Suspends for 1300 ms while the toast is shown. If a key changes during this wait,
            // the coroutine is cancelled before the close intent is sent.
            delay(1300)
            successToastFor = null
            onIntent(ChatIntent.CloseSttModelPicker)
        }
    }

    // Shared by the scrim click and the header close button, so every dismissal goes through the
    // same intent.
    val onDismiss = { onIntent(ChatIntent.CloseSttModelPicker) }
    // Starts at false and has its target set to `isVisible` on each recomposition, so the first
    // open animates in rather than appearing instantly.
    val visibleState = remember { MutableTransitionState(false) }.apply { targetState = isVisible }
    // Stays mounted while either the current or the target state is true. After `isVisible` turns
    // false, the current state remains true until the 180 ms fade-out ends, and only then is the
    // window removed.
    TabletWindowRoot(
        onDismiss,
        visibleState.currentState || visibleState.targetState
    ) {
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(animationSpec = tween(200)),
            exit = fadeOut(animationSpec = tween(180))
        ) {
            // A full-screen scrim at 38% alpha. Its click has no ripple indication and dismisses
            // the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Theme.colors.offBlack.copy(alpha = 0.38f))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Stop click propagation from the inner card to the scrim
                Box(
                    modifier = Modifier
                        // Tablet-friendly picker shell (readable, but not full-screen).
                        .widthIn(min = 480.dp, max = 560.dp)
                        .heightIn(min = 480.dp, max = 720.dp)
                        .fillMaxWidth()
                        .fillMaxHeight(0.85f)
                        .elevationFloat(RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp))
                        .background(Theme.colors.cream)
                        .border(1.dp, Theme.colors.border, RoundedCornerShape(20.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                ) {
                    // The header and divider take their natural height, and the content box below
                    // gets all the remaining height through weight.
                    Column(Modifier.fillMaxSize()) {
                        WidePickerHeader(onClose = onDismiss)
                        HorizontalDivider(
                            thickness = 0.5.dp,
                            color = Theme.colors.border,
                        )
                        Spacer(Modifier.height(4.dp))
                        // The box stacks the toast on top of the picker content, aligned to the
                        // bottom edge.
                        Box(
                            modifier = Modifier.weight(1f).fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Content intents go straight to `onIntent`, while the third argument
                            // only records which model id was picked, for the ready-watch effect
                            // above.
                            SttPickerContent(
                                state.sttUiState,
                                onIntent,
                                { modelId ->
                                    pickedThisSession = modelId
                                },
                                Modifier.fillMaxWidth()
                            )
                            // Visibility comes only from whether a model is held for the toast,
                            // and it turns false when the effect clears it after the delay.
                            val toastVisible = successToastFor != null
                            // The toast enters by fading in while rising from half its height
                            // below its place, and exits by fading out while dropping a third of
                            // its height.
                            androidx.compose.animation.AnimatedVisibility(
                                visible = toastVisible,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 18.dp),
                                enter = fadeIn(tween(220)) + slideInVertically(
                                    animationSpec = tween(280),
                                    initialOffsetY = { it / 2 },
                                ),
                                exit = fadeOut(tween(180)) + slideOutVertically(
                                    animationSpec = tween(220),
                                    targetOffsetY = { it / 3 },
                                ),
                            ) {
                                // The content reads the nullable state directly, so the toast is
                                // drawn only while a model is held.
                                successToastFor?.let { picked ->
                                    SttPickerSuccessToast(picked)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A header row with a small stamp label above the title, and a close button on the right.
 */
@Composable
private fun WidePickerHeader(onClose: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 14.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight lets the text column take all width left over after the button, which keeps the
        // button pinned to the end.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(Res.string.stt_picker_stamp),
                color = Theme.colors.dim,
                style = Theme.text.monoLabel
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(Res.string.stt_picker_title),
                color = Theme.colors.offBlack,
                style = Theme.text.displayS
            )
        }
        // Calls `onClose`, which in the dialog above is the shared dismiss that sends
        // `CloseSttModelPicker`.
        IconButton (
            onClick = onClose,
        ) {
            Icon(
                imageVector = TellenyIcons.XMark,
                contentDescription = null,
                tint = Theme.colors.offBlack,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
