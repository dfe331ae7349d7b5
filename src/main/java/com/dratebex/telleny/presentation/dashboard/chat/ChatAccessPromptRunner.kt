/*
 * Carries out the choice made in the chat access prompt by emitting at most one effect on the view
 * model's effect stream.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_access_gate_ad_placeholder
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptAction

internal class ChatAccessPromptRunner(
    private val viewModel: ChatViewModel,
    private val action: ChatAccessPromptAction
) {
    suspend fun execute() {
        when (action) {
            // Watching an ad only emits an error effect with the chat_access_gate_ad_placeholder
            // text.
            ChatAccessPromptAction.WATCH_AD -> viewModel._effects.emit(
                ChatEffect.ShowError(UiText.Resource(Res.string.chat_access_gate_ad_placeholder))
            )
            // The navigation target comes from subscriptionHandoff.
            ChatAccessPromptAction.SUBSCRIBE -> viewModel._effects.emit(
                ChatEffect.Navigate(viewModel.subscriptionHandoff.subscription())
            )
            // CLOSE emits no effect.
            ChatAccessPromptAction.CLOSE -> Unit
        }
    }
}
