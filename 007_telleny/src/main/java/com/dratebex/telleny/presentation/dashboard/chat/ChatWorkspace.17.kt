/*
 * Shows a speech-to-text model picker in a bottom sheet and lays a success toast over it. The
 * caller passes in two MutableState holders that carry the shared state. The picker's success
 * callback only sets pickedThisSession to true. The toast appears whenever successToastFor holds a
 * model and clears that holder when dismissed, so whatever code fills successToastFor decides when
 * the toast shows.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_stamp
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_title
import com.dratebex.telleny.presentation.dashboard.chat.components.SttPickerContent
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import io.github.darkryh.sst.SpeechModel
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.component.HorizontalDivider
import com.dratebex.telleny.systemdesign.theme.Theme
import org.jetbrains.compose.resources.stringResource

// Bottom sheet that holds the speech-to-text picker: its header, divider, picker content
// and the animated success toast.
@Composable
internal fun ColumnScope.SttPickerSheet(
    state: ChatState,
    onIntent: (ChatIntent) -> Unit,
    pickedThisSession: MutableState<Boolean>,
    onSttPickerDismissFromUi: () -> Unit,
    successToastFor: MutableState<SpeechModel?>,
) {
    // The outer Box stacks the toast on top of the column, so the toast can sit at the bottom
    // centre without moving the picker content.
    Box(
        modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
        ) {
            Box(
                modifier = Modifier.padding(horizontal = 20.dp),
            ) {
                EditorialSheetHeader(
                    title = stringResource(Res.string.stt_picker_title),
                    onClose = onSttPickerDismissFromUi,
                    stamp = stringResource(Res.string.stt_picker_stamp),
                )
            }
            HorizontalDivider(
                thickness = 0.5.dp,
                color = Theme.colors.border,
            )
            Spacer(Modifier.height(8.dp))
            // weight(1f, fill = false) limits the picker to the sheet height left after the
            // header, divider and spacer, without stretching it when its content is shorter.
            SttPickerContent(
                stt = state.sttUiState,
                onIntent = onIntent,
                onAdvancedModelPicked = { pickedThisSession.value = true },
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
            )
        }
        // Visibility comes only from whether a model is held, so setting successToastFor to null
        // from anywhere starts the exit animation.
        val visible = successToastFor.value != null
        // Both transitions slide by half the toast's own height. The exit fade (180 ms) is shorter
        // than the enter fade (220 ms).
        androidx.compose.animation.AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp),
            enter = fadeIn(animationSpec = tween(220)) +
                slideInVertically(animationSpec = tween(280), initialOffsetY = { it / 2 }),
            exit = fadeOut(animationSpec = tween(180)) +
                slideOutVertically(animationSpec = tween(220), targetOffsetY = { it / 2 }),
        ) {
            SuccessToast(successToastFor)
        }
    }
}

/**
 * Shows the model held in successToastFor in the picked-model confirmation toast.
 */
@Composable
private fun AnimatedVisibilityScope.SuccessToast(
    successToastFor: MutableState<SpeechModel?>,
) {
    // Returns without drawing when no model is held, so the message is never built from a null
    // model.
    val toast = successToastFor.value ?: return
    // The picked-model toast; tapping it sets successToastFor to null, which flips visible in
    // SttPickerSheet and hides the toast.
    Box(modifier = Modifier.clickable { successToastFor.value = null }) {
        SttPickerSuccessToast(option = toast)
    }
}
