/*
 * Shows a bottom sheet that asks the user how to get chat access, built from a
 * ChatAccessPromptState. The header shows the prompt's title and message under a fixed stamp
 * string. Below it sit a primary button, whose label comes from the prompt's primary action, and a
 * cancel button. Only the primary button calls onConfirm; the sheet's dismissal, the header close
 * control and the cancel button all call onDismiss.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dratebex.telleny.presentation.dashboard.chat.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_access_gate_stamp
import com.dratebex.telleny.clientchat.generated.resources.chat_access_gate_subscribe_action
import com.dratebex.telleny.clientchat.generated.resources.chat_access_gate_watch_ad_action
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptAction
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptState
import com.dratebex.telleny.systemdesign.component.EditorialBottomSheet
import com.dratebex.telleny.systemdesign.component.EditorialButtonSize
import com.dratebex.telleny.systemdesign.component.EditorialPrimaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSecondaryButton
import com.dratebex.telleny.systemdesign.component.EditorialSheetHeader
import com.dratebex.telleny.systemdesign.foundation.a11y.cancelLabel

import org.jetbrains.compose.resources.stringResource

/**
 * Holds no state of its own, so the caller decides what confirming or dismissing does.
 */
@Composable
internal fun ChatAccessPromptSheet(
    prompt: ChatAccessPromptState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // This `when` has no else branch, so adding a new ChatAccessPromptAction value breaks
    // compilation until it is given a label here.
    val primaryLabel =
        when (prompt.primaryAction) {
            ChatAccessPromptAction.WATCH_AD -> stringResource(Res.string.chat_access_gate_watch_ad_action)
            ChatAccessPromptAction.SUBSCRIBE -> stringResource(Res.string.chat_access_gate_subscribe_action)
            // With CLOSE, both buttons read the cancel label, but the primary one still calls
            // onConfirm.
            ChatAccessPromptAction.CLOSE -> cancelLabel()
        }

    // Three separate controls dismiss the sheet, and all of them use the same onDismiss callback.
    EditorialBottomSheet(
        onDismissRequest = onDismiss,
        header = {
            EditorialSheetHeader(
                title = prompt.title.asString(),
                onClose = onDismiss,
                stamp = stringResource(Res.string.chat_access_gate_stamp),
                subtitle = prompt.message.asString(),
            )
        },
        content = {
            Spacer(modifier = Modifier.height(6.dp))
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                EditorialPrimaryButton(
                    label = primaryLabel,
                    onClick = onConfirm,
                    size = EditorialButtonSize.Xl,
                )
                // Always labelled cancel and always dismisses, whatever the primary action is.
                EditorialSecondaryButton(
                    label = cancelLabel(),
                    onClick = onDismiss,
                    size = EditorialButtonSize.Xl,
                )
            }
        },
    )
}
