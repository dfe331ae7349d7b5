/*
 * Backend stand-in, AI runs. The language model is a host that cannot be had, so a plain stand-in
 * writes each reply from the user's message and the chat's state: a markdown heading, a list of
 * what it read (words, key words, turn, attachments, world references, the story's state) and the
 * message's first sentence quoted back. It streams the reply in pieces over the SSE protocol the
 * app reads (envelopes with seq numbers, event names, one terminal event, Last-Event-ID resume,
 * cancel), records the turn in the transcript and spends usage units from the subscription. In
 * story mode a message like "add a character named Mira" runs a tool call that creates that
 * entity in the story world, and "write …" adds a paragraph to the current chapter's draft for
 * review. A message that asks to be asked ("ask me …", "help me choose between A, B or C") opens
 * an interaction prompt with the choices it names (or one open question); "plan first: add a
 * character named Mira" opens a write plan to approve or decline instead of creating at once. The
 * answers start the next run. Consent, model and quota checks refuse a run with the codes the app
 * maps.
 */
package com.dratebex.telleny.stubs.backend

import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import com.dratebex.telleny.contracts.chat.AiContextBudgetTelemetryDTO
import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.contracts.chat.AiRunCreatedResponse
import com.dratebex.telleny.contracts.chat.AiRunStatusDTO
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.chat.ChatAiMessageRequest
import com.dratebex.telleny.contracts.chat.ChatAttachmentDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.ChatContextRefDTO
import com.dratebex.telleny.contracts.chat.ChatToolOperationDTO
import com.dratebex.telleny.contracts.chat.InteractionPlanItemDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptKind
import com.dratebex.telleny.contracts.chat.InteractionPromptOptionDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptStatusDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitRequest
import com.dratebex.telleny.contracts.chat.InteractionPromptSubmitResponse
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.chat.InteractionQuestionDTO
import com.dratebex.telleny.contracts.chat.LlmProviderIdDTO
import com.dratebex.telleny.contracts.chat.MessageDirectionDTO
import com.dratebex.telleny.contracts.chat.MessageDisplayKindDTO
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.chat.ReasoningEffortDTO
import com.dratebex.telleny.contracts.chat.StoryAiMessageRequest
import com.dratebex.telleny.contracts.chat.sse.AiContextBudgetUpdatedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiReasoningCompleteEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiReasoningDeltaEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunCancelledEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunCompletedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiRunSseEnvelope
import com.dratebex.telleny.contracts.chat.sse.AiRunSseEventType
import com.dratebex.telleny.contracts.chat.sse.AiRunStartedEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiTokenDeltaEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallEventDTO
import com.dratebex.telleny.contracts.chat.sse.AiToolCallPhase
import com.dratebex.telleny.contracts.chat.sse.AiTranscriptCommittedEventDTO
import com.dratebex.telleny.contracts.chat.sse.InteractionPromptLifecycleEventDTO
import com.dratebex.telleny.contracts.chat.sse.StoryCanvasUpdatedEventDTO
import com.dratebex.telleny.contracts.chat.sse.wireName
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.world.StoryNodeType
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingCall
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant

/**
 * A start route reads a RunInput and answers with the caller's existing run when its
 * clientRequestId repeats. Otherwise it runs checkRunAllowed, and launchRun stores the user
 * message and the AiRun, then starts execute on RunStore's coroutine scope. Through emit, execute
 * appends each event as an envelope numbered one past the list's size. The stream route polls
 * those envelopes every 20 ms, sends the ones above Last-Event-ID, and closes once the run is
 * terminal with nothing left to send. A cancel only sets cancelRequestedAt, which execute checks
 * between reply pieces. Submitting answers marks a PromptStore prompt SUBMITTED and starts a run
 * that carries the prompt and answers.
 */
class AiRun(
    val id: String,
    val chatId: String,
    val ownerId: String,
    val mode: ChatContextMode,
    val content: String,
    val clientRequestId: String?,
    val stream: Boolean,
    val createdAt: Instant,
) {
    var status = AiRunStatusDTO.PENDING
    var storyId: String? = null
    var startedAt: Instant? = null
    var completedAt: Instant? = null
    var updatedAt: Instant = createdAt
    var finalContent: String? = null
    var errorMessage: String? = null
    var cancelReason: String? = null
    var cancelRequestedAt: Instant? = null
    var cancelledAt: Instant? = null
    val envelopes = mutableListOf<AiRunSseEnvelope>()
    val terminal get() = status == AiRunStatusDTO.COMPLETED || status == AiRunStatusDTO.FAILED || status == AiRunStatusDTO.CANCELLED
}

class RunStore {
    val runs = linkedMapOf<String, AiRun>()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

fun StandInState.runs() = group("runs") { RunStore() }

private fun AiRun.activeDto() = ActiveAiRunDTO(id, chatId, status, mode, createdAt.toString(), startedAt?.toString(), updatedAt.toString())

fun StandInState.activeRunOf(chatId: String): ActiveAiRunDTO? =
    runs().runs.values.lastOrNull { it.chatId == chatId && !it.terminal }?.activeDto()

fun StandInState.activeRunsOf(userId: String): List<ActiveAiRunDTO> =
    runs().runs.values.filter { it.ownerId == userId && !it.terminal }.map { it.activeDto() }

fun StandInState.latestRunUpdate(chatId: String): Instant? = runs().runs.values.filter { it.chatId == chatId }.maxOfOrNull { it.updatedAt }

private fun AiRun.created() = AiRunCreatedResponse(
    runId = id, chatId = chatId, status = status, mode = mode, createdAt = createdAt.toString(), updatedAt = updatedAt.toString(),
    storyId = storyId, finalContent = finalContent, errorMessage = errorMessage, cancelReason = cancelReason,
    cancelRequestedAt = cancelRequestedAt?.toString(), cancelledAt = cancelledAt?.toString(), executionOwnerId = "stand-in",
    executionAttempt = 1, queuedAt = createdAt.toString(), startedAt = startedAt?.toString(),
)

private fun AiRun.statusDto() = AiRunStatusResponse(
    runId = id, chatId = chatId, status = status, mode = mode, requestedBy = ownerId, content = content,
    clientRequestId = clientRequestId, stream = stream, storyId = storyId, finalContent = finalContent, errorMessage = errorMessage,
    cancelReason = cancelReason, cancelRequestedAt = cancelRequestedAt?.toString(), cancelledAt = cancelledAt?.toString(),
    executionOwnerId = "stand-in", executionAttempt = 1, queuedAt = createdAt.toString(), startedAt = startedAt?.toString(),
    createdAt = createdAt.toString(), updatedAt = updatedAt.toString(), completedAt = completedAt?.toString(),
    taskDurationMillis = completedAt?.let { it.toEpochMilli() - (startedAt ?: createdAt).toEpochMilli() },
)

/** What a run needs from either request shape (chat or story), or from answers to a prompt. */
private class RunInput(
    val content: String,
    val attachments: List<ChatAttachmentDTO>,
    val contextRefs: List<ChatContextRefDTO>,
    val aiConfig: AiExecutionConfigDTO?,
    val clientRequestId: String,
    val stream: Boolean,
    val answered: PromptRecord? = null,
    val answers: List<InteractionQuestionAnswerDTO> = emptyList(),
)

/** An interaction prompt a run opened; [planned] holds the entities a write plan would create. */
class PromptRecord(val ownerId: String, var dto: InteractionPromptDTO, val planned: List<Pair<StoryNodeType, String>>) {
    val submissions = mutableMapOf<String, InteractionPromptSubmitResponse>()
}

class PromptStore {
    val prompts = linkedMapOf<String, PromptRecord>()
}

fun StandInState.prompts() = group("prompts") { PromptStore() }

private val ASK_ME = Regex("\\b(ask me|help me (?:choose|decide|pick))\\b", RegexOption.IGNORE_CASE)
private val PLAN_FIRST = Regex("\\bplan\\b", RegexOption.IGNORE_CASE)

/** The choices a message names: "between A, B or C", "choose: A, B, C", "A or B". */
private fun choicesIn(text: String): List<String> {
    val sentence = text.split(Regex("(?<=[.!?])\\s+")).firstOrNull { ASK_ME.containsMatchIn(it) } ?: text
    val tail = Regex("^.*\\b(?:between|among|from|choose|decide|pick)\\b:?\\s*(.+)$", RegexOption.IGNORE_CASE).find(sentence)?.groupValues?.get(1) ?: sentence
    return tail.trim().trimEnd('.', '!', '?').split(Regex("\\s*(?:,|\\bor\\b|\\band\\b)\\s*", RegexOption.IGNORE_CASE))
        .map { it.trim().removePrefix("a ").removePrefix("an ").removePrefix("the ").trim() }
        .filter { it.isNotEmpty() && !ASK_ME.containsMatchIn(it) && it.split(' ').size <= 6 }
        .distinctBy { it.lowercase() }
        .take(6)
}

private fun InteractionPromptDTO.lifecycle(runId: String, type: String, now: String) =
    InteractionPromptLifecycleEventDTO(chatId, runId, mode, promptId, type, revision, emittedAt = now)

/** Opens a prompt for [run]: a write plan for [planned] entities, else the question its message asks. */
private fun StandInState.openPrompt(run: AiRun, content: String, keyWord: String?, planned: List<Pair<StoryNodeType, String>>): PromptRecord {
    val now = now().toString()
    val questions = if (planned.isNotEmpty()) {
        listOf(
            InteractionQuestionDTO(
                "plan", "Write plan", "Shall I add ${planned.joinToString(", ") { it.second }} to the story world?",
                listOf(InteractionPromptOptionDTO("APPROVE", "Approve"), InteractionPromptOptionDTO("DECLINE", "Decline")),
            ),
        )
    } else {
        val choices = choicesIn(content)
        if (choices.size >= 2) {
            listOf(
                InteractionQuestionDTO(
                    "choice", "Your choice", "Which one should I follow?",
                    choices.mapIndexed { i, label -> InteractionPromptOptionDTO("opt_${i + 1}", label.replaceFirstChar { it.uppercase() }) },
                    customPlaceholder = "Or name another",
                ),
            )
        } else {
            listOf(
                InteractionQuestionDTO(
                    "detail", "Tell me more", "What should I know about ${keyWord ?: "this"} before I go on?",
                    customPlaceholder = "Your answer",
                ),
            )
        }
    }
    val dto = InteractionPromptDTO(
        chatId = run.chatId, mode = run.mode, runId = run.id, promptId = newId("prompt_"), questions = questions,
        createdAt = now, updatedAt = now,
        kind = if (planned.isNotEmpty()) InteractionPromptKind.WRITE_PLAN else null,
        planItems = planned.map { (type, name) -> InteractionPlanItemDTO(name, type.name, "Added from chat: " + content.take(160)) },
    )
    // A newer prompt supersedes the ones still waiting in the same chat and mode.
    prompts().prompts.values.filter { it.dto.chatId == run.chatId && it.dto.mode == run.mode && it.dto.status == InteractionPromptStatusDTO.PENDING }
        .forEach { it.dto = it.dto.copy(status = InteractionPromptStatusDTO.SUPERSEDED, revision = it.dto.revision + 1, updatedAt = now) }
    return PromptRecord(run.ownerId, dto, planned).also { prompts().prompts[dto.promptId] = it }
}

/** The answers as the writer chose them: option labels, then their own words. */
private fun PromptRecord.answerText(answers: List<InteractionQuestionAnswerDTO>): String = answers.joinToString("; ") { answer ->
    val question = dto.questions.firstOrNull { it.questionId == answer.questionId }
    (answer.selectedOptionIds.mapNotNull { id -> question?.options?.firstOrNull { it.id == id }?.label } + answer.customValues).joinToString(", ")
}

/** Refuses answers that leave a required question open, name unknown options or too many of them. */
private fun PromptRecord.checkAnswers(answers: List<InteractionQuestionAnswerDTO>) {
    for (question in dto.questions) {
        val answer = answers.firstOrNull { it.questionId == question.questionId }
        val picked = answer?.selectedOptionIds.orEmpty()
        val written = answer?.customValues.orEmpty().filter { it.isNotBlank() }
        if (picked.any { id -> question.options.none { it.id == id } }) badRequest("INTERACTION_PROMPT_INVALID", "Unknown option for ${question.questionId}.")
        if (question.options.isNotEmpty() && picked.size > question.maxChoices) badRequest("INTERACTION_PROMPT_INVALID", "Too many choices for ${question.questionId}.")
        if (question.required && picked.isEmpty() && written.isEmpty()) badRequest("INTERACTION_PROMPT_INVALID", "Answer ${question.questionId} first.")
    }
}

private val STOP_WORDS = setOf(
    "the", "and", "for", "that", "with", "this", "from", "have", "what", "about", "into", "your", "you", "are", "was", "were",
    "will", "would", "could", "should", "there", "their", "them", "then", "than", "when", "which", "while", "where", "who",
    "how", "why", "can", "not", "but", "all", "any", "our", "out", "his", "her", "she", "him", "its", "also", "just", "like",
    "some", "more", "very", "please", "write", "make", "want", "need", "tell",
)

private val CREATE_ENTITY = Regex(
    "\\b(?:create|add|introduce|new)\\s+(?:a\\s+|an\\s+|the\\s+)?(character|location|place|artifact|item|organization|faction|culture|world rule|rule|event)\\b\\s*(?:named|called|:)?\\s*[\"“]?([\\p{L}][\\p{L}\\p{N}' -]{0,40}?)[\"”]?(?=[.,;!?\\n]|$)",
    RegexOption.IGNORE_CASE,
)

private fun nodeTypeOf(word: String): StoryNodeType = when (word.lowercase()) {
    "character" -> StoryNodeType.CHARACTER
    "location", "place" -> StoryNodeType.LOCATION
    "artifact", "item" -> StoryNodeType.ARTIFACT
    "organization", "faction" -> StoryNodeType.ORGANIZATION
    "culture" -> StoryNodeType.CULTURE
    "event" -> StoryNodeType.EVENT
    else -> StoryNodeType.WORLD_RULE
}

private fun StoryNodeType.toolName() = "upsert" + name.lowercase().split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }

/** The stand-in's reply, computed from the message and what the chat and story hold. */
private fun StandInState.composeReply(chat: ChatRecord, run: AiRun, input: RunInput, created: String?, drafted: String?, asked: PromptRecord? = null): String {
    val text = input.content.trim()
    val sentences = text.split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }
    val words = Regex("[\\p{L}\\p{N}']+").findAll(text).map { it.value }.toList()
    val keyWords = words.map { it.lowercase() }.filter { it.length > 2 && it !in STOP_WORDS }
        .groupingBy { it }.eachCount().entries.sortedWith(compareByDescending<Map.Entry<String, Int>> { it.value }.thenBy { it.key })
        .take(5).map { it.key }
    val heading = (sentences.firstOrNull() ?: text).split(Regex("\\s+")).take(8).joinToString(" ")
        .trim(' ', '.', '!', '?', ',', ':', ';').replaceFirstChar { it.uppercase() }.ifEmpty { "Your message" }
    val turn = chat.messages.count { it.type == MessageTypeDTO.USER && it.mode == run.mode.messageMode() }
    val story = chat.storyId?.let { stories()[it] }
    return buildString {
        append("## ").append(heading).append("\n\n")
        append(if (keyWords.isNotEmpty()) "You wrote about **${keyWords.first()}**. " else "You sent a short message. ")
        append("Here is what I read from it:\n\n")
        append("- **Words:** ${words.size} in ${sentences.size.coerceAtLeast(1)} sentence${if (sentences.size == 1) "" else "s"}\n")
        if (keyWords.isNotEmpty()) append("- **Key words:** ${keyWords.joinToString(", ")}\n")
        append("- **Turn:** $turn in this ${run.mode.name.lowercase()} conversation\n")
        if (input.attachments.isNotEmpty()) append("- **Attachments:** ${input.attachments.joinToString(", ") { it.fileName ?: it.kind.name.lowercase() }}\n")
        if (input.contextRefs.isNotEmpty()) append("- **World references:** ${input.contextRefs.joinToString(", ") { it.label }}\n")
        if (story != null) {
            val chapters = story.volumes.sumOf { it.chapters.size }
            append("- **Story:** *${story.title}*, ${worldNodeCount(story.id)} world entities, $chapters chapter${if (chapters == 1) "" else "s"}\n")
        }
        if (created != null) append("- **Created:** $created in the story world\n")
        if (drafted != null) append("- **Drafted:** a new paragraph for $drafted, waiting for your review\n")
        input.answered?.let { append("- **Your answer:** ${it.answerText(input.answers)}\n") }
        if (input.answered?.planned?.isNotEmpty() == true && created == null) append("- **Plan declined:** the story world stays as it was\n")
        asked?.let { prompt -> append("- **Question for you:** ${prompt.dto.questions.joinToString(" ") { it.question }}\n") }
        sentences.firstOrNull()?.let { append("\n> ").append(it.take(280)).append("\n") }
        append("\n*Written by the Telleny backend stand-in; no language model was asked.*")
    }
}

private suspend fun RoutingCall.receiveInput(story: Boolean): RunInput =
    if (story) receive<StoryAiMessageRequest>().let { RunInput(it.content, it.attachments, it.contextRefs, it.aiConfig, it.clientRequestId, it.stream) }
    else receive<ChatAiMessageRequest>().let { RunInput(it.content, it.attachments, it.contextRefs, it.aiConfig, it.clientRequestId, it.stream) }

private fun <T> AiRun.emit(state: StandInState, type: AiRunSseEventType, serializer: KSerializer<T>, payload: T) = state.tx {
    val now = state.now()
    envelopes += AiRunSseEnvelope(1, id, chatId, now.toString(), envelopes.size + 1L, type, standInJson.encodeToJsonElement(serializer, payload))
    updatedAt = now
}

/** The checks a run passes before it starts: consent, provider and model, quota. */
private fun StandInState.checkRunAllowed(caller: Caller, input: RunInput) {
    // A world reference with a note carries a message of its own, as the composer counts it.
    if (input.content.isBlank() && input.attachments.isEmpty() && input.contextRefs.all { it.note.isNullOrBlank() }) {
        badRequest("EMPTY_MESSAGE", "Write a message first.")
    }
    if (!permitsAiDataSharing(caller.account.id)) {
        fail(HttpStatusCode.Forbidden, "AI_DATA_SHARING_CONSENT_REQUIRED", "Accept the privacy policy to use the AI.", "CONSENT_REQUIRED")
    }
    val selection = input.aiConfig?.providerSelection
    if (selection != null && selection.provider != LlmProviderIdDTO.DEEPSEEK) {
        fail(HttpStatusCode.BadRequest, "AI_PROVIDER_UNSUPPORTED", "Only DeepSeek models are offered.", selection.provider.name)
    }
    val model = selection?.modelId ?: "deepseek-flash"
    if (model !in setOf("deepseek-flash", "deepseek-pro")) fail(HttpStatusCode.BadRequest, "AI_MODEL_UNSUPPORTED", "Unknown model $model.", model)
    val plan = tx { planOf(caller.account.id) }
    if (model == "deepseek-pro" && plan !in setOf(SubscriptionPlanKey.PRO, SubscriptionPlanKey.MAX)) {
        fail(HttpStatusCode.Forbidden, "AI_MODEL_NOT_ALLOWED", "The Pro model needs a Pro or Max plan.", "PRO_REQUIRES_SUBSCRIPTION")
    }
    exhaustedBucket(caller.account.id, 1)?.let { bucket ->
        fail(HttpStatusCode.TooManyRequests, "SUBSCRIPTION_ACCESS_DENIED", "Your usage limit is reached.", bucket)
    }
}

private suspend fun io.ktor.server.routing.RoutingContext.startRun(state: StandInState, mode: ChatContextMode, newChat: Boolean) {
    val caller = state.caller(call)
    val input = call.receiveInput(mode == ChatContextMode.STORY)
    val existing = state.tx { state.runs().runs.values.firstOrNull { it.ownerId == caller.account.id && it.clientRequestId == input.clientRequestId } }
    if (existing != null) {
        call.respond(state.tx { existing.created() })
        return
    }
    val chat = if (newChat) null else state.ownChat(call, caller)
    state.checkRunAllowed(caller, input)
    val run = state.launchRun(caller, chat, mode, input)
    call.respond(HttpStatusCode.Accepted, state.tx { run.created() })
}

/** Records the user's turn in [chat] (a new chat when null) and starts writing the reply. */
private fun StandInState.launchRun(caller: Caller, chat: ChatRecord?, mode: ChatContextMode, input: RunInput): AiRun {
    val state = this
    val run = state.tx {
        val target = chat ?: state.newChat(caller.account.id, mode)
        if (state.activeRunOf(target.id) != null) fail(HttpStatusCode.Conflict, "AI_RUN_ALREADY_ACTIVE", "A reply is still being written.")
        target.mode = mode
        if (mode == ChatContextMode.STORY && target.storyId == null) {
            target.storyId = state.createStory(caller.account.id, target.id, input.content).id
        }
        // Attachments prepared for this chat keep their stored reference; the message carries them.
        val attachments = input.attachments.map { sent -> target.attachments[sent.id]?.first ?: sent }
        val run = AiRun(state.newId("run_"), target.id, caller.account.id, mode, input.content, input.clientRequestId, input.stream, state.now())
        run.storyId = target.storyId
        state.runs().runs[run.id] = run
        state.appendMessage(target, MessageTypeDTO.USER, mode, input.content, runId = run.id, attachments = attachments, contextRefs = input.contextRefs)
        state.recordSync(caller.account.id, "run.started", target.id, run.id)
        run
    }
    state.runs().scope.launch { state.execute(run, input) }
    return run
}

/** Writes the reply, event by event, and records it; stops early when a cancel arrives. */
private suspend fun StandInState.execute(run: AiRun, input: RunInput) {
    val pause = settings.streamDelayMillis
    tx { run.status = AiRunStatusDTO.RUNNING; run.startedAt = now() }
    run.emit(this, AiRunSseEventType.AI_RUN_STARTED, AiRunStartedEventDTO.serializer(), AiRunStartedEventDTO(run.chatId, run.id, run.mode, emittedAt = now().toString()))
    val chat = tx { chats().chats[run.chatId] } ?: return finishCancelled(run, "", "chat_deleted")

    val effort = input.aiConfig?.requestOptions?.reasoningEffort ?: ReasoningEffortDTO.NONE
    if (effort != ReasoningEffortDTO.NONE) {
        val started = System.currentTimeMillis()
        val thoughts = listOf("Reading the message (${input.content.length} characters). ", "Picking its key words and the chat's state. ", "Planning a heading and a short list.")
        thoughts.forEach {
            delay(pause)
            run.emit(this, AiRunSseEventType.AI_REASONING_DELTA, AiReasoningDeltaEventDTO.serializer(), AiReasoningDeltaEventDTO(run.chatId, run.id, run.mode, "r1", 0, it, now().toString()))
        }
        run.emit(this, AiRunSseEventType.AI_REASONING_COMPLETE, AiReasoningCompleteEventDTO.serializer(), AiReasoningCompleteEventDTO(run.chatId, run.id, run.mode, "r1", 0, now().toString()))
        tx { appendMessage(chat, MessageTypeDTO.REASONING, run.mode, thoughts.joinToString(""), runId = run.id, displayKind = MessageDisplayKindDTO.REASONING, reasoningMillis = System.currentTimeMillis() - started) }
    }

    if (input.answered != null) {
        val prompt = tx { input.answered.dto }
        run.emit(this, AiRunSseEventType.INTERACTION_PROMPT_SUBMITTED, InteractionPromptLifecycleEventDTO.serializer(), prompt.lifecycle(run.id, prompt.status.name, now().toString()))
    }
    var created: String? = null
    var drafted: String? = null
    var planned: List<Pair<StoryNodeType, String>> = emptyList()
    val storyId = run.storyId
    if (run.mode == ChatContextMode.STORY && storyId != null) {
        val answered = input.answered
        val requested = CREATE_ENTITY.find(input.content)?.let { match ->
            nodeTypeOf(match.groupValues[1]) to match.groupValues[2].trim().replaceFirstChar { it.uppercase() }
        }
        when {
            // An approved write plan creates what it listed; a declined one creates nothing.
            answered != null && answered.planned.isNotEmpty() -> {
                val approved = input.answers.any { "APPROVE" in it.selectedOptionIds }
                if (approved) created = answered.planned.map { (type, name) -> createByTool(run, chat, storyId, type, name, answered.dto.planItems.firstOrNull { it.label == name }?.detail ?: name) }.joinToString(", ")
            }
            requested != null && answered == null && PLAN_FIRST.containsMatchIn(input.content) -> planned = listOf(requested)
            requested != null -> created = createByTool(run, chat, storyId, requested.first, requested.second, "Added from chat: " + input.content.take(160))
        }
        if (Regex("\\b(write|draft|continue)\\b", RegexOption.IGNORE_CASE).containsMatchIn(input.content)) {
            val update = tx { draftParagraph(storyId, input.content, run.id) }
            run.emit(this, AiRunSseEventType.STORY_CANVAS_UPDATED, StoryCanvasUpdatedEventDTO.serializer(),
                StoryCanvasUpdatedEventDTO(run.chatId, run.id, run.mode, storyId, update.volumeNumber, update.chapterNumber, update.chapterTitle,
                    update.chapterId, update.revision, "PENDING_REVIEW", update.proposalId, "requested_in_chat", now().toString()))
            drafted = "chapter ${update.chapterNumber} (${update.chapterTitle})"
        }
    }

    // A message that asks to be asked, or a plan to approve, opens a prompt the answers continue.
    val asked = if (planned.isNotEmpty() || (input.answered == null && ASK_ME.containsMatchIn(input.content))) {
        tx { openPrompt(run, input.content, Regex("[\\p{L}']{4,}").findAll(input.content).map { it.value.lowercase() }.firstOrNull { it !in STOP_WORDS && !ASK_ME.containsMatchIn(it) && it !in setOf("help", "choose", "decide", "pick", "between") }, planned) }
    } else null
    val reply = tx { composeReply(chat, run, input, created, drafted, asked) }
    val pieces = Regex("\\S+\\s*|\\s+").findAll(reply).map { it.value }.chunked(4).map { it.joinToString("") }.toList()
    val sent = StringBuilder()
    for (piece in pieces) {
        if (tx { run.cancelRequestedAt != null }) return finishCancelled(run, sent.toString(), tx { run.cancelReason } ?: "cancelled_by_user")
        delay(pause)
        sent.append(piece)
        run.emit(this, AiRunSseEventType.AI_TOKEN_DELTA, AiTokenDeltaEventDTO.serializer(), AiTokenDeltaEventDTO(run.chatId, run.id, run.mode, piece, 0, now().toString()))
    }
    if (tx { run.cancelRequestedAt != null }) return finishCancelled(run, sent.toString(), tx { run.cancelReason } ?: "cancelled_by_user")
    asked?.let { prompt ->
        run.emit(this, AiRunSseEventType.INTERACTION_PROMPT_PENDING, InteractionPromptLifecycleEventDTO.serializer(), tx { prompt.dto.lifecycle(run.id, prompt.dto.status.name, now().toString()) })
    }

    val telemetry = tx {
        appendMessage(chat, MessageTypeDTO.ASSISTANT, run.mode, reply, runId = run.id)
        contextTelemetry(chat, run.mode)
    }
    run.emit(this, AiRunSseEventType.AI_CONTEXT_BUDGET_UPDATED, AiContextBudgetUpdatedEventDTO.serializer(),
        AiContextBudgetUpdatedEventDTO(run.chatId, run.id, run.mode, null,
            AiContextBudgetTelemetryDTO(telemetry.remainingPercent ?: 100, telemetry.usedPercent, telemetry.remainingTokens, telemetry.maxTokens,
                telemetry.riskZone ?: "SAFE", telemetry.budgetAuthority ?: "ESTIMATED", telemetry.budgetStage ?: "POST_RUN", false),
            now().toString()))
    val (version, at) = tx { chat.transcriptVersion to chat.transcriptUpdatedAt }
    run.emit(this, AiRunSseEventType.AI_TRANSCRIPT_COMMITTED, AiTranscriptCommittedEventDTO.serializer(),
        AiTranscriptCommittedEventDTO(run.chatId, run.id, run.mode, version, at.toString(), emittedAt = now().toString()))
    spendUnits(run.ownerId, 1L + (input.content.length + reply.length) / 400)
    tx {
        run.status = AiRunStatusDTO.COMPLETED
        run.finalContent = reply
        run.completedAt = now()
        recordSync(run.ownerId, "run.completed", run.chatId, run.id)
        recordSync(run.ownerId, "chat.updated", run.chatId, revision = chat.transcriptVersion.toString())
    }
    val duration = tx { run.completedAt!!.toEpochMilli() - (run.startedAt ?: run.createdAt).toEpochMilli() }
    run.emit(this, AiRunSseEventType.AI_RUN_COMPLETED, AiRunCompletedEventDTO.serializer(),
        AiRunCompletedEventDTO(run.chatId, run.id, run.mode, reply, duration, now().toString()))
}

/** Creates a world entity through a tool call the run streams and records; returns how the reply names it. */
private suspend fun StandInState.createByTool(run: AiRun, chat: ChatRecord, storyId: String, type: StoryNodeType, name: String, summary: String): String {
    val toolCallId = newId("call_")
    val toolName = type.toolName()
    run.emit(this, AiRunSseEventType.AI_TOOL_CALL_STARTED, AiToolCallEventDTO.serializer(),
        AiToolCallEventDTO(run.chatId, run.id, run.mode, toolName, AiToolCallPhase.STARTED, ChatToolOperationDTO.CREATE, toolCallId, null, now().toString()))
    delay(settings.streamDelayMillis)
    val node = tx { createWorldNode(storyId, type, name, summary, com.dratebex.telleny.contracts.world.WorldProvenance.STORY_AGENT) }
    val detail = buildJsonObject {
        put("type", "tool_result"); put("status", "ok"); put("operation", "create")
        put("message", "Created ${type.name.lowercase().replace('_', ' ')} ${node.name}")
        putJsonObject("data") {
            put("action", "create"); put("entityType", type.name); put("entityId", node.id); put("name", node.name); put("storyId", storyId)
        }
    }.toString()
    run.emit(this, AiRunSseEventType.AI_TOOL_CALL_COMPLETED, AiToolCallEventDTO.serializer(),
        AiToolCallEventDTO(run.chatId, run.id, run.mode, toolName, AiToolCallPhase.COMPLETED, ChatToolOperationDTO.CREATE, toolCallId, detail, now().toString()))
    tx {
        appendMessage(chat, MessageTypeDTO.TOOL, run.mode, detail, runId = run.id, toolName = toolName, toolCallId = toolCallId,
            displayKind = MessageDisplayKindDTO.TOOL_EVENT, direction = MessageDirectionDTO.RESPONSE)
    }
    return "${type.name.lowercase().replace('_', ' ')} **${node.name}**"
}

private fun StandInState.finishCancelled(run: AiRun, partial: String, reason: String) {
    tx {
        chats().chats[run.chatId]?.let { chat -> if (partial.isNotBlank()) appendMessage(chat, MessageTypeDTO.ASSISTANT, run.mode, partial, runId = run.id) }
        run.status = AiRunStatusDTO.CANCELLED
        run.cancelReason = reason
        run.cancelledAt = now()
        run.finalContent = partial.ifBlank { null }
        recordSync(run.ownerId, "run.cancelled", run.chatId, run.id)
    }
    run.emit(this, AiRunSseEventType.AI_RUN_CANCELLED, AiRunCancelledEventDTO.serializer(),
        AiRunCancelledEventDTO(run.chatId, run.id, run.mode, partial.ifBlank { null }, reason, now().toString(), now().toString()))
}

private fun StandInState.ownRun(call: RoutingCall, caller: Caller): AiRun =
    tx { runs().runs[call.parameters["runId"]]?.takeIf { it.ownerId == caller.account.id && it.chatId == call.parameters["chatId"] } }
        ?: notFound("AI_RUN_NOT_FOUND", "No such run.")

fun Route.aiRunRoutes(state: StandInState) {
    post("/chat/ai") { startRun(state, ChatContextMode.CHAT, newChat = true) }
    post("/chat/story/ai") { startRun(state, ChatContextMode.STORY, newChat = true) }
    post("/chat/{chatId}/ai") { startRun(state, ChatContextMode.CHAT, newChat = false) }
    post("/chat/{chatId}/story/ai") { startRun(state, ChatContextMode.STORY, newChat = false) }

    get("/chat/{chatId}/ai-runs/{runId}") {
        val caller = state.caller(call)
        val run = state.ownRun(call, caller)
        call.respond(state.tx { run.statusDto() })
    }

    post("/chat/{chatId}/ai-runs/{runId}/cancel") {
        val caller = state.caller(call)
        val run = state.ownRun(call, caller)
        val reason = call.request.queryParameters["reason"]?.takeIf { it.isNotBlank() } ?: "cancelled_by_user"
        state.tx {
            if (!run.terminal && run.cancelRequestedAt == null) {
                run.cancelRequestedAt = state.now()
                run.cancelReason = reason
            }
        }
        // The run stops at its next piece; wait briefly so the answer shows the outcome.
        repeat(40) { if (!state.tx { run.terminal }) delay(25) }
        call.respond(state.tx { run.statusDto() })
    }

    get("/chat/{chatId}/ai-runs/{runId}/stream") {
        val caller = state.caller(call)
        val run = state.ownRun(call, caller)
        var sentSeq = call.request.headers["Last-Event-ID"]?.toLongOrNull() ?: 0L
        call.respondEventStream {
            var idle = 0
            while (true) {
                val (pending, done) = state.tx { run.envelopes.filter { it.seq > sentSeq } to run.terminal }
                for (envelope in pending) {
                    writeEvent(envelope.type.wireName(), envelope.seq.toString(), standInJson.encodeToString(AiRunSseEnvelope.serializer(), envelope))
                    sentSeq = envelope.seq
                }
                // The terminal event is the last envelope, so once it is sent the stream closes.
                if (done && state.tx { run.envelopes.none { it.seq > sentSeq } }) break
                if (pending.isEmpty() && ++idle % 300 == 0) writeEvent("heartbeat", null, "{}")
                delay(20)
            }
        }
    }

    get("/chat/{chatId}/interaction/active") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val mode = call.request.queryParameters["mode"]?.let { raw -> ChatContextMode.entries.firstOrNull { it.name.equals(raw, ignoreCase = true) } }
        val prompt = state.tx {
            state.prompts().prompts.values.lastOrNull {
                it.dto.chatId == chat.id && (mode == null || it.dto.mode == mode) && it.dto.status == InteractionPromptStatusDTO.PENDING
            }?.dto
        }
        if (prompt == null) call.respondText("null", ContentType.Application.Json) else call.respond(prompt)
    }

    post("/chat/{chatId}/interaction/{promptId}/submit") {
        val caller = state.caller(call)
        val chat = state.ownChat(call, caller)
        val request = call.receive<InteractionPromptSubmitRequest>()
        val record = state.tx { state.prompts().prompts[call.parameters["promptId"]]?.takeIf { it.ownerId == caller.account.id && it.dto.chatId == chat.id } }
            ?: notFound("INTERACTION_PROMPT_NOT_FOUND", "No question is waiting for an answer.")
        state.tx { record.submissions[request.clientRequestId] }?.let {
            call.respond(it)
            return@post
        }
        state.tx {
            if (record.dto.status != InteractionPromptStatusDTO.PENDING || record.dto.revision != request.expectedRevision || record.dto.mode != request.mode) {
                fail(HttpStatusCode.Conflict, "INTERACTION_PROMPT_CONFLICT", "This question was already answered or has changed.")
            }
            record.checkAnswers(request.answers)
        }
        val content = request.displayContent?.takeIf { it.isNotBlank() } ?: state.tx { record.answerText(request.answers) }
        val input = RunInput(content, emptyList(), emptyList(), request.aiConfig, request.clientRequestId, true, record, request.answers)
        state.checkRunAllowed(caller, input)
        state.tx {
            record.dto = record.dto.copy(status = InteractionPromptStatusDTO.SUBMITTED, revision = record.dto.revision + 1, updatedAt = state.now().toString())
        }
        val run = state.launchRun(caller, chat, record.dto.mode, input)
        val response = state.tx { InteractionPromptSubmitResponse(run.created(), record.dto).also { record.submissions[request.clientRequestId] = it } }
        call.respond(HttpStatusCode.Accepted, response)
    }
}
