/*
 * Records the user's answers to an interactive prompt and starts a backend run for them. It
 * appends a local user message, clears the input, submits the answers, then links the local
 * message to the returned run. The function gives back a PendingRun that holds the chat, the run,
 * the mode, the user and the queue details.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.presentation.dashboard.chat.components.buildInteractionAnswerContent
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import kotlinx.coroutines.flow.firstOrNull

/**
 * Appends the selected interactive answers as a local user message, submits them
 * to the backend and returns the run that was started for them.
 */
internal suspend fun ChatViewModel.submitInteractionSelectionPendingRun(
    prompt: InteractionPromptState,
    answers: List<InteractionQuestionAnswerDTO>,
): ChatViewModel.PendingRun? {
    // Takes only the first auth emission; with no emission or no user, userId stays null.
    val auth = sessionStorage.observeAuthInfo().firstOrNull()
    val userId = auth?.user?.id
    val chatId = ensureChatId()
    val runMode = state.value.currentMode
    val config = state.value.aiExecutionConfig
    // The client request id is built from the prompt id, the revision and the answers.
    val requestId = buildInteractionClientRequestId(
        promptId = prompt.promptId,
        revision = prompt.revision,
        answers = answers,
    )
    val localContent = buildInteractionAnswerContent(prompt = prompt, answers = answers)

    // The message is shown locally before the backend call, so it is visible while the submit is
    // pending.
    val localMessages =
        timelineFacade.appendLocalUserMessage(
            userId = userId,
            content = localContent,
        )
    clearInput(saveDraft = false)

    val response =
        chatBackendGateway.submitInteractionPrompt(
            chatId = chatId,
            promptId = prompt.promptId,
            mode = runMode.toBackendMode(),
            expectedRevision = prompt.revision,
            answers = answers,
            clientRequestId = requestId,
            aiConfig = config,
            displayContent = localContent,
        ).unwrapAi<InteractionPromptSubmitResponse>()

    // The run id from the response is attached only to the messages appended above.
    val localUserIds = localMessages.map { it.id }.toSet()
    timelineFacade.attachRunIdToLocalUsers(localMessageIds = localUserIds, runId = response.run.runId)
    // Clears any usage-limit notice once the submit has returned.
    usageLimit.value = null

    return ChatViewModel.PendingRun(
        chatId = chatId,
        runId = response.run.runId,
        requestUserId = userId,
        aiMode = runMode,
        initialStatus = response.run.status,
        queuePosition = response.run.queuePosition,
    )
}
