/*
 * The chat workspace's view model and its pure helpers. ChatViewModel holds the whole screen state,
 * turns every ChatIntent into work, and leaves the single steps to the piece files beside it (send,
 * stream, consent, canvas, export, ...). The helpers add a provisional title taken from the first
 * user message, keep a set of selected range indices, and decide how a timeline load or refresh
 * treats the rows and the active timeline key.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatUi
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_access_gate_stamp
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_stop_label
import com.dratebex.telleny.contracts.chat.AiRunStatusDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptDTO
import com.dratebex.telleny.contracts.chat.InteractionQuestionAnswerDTO
import com.dratebex.telleny.contracts.chat.sse.AiTranscriptCommittedEventDTO
import com.dratebex.telleny.contracts.chat.sse.StoryCanvasUpdatedEventDTO
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.contracts.subscription.QuotaBucketKind
import com.dratebex.telleny.contracts.user.UserSettingUpsertEntryRequest
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.contracts.writing.StoryChapterDTO
import com.dratebex.telleny.contracts.writing.StoryChapterExportFormatDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.core.data.networking.UrlConstants
import com.dratebex.telleny.core.presentation.UiText
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.chat.backend.AiRunError
import com.dratebex.telleny.feature.chat.backend.BackendAiRunStreamEvent
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.feature.chat.backend.ChatRequestError
import com.dratebex.telleny.feature.chat.backend.StoryCanvasBackendGateway
import com.dratebex.telleny.feature.chat.backend.mapApiErrorEnvelopeToAiRunError
import com.dratebex.telleny.feature.chat.data.local.ChatLocalDataSource
import com.dratebex.telleny.feature.chat.data.mappers.toDomain
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.feature.profile.domain.ProfileTodo
import com.dratebex.telleny.feature.stt.data.local.SttModelPreferenceLocalStore
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.platform.PublicDownloads
import com.dratebex.telleny.presentation.dashboard.chat.intent.CanvasExportFormat
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ProfileHandoff
import com.dratebex.telleny.presentation.dashboard.chat.navigation.SubscriptionHandoff
import com.dratebex.telleny.presentation.dashboard.chat.run.ChatRunActivityRegistry
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.ExportDownloadIndicatorState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPlanItemState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptAnswerState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptOption
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptQuestionState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionVoiceTranscript
import com.dratebex.telleny.presentation.dashboard.chat.state.MAX_PENDING_CONTEXT_REFS
import com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import com.dratebex.telleny.presentation.dashboard.chat.state.withAllSpansSelected
import com.dratebex.telleny.presentation.dashboard.chat.state.withCollapsed
import com.dratebex.telleny.presentation.dashboard.chat.state.withExpanded
import com.dratebex.telleny.presentation.dashboard.chat.state.withInlineVisibilityToggled
import com.dratebex.telleny.presentation.dashboard.chat.state.withMultiSelectionEntered
import com.dratebex.telleny.presentation.dashboard.chat.state.withMultiSelectionExited
import com.dratebex.telleny.presentation.dashboard.chat.state.withPage
import com.dratebex.telleny.presentation.dashboard.chat.state.withPlacement
import com.dratebex.telleny.presentation.dashboard.chat.state.withPreciseSelectionCleared
import com.dratebex.telleny.presentation.dashboard.chat.state.withSelectionRange
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanSelected
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanSelectionCleared
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanTapped
import com.dratebex.telleny.presentation.dashboard.chat.state.withSpanToggled
import com.dratebex.telleny.presentation.dashboard.chat.state.withViewMode
import com.dratebex.telleny.presentation.dashboard.chat.state.withModel
import com.dratebex.telleny.presentation.dashboard.chat.state.withReasoningEffort
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttModelChoice
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttTranscriptionMode
import com.dratebex.telleny.presentation.dashboard.chat.stt.automaticSpeechModelId
import com.dratebex.telleny.presentation.dashboard.chat.stt.currentModelChoice
import com.dratebex.telleny.presentation.dashboard.chat.stt.restorableSpeechModel
import com.dratebex.telleny.presentation.dashboard.chat.stt.withSpeechCoverage
import com.dratebex.telleny.presentation.dashboard.chat.stt.withSpeechState
import com.dratebex.telleny.presentation.dashboard.chat.usage.UsageLimit
import com.dratebex.telleny.presentation.dashboard.chat.usage.UsageResetLookup
import com.dratebex.telleny.presentation.dashboard.chat.usage.usageLimitBucket
import com.dratebex.telleny.presentation.util.toUiText
import com.dratebex.telleny.streamtimeline.client.StreamCoalesceConfig
import com.dratebex.telleny.streamtimeline.client.StreamTimelineEngine
import io.github.darkryh.sst.SpeechModelResolution
import io.github.darkryh.sst.SpeechOutcome
import io.github.darkryh.sst.SpeechToText
import io.github.darkryh.sst.SpeechToTextError
import io.github.darkryh.yukitoki.manager.DownloadLocations
import io.github.darkryh.yukitoki.manager.DownloadManager
import io.github.darkryh.yukitoki.manager.DownloadResult
import io.github.darkryh.yukitoki.manager.DownloadTask
import io.ktor.client.HttpClient
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import okio.Path

/**
 * Returns [existing] (or a new placeholder chat) titled from [userMessage], or null when
 * the derived title is blank or the chat already has a title or title key.
 */
internal fun withProvisionalTitleIfMissing(
    existing: ChatUi?,
    chatId: String,
    userMessage: String,
    runMode: ChatMode,
): ChatUi? {
    // A blank or whitespace-only message returns null before the existing chat is checked.
    val derivedTitle = derivedChatTitle(userMessage).ifBlank { return null }
    // A chat with another id never counts as titled; it is then used as the base and given chatId
    // in the copy below.
    val existingHasTitle = existing?.id == chatId &&
        (!existing.title.isNullOrBlank() || !existing.titleKey.isNullOrBlank())
    // Null means "leave the state unchanged"; applyProvisionalTitleIfMissing keeps the old state
    // in that case. Example: an existing chat "c1" titled "Notes", asked for chatId "c1", returns
    // null here. The same chat asked for chatId "c2" does not count as titled, so it goes on to
    // become the base.
    if (existingHasTitle) return null
    // A missing chat gets a placeholder with no title, no last message and an empty activity
    // label. runMode is used only here; an existing base keeps its own mode through the copy
    // below.
    val base = existing ?: ChatUi(
        id = chatId,
        title = null,
        lastMessage = null,
        currentMode = runMode,
        formattedLastActivity = "",
    )
    // The copy arguments are positional, so they follow ChatUi's declared parameter order.
    return base.copy(chatId, derivedTitle, null, emptyMap())
}

/**
 * Adds or removes a range index from an accumulating range selection set.
 */
internal fun toggleRangeSelection(current: Set<Int>, target: Int): Set<Int> =
    if (target in current) current - target else current + target

/**
 * Drops selected indices that no longer point to a valid range row.
 */
internal fun sanitizeRangeSelection(selected: Set<Int>, rangeCount: Int): Set<Int> =
    selected.filterTo(mutableSetOf()) { it >= 0 && it < rangeCount }

/**
 * Visible rows are only cleared when the timeline load is triggered by a context switch.
 */
internal fun shouldClearVisibleRowsOnTimelineLoad(trigger: ChatViewModel.TimelineLoadTrigger): Boolean =
    trigger == ChatViewModel.TimelineLoadTrigger.CONTEXT_SWITCH

/**
 * Bootstraps the active timeline key on refresh only when the refresh targets the selected
 * chat and mode while the active timeline key points at a different chat or mode.
 */
internal fun shouldBootstrapActiveTimelineKeyForRefresh(
    activeTimelineChatId: String?,
    activeTimelineMode: ChatContextMode?,
    selectedChatId: String?,
    selectedMode: ChatMode,
    refreshChatId: String,
    refreshMode: ChatMode,
): Boolean {
    // A refresh for any chat or mode other than the selected one never bootstraps.
    if (selectedChatId != refreshChatId || selectedMode != refreshMode) return false
    // The when has no else branch, so it must cover every ChatMode value. It converts the screen
    // mode into the backend key type, so it can be compared with activeTimelineMode.
    val refreshBackendMode =
        when (refreshMode) {
            ChatMode.CHAT -> ChatContextMode.CHAT
            ChatMode.STORY -> ChatContextMode.STORY
        }
    // Example: active key chat "a" in CHAT, refresh for selected chat "a" in STORY, returns true.
    return activeTimelineChatId != refreshChatId || activeTimelineMode != refreshBackendMode
}

/**
 * Builds the rows of one usage limit for [UsageLimitRowTransform]: the notice, then null once the
 * limit resets.
 */
internal fun usageLimitRowBlock(
    limit: UsageLimit,
    viewModel: ChatViewModel,
): suspend FlowCollector<MessageUiModel?>.() -> Unit = { collectUsageLimitRow(limit, viewModel) }

/**
 * One id per prompt revision and answer set, so a repeated submit of the same answers is
 * recognised by the backend as the same request. Answers are ordered by question id first.
 */
internal fun buildInteractionClientRequestId(
    promptId: String,
    revision: Int,
    answers: List<InteractionQuestionAnswerDTO>,
): String {
    // Sorting by question id makes the fingerprint independent of answer order. Option ids are
    // sorted too, but custom values keep the order given. Example: q2 with options [b, a] and q1
    // with option x and custom "hi" gives "q1=x/hi|q2=a,b/".
    val fingerprint = answers.sortedWith(InteractionQuestionIdComparator())
        .joinToString("|") { answer ->
            "${answer.questionId}=${answer.selectedOptionIds.sorted().joinToString(",")}/${answer.customValues.joinToString(",")}"
        }
    // String.hashCode is a signed 32-bit Int. toUInt maps negative hashes to unsigned values, and
    // toString(16) gives at most 8 hex digits. Example: a hash of -1 becomes "ffffffff", giving
    // "interaction-p1-3-ffffffff" for prompt p1 at revision 3.
    return "interaction-$promptId-$revision-${fingerprint.hashCode().toUInt().toString(16)}"
}

/**
 * Maps the backend prompt into screen state; questions follow their order field.
 */
internal fun InteractionPromptDTO.toPromptState(): InteractionPromptState = InteractionPromptState(
    promptId = promptId,
    questions = questions.sortedWith(ChatViewModelInteractionOrderComparator()).map { q ->
        InteractionPromptQuestionState(
            questionId = q.questionId,
            title = q.title,
            question = q.question,
            options = q.options.map { InteractionPromptOption(it.id, it.label, it.description) },
            required = q.required,
            minChoices = q.minChoices,
            maxChoices = q.maxChoices,
            customPlaceholder = q.customPlaceholder,
            order = q.order,
        )
    },
    revision = revision,
    kind = kind,
    planItems = planItems.map { InteractionPlanItemState(it.label, it.entityType, it.detail) },
)

/**
 * The view model behind the chat workspace. The dashboard reads [state], [messageSnapshots] and
 * [effects], selects the chat with [setActiveChat] and hands every user action to [onIntent].
 * The members marked internal are used by the piece files of this package.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatViewModel(
    internal val sessionStorage: SessionStorage,
    runActivity: ChatRunActivityRegistry,
    private val accountSync: AccountSyncCoordinator,
    backend: ChatBackendGateway,
    local: ChatLocalDataSource,
    canvasBackend: StoryCanvasBackendGateway,
    private val settingsRepository: UserSettingsRepository,
    privacyConsentStore: PrivacyConsentStore,
    private val firstRunTourGate: FirstRunTourGate,
    private val profileTodo: ProfileTodo,
    private val profileHandoff: ProfileHandoff,
    httpClient: HttpClient,
    private val sttPreferenceLocal: SttModelPreferenceLocalStore,
    internal val speechToText: SpeechToText,
    private val publicDownloads: PublicDownloads,
    internal val subscriptionHandoff: SubscriptionHandoff,
    usageResets: UsageResetLookup,
) : ViewModel() {

    /** How a timeline load treats the rows already shown. */
    enum class TimelineLoadTrigger { CONTEXT_SWITCH, REFRESH }

    // The value LoadStoryStructureFetcher hands to loadStoryCanvasContext. Both selected ids are
    // copied into canvas state, and a non-null selectedChapter starts the snapshot and concept
    // loads for that chapter.
    data class StoryStructureLoadResult(
        val volumes: List<StoryVolumeDTO>,
        val chapters: List<StoryChapterDTO>,
        val selectedVolume: StoryVolumeDTO?,
        val selectedChapter: StoryChapterDTO?,
    )

    /** A run the backend accepted, before its stream is opened. */
    data class PendingRun(
        val chatId: String,
        val runId: String,
        val requestUserId: String?,
        val aiMode: ChatMode,
        val initialStatus: AiRunStatusDTO,
        val queuePosition: Int?,
    )

    /** Which interaction prompt a voice transcript goes to. */
    data class InteractionVoiceTarget(val promptId: String, val questionId: String?)

    // onIntent maps StoryCanvasApproveSelectedSpans and StoryCanvasRejectSelectedSpans to the
    // MultiSelected kinds. StoryCanvasApproveSelected and StoryCanvasRejectSelected map to the
    // plain Selected kinds. mutateStoryCanvas passes the kind to mutateStoryCanvasCall unchanged.
    enum class StoryCanvasMutationKind {
        ApproveSelected, RejectSelected, ApproveMultiSelected, RejectMultiSelected, ApproveAll, RejectAll, Discard,
    }

    // Thrown by unwrap so that a failed Result can leave a chain of suspend calls. launchRemote,
    // requestContextStatus, refreshActiveInteractionPromptFromBackend, sendMessage and
    // submitInteraction catch it and read the DataError back from error. The exception message is
    // the error's name.
    class RemoteRequestException(val error: DataError.Remote) : Exception(error.name)

    // Thrown by unwrapAi. sendMessage and submitInteraction pass its error to handleRequestError.
    // addPendingAttachments turns a Remote error back into its DataError and any other error into
    // UNKNOWN.
    class AiRequestException(val error: ChatRequestError) : Exception(error.toString())

    companion object {
        /** Pacing of streamed text: deltas held for at most one frame-sized window. */
        val TRANSPORT_COALESCE = StreamCoalesceConfig(windowMillis = 32, maxPendingChars = 512)
        /**
         * How long showExportDoneAndDismiss leaves the Done indicator visible before it clears it.
         */
        private const val EXPORT_DONE_VISIBLE_MILLIS = 2_000L
        /**
         * The page size for each of the two sidebar reads in setActiveChat, first the unarchived
         * page and then the archived one. A chat that is not within those first 500 rows is not
         * found, so it keeps the mode currently shown.
         */
        private const val SIDEBAR_MODE_LOOKUP_LIMIT = 500
    }

    // This is the only screen state, and the piece files write it as well. Every write goes
    // through update, which retries its lambda under contention, so the transforms passed to it
    // must stay free of side effects.
    internal val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    // Has no replay: with no subscriber an emitted effect is dropped. With a subscriber that is
    // behind, emit suspends only once 16 effects are waiting in the buffer.
    internal val _effects = MutableSharedFlow<ChatEffect>(extraBufferCapacity = 16)
    val effects: Flow<ChatEffect> = _effects.asSharedFlow()

    /** The selected chat; null before the first message of a new chat. */
    internal val _chatId = MutableStateFlow<String?>(null)

    // Constructor dependencies are re-exposed under internal names so the piece files in this
    // package can reach them. downloadManager is built from the injected HttpClient.
    internal val chatBackendGateway: ChatBackendGateway = backend
    internal val storyCanvasBackendGateway: StoryCanvasBackendGateway = canvasBackend
    internal val runActivityRegistry: ChatRunActivityRegistry = runActivity
    internal val privacyConsent: PrivacyConsentStore = privacyConsentStore
    internal val usageResetLookup: UsageResetLookup = usageResets
    internal val downloadManager: DownloadManager? = DownloadManager(httpClient)

    // The engine both orders stream events by seq and holds the rendered rows. Only TokenDelta
    // events add text. The streamIdOf lambda reads streamCoordinator only when it is called, which
    // is why it can refer to a property declared further down; the coordinator in turn needs this
    // engine, so the engine must be declared first.
    internal val streamTimeline: StreamTimelineEngine<BackendAiRunStreamEvent, String, MessageUiModel> =
        StreamTimelineEngine.forText(
            sequenceOf = { it.seq },
            // Every event of a run shares that run's sequence, so the next run's events start afresh.
            streamIdOf = { event -> streamCoordinator.runIdOrNull(event) },
            deltaOf = { event -> (event as? BackendAiRunStreamEvent.TokenDelta)?.payload?.token },
        )
    // The facade and the coordinator share the one engine. Row edits made through the facade
    // (clear, replace, prepend, info events) and direct streamTimeline.update calls all change the
    // same item list that messageSnapshots reads.
    internal val timelineFacade = ChatTimelineFacade(backend, local, streamTimeline)
    internal val streamCoordinator = ChatStreamCoordinator(streamTimeline)

    // Set by showUsageLimit and reset to null whenever the selection changes. messageSnapshots
    // shows the notice only for the chat it was recorded for, or, with no chat selected, only when
    // it was recorded with no chat.
    internal val usageLimit = MutableStateFlow<UsageLimit?>(null)
    internal var latestStreamPacingStats: String? = null
    // The voice language the user picked. It is read from local preferences at start-up and
    // replaced by selectSttLanguage; null means none was stored.
    internal var sttExplicitVoiceLanguage: String? = null
    // Only ever increases, once for each invalidation batch that concerns the open chat. The
    // current value is handed to refreshAfterSyncInvalidation along with the batch.
    internal var syncInvalidationGeneration: Long = 0L
    // The mode each chat was last used in within this view model. switchMode and
    // activateChatCreatedByInitialRun fill it. setActiveChat reads it, and a chat missing from it
    // triggers the sidebar lookup.
    internal val chatModesByChatId = mutableMapOf<String, ChatMode>()
    // Used only by setActiveChat to find a chat's mode in the sidebar pages.
    private val chatLocal: ChatLocalDataSource = local

    /** Timeline rows with the usage-limit notice of the selected chat added last. */
    val messageSnapshots: StateFlow<ItemSnapshotList<MessageUiModel>> =
        combine(
            streamTimeline.items,
            combine(usageLimit, _chatId) { limit, chatId ->
                if (chatId == null) limit?.takeIf { it.chatId == null } else usageLimitRowFor(limit, chatId)
            }
                .flatMapLatest { limit -> flow { UsageLimitRowTransform(this@ChatViewModel).transform(this, limit) } },
        ) { rows, notice -> ItemSnapshotList(0, 0, MessageSnapshotsAppender()(rows, notice)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ItemSnapshotList(0, 0, emptyList()))

    // The last id from the privacy account flow; currentUserId returns it, and it is null while
    // signed out.
    private var accountId: String? = null
    // Together with activeTimelineMode, this is the key of the timeline being shown.
    // activateTimeline, activateChatCreatedByInitialRun and the refresh bootstrap set it; a null
    // selection clears it. refreshTimelineForMode reloads only while the key matches.
    private var activeTimelineChatId: String? = null
    private var activeTimelineMode: com.dratebex.telleny.contracts.chat.ChatContextMode? = null
    // Incremented for every timeline load and for a cleared selection. loadTimeline drops a result
    // whose id is no longer the latest, so only the newest load writes rows.
    private var timelineRequestId = 0L
    // The seq that loadOlderMessages pages back from. It stays null until a load succeeds, and
    // while it is null loading older messages does nothing.
    private var oldestLoadedSeq: Int? = null
    // Holds at most one stream, one elapsed-time ticker, one voice session and one chat-switch
    // status request. Each new start cancels the previous job of its kind.
    private var streamJob: Job? = null
    private var runDurationJob: Job? = null
    private var liveSessionJob: Job? = null
    private var selectChatJob: Job? = null

    // Each collector runs in its own coroutine in viewModelScope, so all of them stop when the
    // view model is cleared.
    init {
        viewModelScope.launch {
            // distinctUntilChanged keeps repeated auth emissions for the same account from
            // rebinding the registries. Signing out emits null, which rebinds them to no account
            // and skips the consent read.
            PrivacyAccountIdFlow(sessionStorage.observeAuthInfo()).distinctUntilChanged().collect { id ->
                accountId = id
                runActivityRegistry.bindAccount(id)
                profileTodo.bind(id)
                if (id != null) refreshPrivacyConsent()
            }
        }
        // A null status from the store is ignored. A non-null one goes through
        // ApplyConsentStatusAdapter into the consent part of the state.
        viewModelScope.launch {
            privacyConsent.status.collect { it?.let { status -> ApplyConsentStatusAdapter(this@ChatViewModel)(status) } }
        }
        viewModelScope.launch { profileTodo.visible.collect { v -> _state.update { it.copy(profileTodoVisible = v) } } }
        // Null settings snapshots are skipped. Each remaining snapshot is applied by
        // UserSettingsCollector.
        viewModelScope.launch { settingsRepository.observeSettings().filterNotNull().collect(UserSettingsCollector(this@ChatViewModel)) }
        // The flow reads _state, and the collector writes back into it. distinctUntilChanged lets
        // only real changes of the send flag cause a write, instead of one write for every state
        // change.
        viewModelScope.launch {
            CanSendDraftFlow(_state).distinctUntilChanged().collect { can -> _state.update { it.withCanSendMessage(can) } }
        }
        viewModelScope.launch {
            // Account sync gets its own account flow and binding, separate from the privacy
            // binding above.
            SyncAccountIdFlow(sessionStorage.observeAuthInfo()).distinctUntilChanged().collect { id -> accountSync.bindAccount(id) }
        }
        // Batches that arrive while no chat is open or no one is signed in are ignored. A change
        // without a chat id counts as touching every chat.
        viewModelScope.launch {
            accountSync.invalidations.collect { events ->
                val chatId = _chatId.value ?: return@collect
                val account = currentUserId() ?: return@collect
                // Only changes of the open chat refresh it; a newer batch supersedes this one.
                if (events.none { it.chatId == null || it.chatId == chatId }) return@collect
                val generation = ++syncInvalidationGeneration
                refreshAfterSyncInvalidation(generation, account, chatId, _state.value.currentMode)
            }
        }
        viewModelScope.launch {
            // Each speech engine state replaces the mirrored state, and the coverage flags are
            // recomputed from it every time.
            speechToText.state.collect { stt ->
                _state.update { s -> s.copy(sttUiState = s.sttUiState.withSpeechState(stt).withSpeechCoverage()) }
            }
        }
        // Restores saved speech settings. A stored mode name that matches no entry becomes null
        // and the current mode is kept. A saved model is selected only if restorableSpeechModel
        // finds it in the current catalog. The model choice is recomputed last so it reflects the
        // restored language and mode.
        viewModelScope.launch {
            sttExplicitVoiceLanguage = sttPreferenceLocal.getVoiceLanguage()
            val mode = sttPreferenceLocal.getTranscriptionMode()?.let { m -> SttTranscriptionMode.entries.firstOrNull { it.name == m } }
            val manual = sttPreferenceLocal.getIsManualModelSelection()
            sttPreferenceLocal.getSelectedModelId()?.let { saved ->
                speechToText.state.value.models.restorableSpeechModel(saved)?.let { speechToText.selectModel(it.id) }
            }
            _state.update { s ->
                s.copy(
                    sttUiState = s.sttUiState.copy(
                        requestedTranscriptionMode = mode ?: s.sttUiState.requestedTranscriptionMode,
                        isManualModelSelection = manual,
                        hasUsedMic = sttPreferenceLocal.getHasUsedMic(),
                        voiceLanguageTag = sttExplicitVoiceLanguage ?: s.sttUiState.voiceLanguageTag,
                    ),
                )
            }
            refreshSttModelChoice()
        }
    }

    // ---- Public API ----

    /** Selects [chatId] (null clears the selection); selecting the current chat does nothing. */
    fun setActiveChat(chatId: String?) {
        // Selecting the chat that is already selected, null included, returns early, so the
        // running stream and the loaded rows stay as they are.
        if (chatId == _chatId.value) return
        // The id is set before anything else, so coroutines of the previous chat that compare
        // against _chatId drop their results from here on.
        _chatId.value = chatId
        streamJob?.cancel()
        // true also clears the elapsed seconds shown for the previous run.
        stopRunDurationTimer(true)
        // The notice belonged to the previous selection.
        usageLimit.value = null
        if (chatId == null) {
            // With no chat, the timeline key is cleared and the request id bumped, so a
            // loadTimeline still running for the old chat discards its result.
            activeTimelineChatId = null
            activeTimelineMode = null
            timelineRequestId++
            _state.update { it.resetForNoSelectedChat().copy(chatUi = null, activeInteractionPrompt = null, accessPrompt = null) }
            viewModelScope.launch { timelineFacade.clearVisibleRows() }
            return
        }
        // Uses the mode this chat was last used in; a chat not seen yet takes the mode currently
        // shown and may be corrected by the sidebar lookup below.
        val mode = chatModesByChatId[chatId] ?: _state.value.currentMode
        _state.update { it.resetForNoSelectedChat().withCurrentMode(mode).copy(chatUi = null, activeInteractionPrompt = null) }
        // CONTEXT_SWITCH clears the old rows and shows the loading phase before the fetch.
        activateTimeline(chatId, mode, TimelineLoadTrigger.CONTEXT_SWITCH)
        selectChatJob?.cancel()
        // Cancelling the earlier job keeps a slow status request for the chat just left from
        // finishing after this one starts. Success needs no handler here; only a failure produces
        // the effect that switchChatErrorEffect returns.
        selectChatJob = launchRemote(
            block = { switchChatRequestStatus(chatId, mode) },
            onFailure = { switchChatErrorEffect(it) },
        ) {}
        // A prompt refresh that fails is dropped silently, so it never blocks opening the chat.
        viewModelScope.launch { runCatching { refreshActiveInteractionPromptFromBackend(chatId, mode) } }
        if (mode == ChatMode.STORY) loadStoryCanvasContextForSwitch(chatId)
        // A chat this run has not opened yet (e.g. after a restart) takes the mode its sidebar
        // item carries.
        if (chatId !in chatModesByChatId) viewModelScope.launch {
            // false is read first, so an unarchived match wins. firstNotNullOfOrNull stops at the
            // first page that contains the chat.
            val item = listOf(false, true).firstNotNullOfOrNull { archived ->
                chatLocal.getSidebarPage(null, archived, SIDEBAR_MODE_LOOKUP_LIMIT).firstOrNull { it.chatId == chatId }
            }
            val itemMode = item?.mode ?: return@launch
            // Checked again after the suspending reads: if the user switched chats or switched
            // modes by hand in the meantime, the stored mode is not applied.
            if (_chatId.value == chatId && chatId !in chatModesByChatId) switchMode(itemMode)
        }
    }

    fun onIntent(intent: ChatIntent) {
        when (intent) {
            is ChatIntent.OnChatDraftChanged -> _state.update {
                // Builds the field value with the caret or selection the draft reports.
                it.withUpdatedInput(TextFieldValue(intent.text, TextRange(intent.selectionStart, intent.selectionEnd)))
            }
            is ChatIntent.OnChatTextChanged -> _state.update { it.withUpdatedInput(intent.textFieldValue) }
            is ChatIntent.SendMessage -> sendMessage(intent.message)
            ChatIntent.AcceptPrivacyPolicy -> savePrivacyDecision(PrivacyConsentDecision.ACCEPTED)
            // Declining withdraws a consent that is currently accepted; in any other state it
            // records a decline.
            ChatIntent.DeclinePrivacyPolicy -> savePrivacyDecision(
                if (_state.value.privacyConsent.status?.state == com.dratebex.telleny.contracts.privacy.PrivacyConsentState.ACCEPTED) {
                    PrivacyConsentDecision.WITHDRAWN
                } else {
                    PrivacyConsentDecision.DECLINED
                },
            )
            ChatIntent.OpenPrivacyConsent -> {
                // The sheet opens at once. Status is fetched only if none is loaded yet, because
                // savePrivacyDecision needs the policy that comes with the status.
                promptForConsent(true)
                if (_state.value.privacyConsent.status == null) viewModelScope.launch { refreshPrivacyConsent() }
            }
            ChatIntent.DismissPrivacyConsent -> promptForConsent(false)
            ChatIntent.RetryPrivacyConsent -> viewModelScope.launch { refreshPrivacyConsent() }
            ChatIntent.OpenProfileTodo -> viewModelScope.launch { _effects.emit(ChatEffect.Navigate(profileHandoff.profile())) }
            ChatIntent.DismissProfileTodo -> viewModelScope.launch { ProfileTodoDismissal(profileTodo).execute() }
            ChatIntent.LoadOlderMessages -> loadOlderMessages()
            is ChatIntent.OnStreamingChunk -> _state.update { it.withStreamingText(it.streamingText + intent.chunk) }
            is ChatIntent.OnStreamingComplete -> _state.update { it.resetStreamingUi(keepStreamingText = it.streamingText) }
            is ChatIntent.OnStreamingError -> {
                // Streaming flags are reset before the error is shown.
                _state.update { it.resetStreamingUi() }
                viewModelScope.launch { _effects.emit(ChatEffect.ShowError(UiText.DynamicString(intent.error))) }
            }
            is ChatIntent.SelectModel -> selectModel(intent.model, null)
            is ChatIntent.SelectModelEffort -> selectModel(intent.model, intent.effort)
            ChatIntent.CancelStreamingRun -> cancelStreamingRun()
            is ChatIntent.SubmitInteractionSelection -> submitInteraction(intent.answers)
            is ChatIntent.InteractionAnswerReady -> Unit
            is ChatIntent.SwitchMode -> switchMode(intent.newMode)
            is ChatIntent.SelectSampleTemplate -> _state.update { it.copy(selectedSampleTemplateId = intent.templateId) }
            is ChatIntent.SelectStoryVolume -> selectStoryVolume(intent.volumeId)
            is ChatIntent.SelectStoryChapter -> selectStoryChapter(intent.chapterId)
            ChatIntent.CreateStoryVolume -> createStoryVolume()
            ChatIntent.CreateStoryChapter -> createStoryChapter()
            ChatIntent.RefreshChapterConcepts -> loadChapterConceptsForSelected()
            is ChatIntent.AttachChapterConcepts -> attachChapterConcepts(intent.messageIds)
            // Forced, so it runs even while a structure load is already in progress.
            ChatIntent.RefreshStoryCanvas -> _chatId.value?.let { loadStoryCanvasContext(it, true) }
            ChatIntent.ToggleStoryCanvasInlineVisibility -> updateCanvas { it.withInlineVisibilityToggled() }
            // Expanding the canvas counts its changes as seen.
            ChatIntent.OpenStoryCanvasFullView -> updateCanvas { it.withExpanded(CanvasExpandMode.FULL).copy(unseenChangesCount = 0) }
            ChatIntent.OpenStoryCanvasSplitView -> updateCanvas { it.withExpanded(CanvasExpandMode.SPLIT).copy(unseenChangesCount = 0) }
            ChatIntent.CloseStoryCanvasExpanded -> updateCanvas { it.withCollapsed() }
            is ChatIntent.SetStoryCanvasPlacement -> updateCanvas { it.withPlacement(intent.placement) }
            is ChatIntent.OpenStoryCanvasAt -> openStoryCanvasAt(intent.volumeId, intent.chapterId, intent.expand)
            ChatIntent.StoryCanvasEnterReadMode -> updateCanvas { it.withViewMode(StoryCanvasViewMode.READ) }
            ChatIntent.StoryCanvasEnterReviewMode -> updateCanvas { it.withViewMode(StoryCanvasViewMode.REVIEW) }
            // Switches to review and selects the last span. With no snapshot the index is 0; with
            // an empty span list lastIndex is -1.
            ChatIntent.StoryCanvasJumpToLatestChange -> updateCanvas { c ->
                c.withViewMode(StoryCanvasViewMode.REVIEW).withSpanSelected(c.snapshot?.reviewSpans?.lastIndex ?: 0)
                    .copy(unseenChangesCount = 0)
            }
            is ChatIntent.StoryCanvasSelectSpan -> updateCanvas { it.withSpanSelected(intent.index) }
            is ChatIntent.StoryCanvasRangeTapped -> updateCanvas { it.withSpanTapped(intent.index) }
            is ChatIntent.StoryCanvasRangeLongPressed -> updateCanvas { it.withMultiSelectionEntered(intent.index) }
            is ChatIntent.StoryCanvasToggleSpanSelection -> updateCanvas { it.withSpanToggled(intent.index) }
            ChatIntent.StoryCanvasSelectAllSpans -> updateCanvas { it.withAllSpansSelected() }
            ChatIntent.StoryCanvasClearSpanSelection -> updateCanvas { it.withSpanSelectionCleared() }
            ChatIntent.StoryCanvasExitMultiSelectionMode -> updateCanvas { it.withMultiSelectionExited() }
            // The Spans intents map to the multi-selection kinds, and the ones below them map to
            // the single-selection kinds.
            ChatIntent.StoryCanvasApproveSelectedSpans -> mutateStoryCanvas(StoryCanvasMutationKind.ApproveMultiSelected)
            ChatIntent.StoryCanvasRejectSelectedSpans -> mutateStoryCanvas(StoryCanvasMutationKind.RejectMultiSelected)
            is ChatIntent.StoryCanvasSelectionChanged -> updateCanvas { it.withSelectionRange(intent.range) }
            ChatIntent.StoryCanvasClearPreciseSelection -> updateCanvas { it.withPreciseSelectionCleared() }
            is ChatIntent.StoryCanvasPageChanged -> updateCanvas { it.withPage(intent.pageIndex, intent.pageCount) }
            ChatIntent.StoryCanvasApproveSelected -> mutateStoryCanvas(StoryCanvasMutationKind.ApproveSelected)
            ChatIntent.StoryCanvasRejectSelected -> mutateStoryCanvas(StoryCanvasMutationKind.RejectSelected)
            ChatIntent.StoryCanvasApproveAll -> mutateStoryCanvas(StoryCanvasMutationKind.ApproveAll)
            ChatIntent.StoryCanvasRejectAll -> mutateStoryCanvas(StoryCanvasMutationKind.RejectAll)
            ChatIntent.StoryCanvasDiscard -> mutateStoryCanvas(StoryCanvasMutationKind.Discard)
            is ChatIntent.ExportStoryCanvasChapter -> exportSelectedChapter(intent.format)
            // Steps by one either way; setEditorFontSize clamps the value and skips the write at a
            // bound.
            ChatIntent.IncrementEditorFontSize -> setEditorFontSize(_state.value.editorFontSize + 1)
            ChatIntent.DecrementEditorFontSize -> setEditorFontSize(_state.value.editorFontSize - 1)
            ChatIntent.ToggleTypewriterMode -> {
                // The new value is computed from the current state, then written to both the state
                // and the setting as "true" or "false".
                val on = !_state.value.typewriterMode
                _state.update { it.copy(typewriterMode = on) }
                writeSetting(UserSettingsContract.Key.EDITOR_TYPEWRITER_MODE, on.toString())
            }
            ChatIntent.ToggleFocusMode -> {
                val on = !_state.value.focusMode
                _state.update { it.copy(focusMode = on) }
                writeSetting(UserSettingsContract.Key.EDITOR_FOCUS_MODE, on.toString())
            }
            ChatIntent.DismissAccessPrompt -> _state.update { it.copy(accessPrompt = null) }
            // The prompt is cleared before its action runs, so a second confirm finds null and
            // does nothing.
            ChatIntent.ConfirmAccessPromptAction -> {
                val prompt = _state.value.accessPrompt ?: return
                _state.update { it.copy(accessPrompt = null) }
                viewModelScope.launch { ChatAccessPromptRunner(this@ChatViewModel, prompt.primaryAction).execute() }
            }
            is ChatIntent.AddPendingAttachments -> addPendingAttachments(intent.items)
            is ChatIntent.RemovePendingAttachment -> removePendingAttachment(intent.id)
            is ChatIntent.AddContextRefs -> _state.update { s ->
                s.copy(pendingContextRefs = (s.pendingContextRefs + intent.items).distinctBy { it.id }.take(MAX_PENDING_CONTEXT_REFS))
                    .withRecomputedCanSend()
            }
            is ChatIntent.RemoveContextRef -> _state.update { s ->
                s.copy(pendingContextRefs = s.pendingContextRefs.filterNot { it.id == intent.id }).withRecomputedCanSend()
            }
            is ChatIntent.RequestSelectChat -> viewModelScope.launch { _effects.emit(ChatEffect.SelectChat(intent.chatId)) }
            ChatIntent.OpenSttModelPicker -> {
                // The catalog is refreshed before the picker shows, so the list reflects what is
                // currently available.
                speechToText.refreshCatalog()
                updateStt { it.copy(isModelPickerVisible = true) }
            }
            ChatIntent.CloseSttModelPicker -> updateStt { it.copy(isModelPickerVisible = false) }
            is ChatIntent.SelectSttModel -> selectSttModel(intent.option.id)
            is ChatIntent.SelectSttLanguage -> selectSttLanguage(intent.languageTag)
            is ChatIntent.SelectSttTranscriptionMode -> {
                updateStt { it.copy(requestedTranscriptionMode = intent.mode) }
                // Stored by enum name, the same form the init block matches when it restores the
                // mode.
                viewModelScope.launch { sttPreferenceLocal.setTranscriptionMode(intent.mode.name) }
                refreshSttModelChoice()
            }
            ChatIntent.StartVoiceRecording -> startVoiceRecording(forInteraction = false)
            ChatIntent.SpeechRecognitionUnsupported -> updateStt { it.copy(supportsSpeechRecognition = false) }
            // A denied permission ends any recording state and drops the partial transcript.
            ChatIntent.MicrophonePermissionDenied -> updateStt { it.copy(recordingStatus = SttRecordingStatus.IDLE, liveTranscript = null) }
            ChatIntent.StopVoiceRecording -> stopVoiceRecording(forInteraction = false)
            // Both cancel intents share one handler, which stops the engine and the live session.
            ChatIntent.CancelVoiceRecording, ChatIntent.CancelInteractionVoiceRecording -> cancelVoiceRecording()
            // Clears only the preparing indicator flags.
            ChatIntent.CancelAutoSetup -> updateStt { it.copy(isAutoPreparing = false, autoPreparingModelId = null) }
            is ChatIntent.SelectSttInputDevice -> updateStt { it.copy(selectedInputDeviceId = intent.deviceId) }
            ChatIntent.DismissSttError -> updateStt { it.copy(errorMessage = null) }
            ChatIntent.SubmitInteractionDraft -> submitInteractionDraft()
            is ChatIntent.SetInteractionText -> updateActiveAnswer { it.copy(customValue = intent.text) }
            is ChatIntent.ToggleInteractionOption -> toggleInteractionOption(intent.optionId)
            ChatIntent.StartInteractionVoiceRecording -> startVoiceRecording(forInteraction = true)
            ChatIntent.StopInteractionVoiceRecording -> stopVoiceRecording(forInteraction = true)
            ChatIntent.ConsumeInteractionVoiceTranscript -> updateStt { it.copy(interactionVoiceTranscript = null) }
            is ChatIntent.SetShowCleanChatWarning -> {
                _state.update { it.copy(showCleanChatWarning = intent.show) }
                // The flag is stored in the same string form as the editor toggles.
                writeSetting(UserSettingsContract.Key.CHAT_SHOW_CLEAN_WARNING, intent.show.toString())
            }
            is ChatIntent.SetShowCompactChatWarning -> {
                _state.update { it.copy(showCompactChatWarning = intent.show) }
                writeSetting(UserSettingsContract.Key.CHAT_SHOW_COMPACT_WARNING, intent.show.toString())
            }
            ChatIntent.ClearCurrentModeMemory -> clearCurrentModeMemory()
            ChatIntent.CompactCurrentModeMemory -> compactCurrentModeMemory()
        }
    }

    // ---- Remote helpers ----

    internal fun <T> unwrap(result: Result<T, DataError.Remote>): T = when (result) {
        is Result.OnSuccess -> result.data
        is Result.OnFailure -> throw RemoteRequestException(result.error)
    }

    // The member unwrap(result) and this extension compile to the same JVM signature, so the
    // extension needs its own JVM name.
    @JvmName("unwrapResult")
    internal fun <T> Result<T, DataError.Remote>.unwrap(): T = unwrap(this)

    // The AI counterpart of unwrap: a failure is thrown as AiRequestException carrying the
    // ChatRequestError.
    internal fun <T> unwrapAi(result: Result<T, ChatRequestError>): T = when (result) {
        is Result.OnSuccess -> result.data
        is Result.OnFailure -> throw AiRequestException(result.error)
    }

    @JvmName("unwrapAiResult")
    internal fun <T> Result<T, ChatRequestError>.unwrapAi(): T = unwrapAi(this)

    /**
     * Runs [block]; a remote failure becomes the effect [onFailure] gives (none for null), and a
     * value goes to [onSuccess].
     */
    private fun <T> launchRemote(
        block: suspend () -> T,
        onFailure: suspend (DataError.Remote) -> ChatEffect?,
        onSuccess: suspend (T) -> Unit,
    ): Job = viewModelScope.launch {
        // Only RemoteRequestException is caught; any other exception propagates out of the
        // launched coroutine. On a remote failure onSuccess is skipped, and an effect is emitted
        // only when onFailure returns one.
        val value = try {
            block()
        } catch (e: RemoteRequestException) {
            onFailure(e.error)?.let { _effects.emit(it) }
            return@launch
        }
        onSuccess(value)
    }

    internal fun currentUserId(): String? = accountId

    // ---- Timeline ----

    private fun activateTimeline(chatId: String, mode: ChatMode, trigger: TimelineLoadTrigger) {
        // The key is set before the load launches, so a refresh or event that arrives in between
        // already targets the new chat and mode.
        activeTimelineChatId = chatId
        activeTimelineMode = mode.toBackendMode()
        // The request id is taken here, and ActivateTimelineLoad carries it into loadTimeline.
        val requestId = ++timelineRequestId
        viewModelScope.launch { ActivateTimelineLoad(this@ChatViewModel, chatId, mode, trigger, requestId)() }
    }

    internal suspend fun loadTimeline(chatId: String, mode: ChatMode, trigger: TimelineLoadTrigger, requestId: Long) {
        // Only a context switch clears the rows and shows LOADING; a refresh keeps the current
        // rows on screen until the new ones arrive.
        if (shouldClearVisibleRowsOnTimelineLoad(trigger)) {
            timelineFacade.clearVisibleRows()
            _state.update { it.copy(timelinePhase = TimelinePhase.LOADING, timelineError = null, hasMoreHistory = true) }
        }
        val result = timelineFacade.fetchTimelineFor(chatId, mode.toBackendMode(), currentUserId())
        // A newer load or another chat supersedes this one.
        if (requestId != timelineRequestId || _chatId.value != chatId) return
        when (result) {
            is Result.OnSuccess -> {
                // A context switch replaces every row. A refresh keeps the live assistant row of
                // the streaming run; streamingRunId may be null when no run is streaming.
                if (trigger == TimelineLoadTrigger.CONTEXT_SWITCH) {
                    timelineFacade.replaceTimeline(result.data.rows)
                } else {
                    timelineFacade.replaceTimelinePreservingActiveAssistantStreamForRun(result.data.rows, _state.value.streamingRunId)
                }
                // Saved for loadOlderMessages, which pages back from this seq.
                oldestLoadedSeq = result.data.oldestSeq
                _state.update {
                    // hasMoreHistory is the inverse of reachedStart: once the load reaches the
                    // first message, paging stops.
                    it.copy(timelinePhase = TimelinePhase.READY, timelineError = null, hasMoreHistory = !result.data.reachedStart)
                }
            }
            is Result.OnFailure -> {
                // The error phase keeps its text for the screen. ActivateTimelineFailureEffect
                // decides whether a one-off effect is shown as well.
                _state.update { it.copy(timelinePhase = TimelinePhase.ERROR, timelineError = result.error.toUiText()) }
                ActivateTimelineFailureEffect()(result.error)?.let { _effects.emit(it) }
            }
        }
    }

    internal suspend fun refreshTimelineForMode(chatId: String, mode: ChatMode) {
        // Example: the selected chat is "a" in STORY, the key is "a" in CHAT, and a refresh comes
        // for "a" in STORY, so the key moves to STORY first. A refresh for chat "b" neither moves
        // the key nor matches it, so it returns below.
        if (shouldBootstrapActiveTimelineKeyForRefresh(
                activeTimelineChatId, activeTimelineMode, _chatId.value, _state.value.currentMode, chatId, mode,
            )
        ) {
            activeTimelineChatId = chatId
            activeTimelineMode = mode.toBackendMode()
        }
        if (activeTimelineChatId != chatId || activeTimelineMode != mode.toBackendMode()) return
        // Takes a new request id, so any earlier load still in flight is discarded when it
        // finishes.
        loadTimeline(chatId, mode, TimelineLoadTrigger.REFRESH, ++timelineRequestId)
    }

    private fun loadOlderMessages() {
        val chatId = _chatId.value ?: return
        val s = _state.value
        // Nothing is paged before the first successful load sets oldestLoadedSeq.
        val beforeSeq = oldestLoadedSeq ?: return
        if (s.isLoadingOlderMessages || !s.hasMoreHistory) return
        // The flag is set before the launch, so a second scroll trigger returns at the guard
        // above.
        _state.update { it.copy(isLoadingOlderMessages = true) }
        viewModelScope.launch {
            val result = timelineFacade.loadOlderPage(chatId, s.currentMode.toBackendMode(), beforeSeq, currentUserId())
            if (_chatId.value != chatId) return@launch
            // The mode captured in s is compared with the mode now shown. A page for a mode the
            // user has left is dropped, and only the loading flag is reset.
            if (_state.value.currentMode != s.currentMode) {
                _state.update { it.copy(isLoadingOlderMessages = false) }
                return@launch
            }
            when (result) {
                is Result.OnSuccess -> {
                    // Older rows go in front of the loaded ones, and the cursor moves back to the
                    // oldest seq of the new page.
                    timelineFacade.prependTimeline(result.data.rows)
                    oldestLoadedSeq = result.data.oldestSeq
                    _state.update { it.copy(isLoadingOlderMessages = false, hasMoreHistory = !result.data.reachedStart) }
                }
                is Result.OnFailure -> {
                    _state.update { it.copy(isLoadingOlderMessages = false) }
                    _effects.emit(ChatEffect.ShowError(result.error.toUiText()))
                }
            }
        }
    }

    internal suspend fun handleTranscriptCommitted(payload: AiTranscriptCommittedEventDTO) {
        val chatId = _chatId.value ?: return
        // Events for a chat other than the open one are ignored.
        if (payload.chatId != chatId) return
        refreshTimelineForMode(chatId, _state.value.currentMode)
    }

    internal suspend fun clearTransientStreamRowsForRun(runId: String) {
        // Removes only the streamed rows of this run; persisted rows and other runs stay.
        streamTimeline.update { rows -> rows.filterNot { it.runId == runId && it.source == MessageUiModel.Source.TRANSIENT_STREAM } }
    }

    // ---- Chat selection and metadata ----

    internal fun activateChatCreatedByInitialRun(chatId: String, mode: ChatMode) {
        // Selects the new chat without going through setActiveChat, so the running stream, the
        // state and the rows are not reset. The key is set so refreshes for this chat pass. If
        // setActiveChat is then called with the same id, its equality check returns at once.
        _chatId.value = chatId
        chatModesByChatId[chatId] = mode
        activeTimelineChatId = chatId
        activeTimelineMode = mode.toBackendMode()
        viewModelScope.launch {
            _effects.emit(ChatEffect.SelectChat(chatId))
            _effects.emit(ChatEffect.RequestSidebarRefresh)
        }
    }

    internal fun applyProvisionalTitleIfMissing(chatId: String, content: String, mode: ChatMode) {
        // A null result from withProvisionalTitleIfMissing leaves the state object unchanged.
        _state.update { s -> withProvisionalTitleIfMissing(s.chatUi, chatId, content, mode)?.let { s.copy(chatUi = it) } ?: s }
    }

    /** Attachments picked together upload side by side; only the first creates the chat. */
    private val ensureChatMutex = kotlinx.coroutines.sync.Mutex()

    // Under the mutex, a second caller waits for the first, then finds the id already set and
    // creates no second chat.
    internal suspend fun ensureChatId(): String = ensureChatMutex.withLock {
        _chatId.value?.let { return@withLock it }
        val created = unwrapAi(chatBackendGateway.createChat())
        activateChatCreatedByInitialRun(created.id, _state.value.currentMode)
        created.id
    }

    internal suspend fun loadChatMetadata(chatId: String) {
        // The chat may change while the request runs; a result for a chat no longer selected is
        // dropped.
        val chat = unwrap(chatBackendGateway.getChat(chatId)).toDomain()
        if (_chatId.value != chatId) return
        _state.update { s ->
            val incoming = chat.toUi(s.currentMode)
            // For the same chat, incoming data is merged so that the title already shown is kept.
            // For a different or missing chatUi, the incoming data is used as it is.
            s.copy(chatUi = s.chatUi?.takeIf { it.id == chatId }?.let { mergeChatUiPreservingTitle(it, incoming) } ?: incoming)
        }
    }

    internal suspend fun requestContextStatus(chatId: String, mode: ChatMode) {
        // A failure may produce an effect but never changes the state. A status for a chat no
        // longer selected is dropped.
        val status = try {
            ChatViewModelRequestContextStatus(this, chatId, mode)()
        } catch (e: RemoteRequestException) {
            ChatViewModelRequestContextFailure().invoke(e.error)?.let { _effects.emit(it) }
            return
        }
        if (_chatId.value == chatId) _state.update { it.withContextStatus(status) }
    }

    private fun switchMode(newMode: ChatMode) {
        val s = _state.value
        // The mode cannot change while a run streams, because the stream belongs to the current
        // mode's timeline.
        if (s.currentMode == newMode || s.isStreaming) return
        _state.update { it.withCurrentMode(newMode).withClearedContextStatus().copy(activeInteractionPrompt = null) }
        // Without a chat only the mode shown changes; the mode is remembered per chat only once a
        // chat exists.
        val chatId = _chatId.value ?: return
        chatModesByChatId[chatId] = newMode
        // The new mode loads as a context switch, with the status, the prompt and, for STORY, the
        // canvas of that mode.
        activateTimeline(chatId, newMode, TimelineLoadTrigger.CONTEXT_SWITCH)
        viewModelScope.launch {
            requestContextStatus(chatId, newMode)
            runCatching { refreshActiveInteractionPromptFromBackend(chatId, newMode) }
        }
        if (newMode == ChatMode.STORY) loadStoryCanvasContextForSwitch(chatId)
    }

    // ---- Sending and streaming ----

    private fun sendMessage(message: String) {
        val content = message.trim()
        val s = _state.value
        // Blocks a second send while one is being sent or a reply is still streaming.
        if (s.isStreaming || s.isSendingMessage) return
        // An empty message is refused unless uploaded attachments or noted context refs carry it.
        val emptied = s.copy(chatTextFieldState = s.chatTextFieldState.copy(value = TextFieldValue("")))
        if (content.isBlank() && !emptied.canSendCurrentDraft()) return
        // Every attachment must be fully uploaded; one still uploading or failed blocks the send.
        if (s.pendingAttachments.any { it.uploadState != UploadState.UPLOADED }) return
        _state.update { it.copy(isSendingMessage = true) }
        viewModelScope.launch {
            try {
                // Consent is checked before anything leaves the device; an unknown state is re-read.
                if (!_state.value.privacyConsent.permitsAiDataSharing) refreshPrivacyConsent()
                if (!_state.value.privacyConsent.permitsAiDataSharing) {
                    promptForConsent(true)
                    return@launch
                }
                // SendMessageRun posts the message and returns the accepted run, whose stream
                // startStreaming then opens.
                val pending = SendMessageRun(this@ChatViewModel, content)()
                startStreaming(pending)
            } catch (e: AiRequestException) {
                handleRequestError(e.error)
            } catch (e: RemoteRequestException) {
                _effects.emit(ChatEffect.ShowError(e.error.toUiText()))
            } finally {
                // Runs on every path, including the early return for missing consent, so the
                // sending flag is always reset.
                _state.update { it.copy(isSendingMessage = false) }
            }
        }
    }

    // The checks run in order: consent, then usage quota, then subscription access, then a plain
    // error. Example: an AI error that maps to a quota bucket shows the usage notice even if it
    // would also have an access prompt.
    private suspend fun handleRequestError(error: ChatRequestError) {
        when (error) {
            is ChatRequestError.Remote -> _effects.emit(ChatEffect.ShowError(error.error.toUiText()))
            is ChatRequestError.Ai -> {
                val aiError = error.error
                val bucket = aiError.usageLimitBucket()
                val access = toAccessPromptState(aiError)
                when {
                    aiError is AiRunError.PrivacyConsentRequired -> promptForConsent(true)
                    bucket != null -> showUsageLimit(bucket)
                    access != null -> _state.update { it.copy(accessPrompt = access) }
                    else -> _effects.emit(ChatEffect.ShowError(aiError.toUiText()))
                }
            }
        }
    }

    private fun startStreaming(pending: PendingRun) {
        // The user the run was requested for takes precedence over the current account.
        val account = pending.requestUserId ?: currentUserId()
        // The run's status is recorded before the selection check, so a run for a chat the user
        // has left still shows as active in the registry.
        runActivityRegistry.markStatus(
            account, pending.chatId, pending.runId, pending.initialStatus, pending.aiMode.toBackendMode(), pending.queuePosition,
        )
        // Streaming UI starts only for the chat still selected.
        if (_chatId.value != pending.chatId) return
        _state.update { it.withStreamingStarted(pending.runId) }
        startRunDurationTimer()
        // Any earlier stream job is cancelled, so only one stream runs at a time.
        streamJob?.cancel()
        streamJob = viewModelScope.launch {
            try {
                StreamRunBlock(this@ChatViewModel, pending.chatId, pending.runId, pending.aiMode, account.orEmpty(), pending.runId)()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Errors that are not remote are reported as UNKNOWN.
                val error = (e as? RemoteRequestException)?.error ?: DataError.Remote.UNKNOWN
                // The UI is reset only if this run is still the one on screen. The registry entry
                // is cleared and the error shown in every case.
                if (isSelectedRun(pending.chatId, pending.runId)) {
                    stopRunDurationTimer(false)
                    _state.update { it.resetStreamingUi(keepStreamingText = it.streamingText) }
                }
                runActivityRegistry.clear(pending.chatId, pending.runId)
                _effects.emit(StreamRunErrorEffect()(error))
            }
        }
    }

    internal fun isSelectedRun(chatId: String, runId: String): Boolean =
        _chatId.value == chatId && _state.value.streamingRunId == runId

    internal fun syncRunActivityFromStreamEvent(
        accountId: String,
        chatId: String,
        runId: String,
        mode: ChatMode,
        event: BackendAiRunStreamEvent,
    ) {
        // Queued, Started and Paused update the run's status. Completed, Failed and Cancelled
        // remove the run from the registry. Every other event leaves it untouched.
        val status = when (event) {
            is BackendAiRunStreamEvent.Queued -> AiRunStatusDTO.PENDING
            is BackendAiRunStreamEvent.Started -> AiRunStatusDTO.RUNNING
            is BackendAiRunStreamEvent.Paused -> AiRunStatusDTO.PAUSED
            is BackendAiRunStreamEvent.Completed,
            is BackendAiRunStreamEvent.Failed,
            is BackendAiRunStreamEvent.Cancelled -> {
                runActivityRegistry.clear(chatId, runId)
                return
            }
            else -> return
        }
        // An empty account id (startStreaming passes account.orEmpty()) is recorded as no account.
        // A queue position is sent only with Queued events.
        runActivityRegistry.markStatus(accountId.ifEmpty { null }, chatId, runId, status, mode.toBackendMode(),
            (event as? BackendAiRunStreamEvent.Queued)?.payload?.queuePosition)
    }

    internal suspend fun finishStreaming(chatId: String, finalText: String, mode: ChatMode, cancelled: Boolean = false) {
        // The timer stops but keeps its last elapsed value; setActiveChat is what clears it.
        stopRunDurationTimer(false)
        val runId = _state.value.streamingRunId
        if (runId != null) runActivityRegistry.clear(chatId, runId)
        // The reply shows at once; the committed transcript replaces it on the refresh below.
        if (finalText.isNotBlank() && runId != null) {
            // The fixed id "assistant-<runId>" means a second call replaces the earlier row
            // instead of adding another.
            val rowId = "assistant-$runId"
            streamTimeline.update { rows ->
                val persisted = rows.any {
                    it is MessageUiModel.AssistantMessage && it.runId == runId && it.source == MessageUiModel.Source.PERSISTED
                }
                // Once a persisted assistant row for this run exists, the rows are left as they
                // are and no transient row is added.
                if (persisted) rows else rows.filterNot { it.id == rowId } + MessageUiModel.AssistantMessage(
                    id = rowId,
                    content = com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent.Text(finalText),
                    isMine = false,
                    formattedTime = Clock.System.now().toFormattedClock(),
                    runId = runId,
                    showAvatar = true,
                    isError = false,
                    source = MessageUiModel.Source.TRANSIENT_STREAM,
                )
            }
        }
        // Streaming UI resets even when the user has already moved to another chat.
        _state.update { it.resetStreamingUi() }
        if (_chatId.value == chatId) {
            // A failed timeline refresh is ignored, so the context status request and sidebar
            // refresh still happen; a cancelled run does not ask for a sidebar refresh.
            runCatching { refreshTimelineForMode(chatId, mode) }
            requestContextStatus(chatId, mode)
            if (!cancelled) _effects.emit(ChatEffect.RequestSidebarRefresh)
        }
    }

    internal suspend fun recoverConfirmedUserCancellation(chatId: String, runId: String, mode: ChatMode): Boolean {
        val status = try {
            // A failure to read the status returns false.
            ChatViewModelRecoverRunStatusResult(this, chatId, runId)()
        } catch (e: RemoteRequestException) {
            return false
        }
        // Only a run cancelled for the reason "cancelled_by_user" (after trimming) counts as
        // recovered; any other status or reason returns false.
        if (status.status != AiRunStatusDTO.CANCELLED || status.cancelReason?.trim() != "cancelled_by_user") return false
        // Feedback and finishing happen only if the run is still on screen; the return value is
        // true either way.
        if (isSelectedRun(chatId, runId)) {
            appendCancellationFeedback(status.cancelReason, runId)
            finishStreaming(chatId, _state.value.streamingText, mode, cancelled = true)
        }
        return true
    }

    private fun cancelStreamingRun() {
        val chatId = _chatId.value ?: return
        val runId = _state.value.streamingRunId ?: return
        // A second stop tap while a cancel is pending does nothing.
        if (_state.value.isCancellingRun) return
        _state.update { it.withRunCancellationInProgress(true) }
        launchRemote(
            block = { CancelStreamingRunStatus(this, chatId, runId)() },
            onFailure = { error ->
                _state.update { it.withRunCancellationInProgress(false) }
                CancelStreamingRunFailureEffect()(error)
            },
        ) { status ->
            // The stream normally delivers the cancel event; a run already gone from it is closed here.
            if (status.status == AiRunStatusDTO.CANCELLED && isSelectedRun(chatId, runId) && streamJob?.isActive != true) {
                appendCancellationFeedback(status.cancelReason, runId)
                finishStreaming(chatId, _state.value.streamingText, _state.value.currentMode, cancelled = true)
            }
        }
    }

    internal suspend fun appendCancellationFeedback(rawReason: String?, runId: String?) {
        // The stock user-cancel reason and blank reasons show the stop label alone; reason
        // "timeout" shows "<label>: timeout".
        val reason = rawReason?.trim()?.takeIf { it.isNotEmpty() && it != "cancelled_by_user" }
        val stop = org.jetbrains.compose.resources.getString(Res.string.chat_composer_stop_label)
        timelineFacade.appendInfoEvent(if (reason == null) stop else "$stop: $reason", runId, MessageUiModel.InfoKind.STATUS)
    }

    private fun startRunDurationTimer() {
        runDurationJob?.cancel()
        // Timing starts from the epoch second when streaming starts, and the previous ticker is
        // cancelled first.
        val startedAt = Clock.System.now().epochSeconds
        runDurationJob = viewModelScope.launch { runDurationTimer(startedAt) }
    }

    internal fun stopRunDurationTimer(clearElapsed: Boolean) {
        runDurationJob?.cancel()
        runDurationJob = null
        // Pass false to freeze the elapsed value shown, or true to clear it.
        if (clearElapsed) _state.update { it.withClientRunElapsedSeconds(null) }
    }

    // ---- Errors, access, usage limits ----

    internal fun aiRunErrorFromStreamFailure(errorCode: String?, errorDetails: String?, errorMessage: String): AiRunError? =
        mapApiErrorEnvelopeToAiRunError(errorCode, errorDetails, errorMessage)

    /** Errors that only a subscription lifts lead to the access prompt; others give none. */
    internal fun toAccessPromptState(error: AiRunError): ChatAccessPromptState? = when (error) {
        is AiRunError.SubscriptionRequired,
        is AiRunError.NoEntitlement,
        is AiRunError.ModelRequiresSubscription -> ChatAccessPromptState(
            title = UiText.Resource(Res.string.chat_access_gate_stamp),
            message = error.toUiText(),
            primaryAction = com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptAction.SUBSCRIBE,
        )
        else -> null
    }

    // The chat id is read before the suspending reset lookup, so the notice belongs to the chat
    // open when the limit was hit.
    internal suspend fun showUsageLimit(bucket: QuotaBucketKind) {
        val chatId = _chatId.value
        val resetsAt = UsageResetQuery(this, bucket)()
        usageLimit.value = UsageLimit(chatId = chatId, resetsAt = resetsAt)
    }

    // ---- Consent ----

    internal fun promptForConsent(show: Boolean) {
        // Only the sheet's visibility changes; status and errors stay.
        _state.update { it.copy(privacyConsent = it.privacyConsent.copy(sheetVisible = show)) }
    }

    private suspend fun refreshPrivacyConsent() {
        // Any failure, including an exception, ends loading with the UNKNOWN error and keeps the
        // previous status.
        _state.update { it.copy(privacyConsent = it.privacyConsent.copy(isLoading = true, error = null)) }
        val status = runCatching { ChatViewModelRefreshPrivacyConsentStatus(this)() }.getOrNull()
        if (status != null) {
            applyConsentStatus(status)
        } else {
            _state.update {
                it.copy(privacyConsent = it.privacyConsent.copy(isLoading = false, error = DataError.Remote.UNKNOWN.toUiText()))
            }
        }
    }

    internal suspend fun applyConsentStatus(status: PrivacyConsentStatusResponse) {
        _state.update {
            it.copy(privacyConsent = it.privacyConsent.copy(status = status, isLoading = false, error = null))
        }
    }

    private fun savePrivacyDecision(decision: PrivacyConsentDecision) {
        // Nothing can be saved before a status with a policy has been loaded. A save already in
        // progress also blocks a second tap.
        val policy = _state.value.privacyConsent.status?.policy ?: return
        if (_state.value.privacyConsent.isSaving) return
        _state.update { it.copy(privacyConsent = it.privacyConsent.copy(savingDecision = decision, decisionFailed = false, error = null)) }
        viewModelScope.launch {
            val request = PrivacyConsentDecisionRequest(
                version = policy.version,
                contentSha256 = policy.contentSha256,
                locale = policy.locale,
                decision = decision,
                idempotencyKey = "consent-${kotlin.uuid.Uuid.random()}",
            )
            val result = runCatching { SavePrivacyDecisionCall(this@ChatViewModel, request)() }.getOrNull()
            if (result != null) {
                applyConsentStatus(result)
                _state.update {
                    // After a successful save the sheet closes once AI data sharing is permitted,
                    // and stays open otherwise.
                    val sheetVisible = it.privacyConsent.sheetVisible && !result.permitsAiDataSharing
                    it.copy(privacyConsent = it.privacyConsent.copy(savingDecision = null, sheetVisible = sheetVisible))
                }
            } else {
                _state.update {
                    it.copy(
                        privacyConsent = it.privacyConsent.copy(
                            savingDecision = null, decisionFailed = true, error = DataError.Remote.UNKNOWN.toUiText(),
                        ),
                    )
                }
            }
        }
    }

    // ---- Settings ----

    private fun writeSetting(key: String, value: String) {
        // Fire and forget: the state has already changed, and the repository's result is not
        // checked.
        viewModelScope.launch { settingsRepository.updateSetting(key, value) }
    }

    private fun selectModel(model: ChatModelOption, effort: ChatReasoningEffortOption?) {
        // With no effort given, the stored flash effort is kept. The settings save then has only
        // the model entry.
        val chosenEffort = effort ?: _state.value.chatAiReasoningEffortFlash
        _state.update {
            it.copy(
                aiExecutionConfig = it.aiExecutionConfig.withModel(model).withReasoningEffort(chosenEffort),
                chatAiReasoningEffortFlash = chosenEffort,
            )
        }
        // One save for both keys, so no settings echo carries the model without its effort.
        val entries = listOfNotNull(
            UserSettingUpsertEntryRequest(UserSettingsContract.Key.CHAT_AI_MODEL, model.modelId),
            effort?.let { UserSettingUpsertEntryRequest(UserSettingsContract.Key.CHAT_AI_REASONING_EFFORT_FLASH, it.name) },
        )
        viewModelScope.launch { settingsRepository.updateSettings(entries) }
    }

    private fun setEditorFontSize(size: Int) {
        // Example: at the maximum, an increment clamps back to the same size, and the check below
        // skips both the state write and the settings write.
        val bounded = size.coerceIn(UserSettingsContract.Range.EDITOR_FONT_SIZE_MIN, UserSettingsContract.Range.EDITOR_FONT_SIZE_MAX)
        if (bounded == _state.value.editorFontSize) return
        _state.update { it.copy(editorFontSize = bounded) }
        writeSetting(UserSettingsContract.Key.EDITOR_FONT_SIZE, bounded.toString())
    }

    // ---- Input and attachments ----

    internal fun clearInput(clearPendingContext: Boolean = false, saveDraft: Boolean = true) {
        // With saveDraft, withClearedInput does the clearing. Without it, only the text is emptied
        // and the send flag recomputed. clearPendingContext also drops attachments and context
        // refs.
        _state.update { s ->
            val cleared = if (saveDraft) {
                s.withClearedInput()
            } else {
                s.copy(chatTextFieldState = s.chatTextFieldState.copy(value = TextFieldValue(""))).withRecomputedCanSend()
            }
            if (clearPendingContext) {
                cleared.copy(pendingAttachments = emptyList(), pendingContextRefs = emptyList()).withRecomputedCanSend()
            } else {
                cleared
            }
        }
    }

    private fun addPendingAttachments(items: List<com.dratebex.telleny.presentation.dashboard.chat.state.PendingAttachmentUi>) {
        // An empty pick changes nothing.
        if (items.isEmpty()) return
        // An item the picker already refused (too large, unreadable) stays FAILED and is not uploaded.
        _state.update { s ->
            s.copy(
                pendingAttachments = s.pendingAttachments +
                    items.map { if (it.uploadState == UploadState.FAILED) it else it.copy(uploadState = UploadState.UPLOADING) },
            )
                .withRecomputedCanSend()
        }
        // One coroutine per item, so uploads run in parallel; ensureChatId makes them share a
        // single new chat.
        items.filterNot { it.uploadState == UploadState.FAILED }.forEach { item ->
            viewModelScope.launch {
                val outcome = try {
                    val chatId = ensureChatId()
                    // An item without bytes is sent with an empty array.
                    chatBackendGateway.prepareAttachment(chatId, item.attachment, item.uploadBytes ?: ByteArray(0))
                } catch (e: AiRequestException) {
                    // An AI error that is not Remote becomes UNKNOWN, so every failure fits the
                    // Result type matched below.
                    Result.OnFailure((e.error as? ChatRequestError.Remote)?.error ?: DataError.Remote.UNKNOWN)
                }
                // Matched by id. An item removed while its upload ran is no longer in the list, so
                // its outcome changes nothing.
                _state.update { s ->
                    s.copy(pendingAttachments = s.pendingAttachments.map { p ->
                        if (p.id != item.id) p else when (outcome) {
                            is Result.OnSuccess -> p.copy(
                                attachment = outcome.data.copy(localUri = item.attachment.localUri),
                                uploadState = UploadState.UPLOADED,
                                uploadError = null,
                            )
                            is Result.OnFailure -> p.copy(uploadState = UploadState.FAILED, uploadError = outcome.error.name)
                        }
                    }).withRecomputedCanSend()
                }
            }
        }
    }

    private fun removePendingAttachment(id: String) {
        val removed = _state.value.pendingAttachments.firstOrNull { it.id == id } ?: return
        _state.update { s -> s.copy(pendingAttachments = s.pendingAttachments.filterNot { it.id == id }).withRecomputedCanSend() }
        val chatId = _chatId.value
        // The backend copy is deleted only for an upload that finished in a chat that exists;
        // uploading or failed items are just dropped.
        if (chatId != null && removed.uploadState == UploadState.UPLOADED) {
            viewModelScope.launch { chatBackendGateway.deletePreparedAttachment(chatId, removed.attachment.id) }
        }
    }

    // ---- Memory ----

    private fun clearCurrentModeMemory() {
        val chatId = _chatId.value ?: return
        val mode = _state.value.currentMode
        launchRemote(
            block = { clearAiContextStatus(chatId, mode) },
            onFailure = { clearCurrentModeMemoryError(it) },
        ) { status ->
            _state.update { it.withContextStatus(status) }
            // After the backend clears the memory, the local timeline of that mode is wiped and
            // reloaded as a context switch, but only if the chat is still open.
            timelineFacade.clearLocalTimeline(chatId, mode.toBackendMode())
            if (_chatId.value == chatId) activateTimeline(chatId, mode, TimelineLoadTrigger.CONTEXT_SWITCH)
        }
    }

    private fun compactCurrentModeMemory() {
        val chatId = _chatId.value ?: return
        val mode = _state.value.currentMode
        // The compacting flag is cleared on failure. On success the returned status replaces it.
        _state.update { it.withCompactingMemory(true) }
        launchRemote(
            block = { compactAiContextStatus(chatId, mode) },
            onFailure = {
                _state.update { s -> s.withCompactingMemory(false) }
                compactCurrentModeMemoryError(it)
            },
        ) { status ->
            _state.update { it.withContextStatus(status) }
            if (_chatId.value == chatId) refreshTimelineForMode(chatId, mode)
        }
    }

    // ---- Interaction prompts ----

    internal suspend fun refreshActiveInteractionPromptFromBackend(chatId: String, mode: ChatMode) {
        val prompt = try {
            RefreshActiveInteractionPrompt(this, chatId, mode)()
        } catch (e: RemoteRequestException) {
            ChatViewModelRefreshActiveInteractionPromptFailure().invoke(e.error)?.let { _effects.emit(it) }
            return
        }
        // A prompt for a chat or mode no longer shown is dropped.
        if (_chatId.value != chatId || _state.value.currentMode != mode) return
        _state.update { s ->
            val next = prompt?.toPromptState()
            // The answers in progress survive a refresh of the same prompt revision.
            val kept = s.activeInteractionPrompt?.takeIf { next != null && it.promptId == next.promptId && it.revision == next.revision }
            s.copy(activeInteractionPrompt = kept ?: next)
        }
    }

    private fun updateActiveAnswer(transform: (InteractionPromptAnswerState) -> InteractionPromptAnswerState) {
        _state.update { s ->
            val prompt = s.activeInteractionPrompt ?: return@update s
            val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return@update s
            val current = prompt.answers[question.questionId] ?: InteractionPromptAnswerState()
            s.copy(activeInteractionPrompt = prompt.copy(answers = prompt.answers + (question.questionId to transform(current))))
        }
    }

    private fun toggleInteractionOption(optionId: String) {
        val prompt = _state.value.activeInteractionPrompt ?: return
        // A write plan is answered with one choice, which is sent at once.
        val planDecision = optionId == InteractionPromptState.APPROVE_OPTION_ID || optionId == InteractionPromptState.DECLINE_OPTION_ID
        // The approve or decline answer goes to the plan's first question.
        if (prompt.isWritePlan && planDecision) {
            val questionId = prompt.questions.firstOrNull()?.questionId ?: return
            submitInteraction(listOf(InteractionQuestionAnswerDTO(questionId, listOf(optionId))))
            return
        }
        val question = prompt.questions.getOrNull(prompt.activeQuestionIndex) ?: return
        updateActiveAnswer { answer ->
            val selected = when {
                optionId in answer.selectedOptionIds -> answer.selectedOptionIds - optionId
                question.maxChoices <= 1 -> setOf(optionId)
                answer.selectedOptionIds.size >= question.maxChoices -> answer.selectedOptionIds
                else -> answer.selectedOptionIds + optionId
            }
            answer.copy(selectedOptionIds = selected)
        }
    }

    private fun submitInteractionDraft() {
        val prompt = _state.value.activeInteractionPrompt ?: return
        // Questions without an answer entry are left out, and a blank custom text sends no custom
        // values.
        val answers = prompt.questions.mapNotNull { q ->
            val answer = prompt.answers[q.questionId] ?: return@mapNotNull null
            InteractionQuestionAnswerDTO(
                questionId = q.questionId,
                selectedOptionIds = answer.selectedOptionIds.toList(),
                customValues = listOfNotNull(answer.customValue.trim().takeIf { it.isNotEmpty() }),
            )
        }
        submitInteraction(answers)
    }

    private fun submitInteraction(answers: List<InteractionQuestionAnswerDTO>) {
        val prompt = _state.value.activeInteractionPrompt ?: return
        // An empty answer list, or a send or stream already in progress, is refused.
        if (answers.isEmpty() || _state.value.isSendingMessage || _state.value.isStreaming) return
        _state.update { it.copy(isSendingMessage = true) }
        viewModelScope.launch {
            try {
                // The answers are sorted by question id, in the same order
                // buildInteractionClientRequestId uses. The prompt is removed only after the
                // request succeeds, and a null run opens no stream.
                val pending = submitInteractionSelectionPendingRun(prompt, answers.sortedWith(InteractionQuestionIdComparator()))
                _state.update { it.copy(activeInteractionPrompt = null) }
                pending?.let { startStreaming(it) }
            } catch (e: AiRequestException) {
                handleRequestError(e.error)
            } catch (e: RemoteRequestException) {
                _effects.emit(ChatEffect.ShowError(e.error.toUiText()))
            } finally {
                _state.update { it.copy(isSendingMessage = false) }
            }
        }
    }

    // ---- Story structure and canvas ----

    private fun updateCanvas(
        transform: (com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState) ->
            com.dratebex.telleny.presentation.dashboard.chat.state.StoryCanvasState,
    ) {
        // Every canvas change goes through this single state update.
        _state.update { it.copy(storyCanvas = transform(it.storyCanvas)) }
    }

    // The current selection is kept only for the same chat, and only while it is still in the
    // list. Otherwise the highest volume number wins. Example: numbers 1, 2, 3 with the selection
    // gone picks 3; an empty list gives null.
    internal fun selectVolume(volumes: List<StoryVolumeDTO>, chatId: String): StoryVolumeDTO? {
        val current = _state.value.storyCanvas.selectedVolumeId.takeIf { _chatId.value == chatId }
        return volumes.firstOrNull { it.volumeId == current } ?: volumes.maxByOrNull { it.volumeNumber }
    }

    internal fun selectChapter(chapters: List<StoryChapterDTO>, chatId: String): StoryChapterDTO? {
        val current = _state.value.storyCanvas.selectedChapterId.takeIf { _chatId.value == chatId }
        return chapters.firstOrNull { it.chapterId == current } ?: chapters.maxByOrNull { it.chapterNumber }
    }

    // Same JVM signature clash as the unwrap helpers, resolved with its own JVM name.
    @JvmName("selectChapterOf")
    internal fun List<StoryChapterDTO>.selectChapter(chatId: String): StoryChapterDTO? = selectChapter(this, chatId)

    internal fun loadStoryCanvasContext(chatId: String, force: Boolean) {
        // A forced load runs even while another is in progress; an unforced one is skipped.
        if (!force && _state.value.storyCanvas.isLoadingStructure) return
        updateCanvas { it.copy(isLoadingStructure = true) }
        launchRemote(
            block = { LoadStoryStructureFetcher(this, chatId)() },
            onFailure = {
                updateCanvas { c -> c.copy(isLoadingStructure = false) }
                LoadStoryStructureRemoteError()(it)
            },
        ) { result ->
            if (_chatId.value != chatId) return@launchRemote
            updateCanvas {
                it.copy(
                    volumes = result.volumes,
                    chapters = result.chapters,
                    selectedVolumeId = result.selectedVolume?.volumeId,
                    selectedChapterId = result.selectedChapter?.chapterId,
                    isLoadingStructure = false,
                )
            }
            // Loads the snapshot and concepts of the chosen chapter, and passes force on to the
            // snapshot.
            result.selectedChapter?.let {
                loadStoryCanvasSnapshot(chatId, it.chapterId, force)
                loadChapterConceptsForSelected()
            }
        }
    }

    internal fun loadStoryCanvasSnapshot(chatId: String, chapterId: String, force: Boolean) {
        val canvas = _state.value.storyCanvas
        // An unforced load of the chapter already shown is skipped.
        if (!force && canvas.snapshot?.chapterId == chapterId) return
        updateCanvas { it.copy(isLoadingSnapshot = true) }
        launchRemote(
            block = { LoadStoryCanvasSnapshotFetcher(this, chatId, chapterId)() },
            onFailure = {
                updateCanvas { c -> c.copy(isLoadingSnapshot = false) }
                LoadStoryCanvasSnapshotRemoteError()(it)
            },
        ) { snapshot ->
            if (_chatId.value != chatId || _state.value.storyCanvas.selectedChapterId != chapterId) {
                updateCanvas { it.copy(isLoadingSnapshot = false) }
                return@launchRemote
            }
            // Selected span indices past the new span count are dropped. Precise selection targets
            // survive only if the revision is unchanged.
            updateCanvas { c ->
                c.copy(
                    snapshot = snapshot,
                    isLoadingSnapshot = false,
                    selectedSpanIndexes = sanitizeRangeSelection(c.selectedSpanIndexes, snapshot?.reviewSpans?.size ?: 0),
                    preciseSelectionTargets = if (snapshot?.revision == c.snapshot?.revision) c.preciseSelectionTargets else emptyList(),
                )
            }
        }
    }

    internal fun onStoryCanvasUpdated(payload: StoryCanvasUpdatedEventDTO) {
        val chatId = _chatId.value ?: return
        if (payload.chatId != chatId) return
        val canvas = _state.value.storyCanvas
        // Read before the selection changes, so it tells whether the chapter was already in the
        // loaded structure.
        val knownChapter = canvas.chapters.any { it.chapterId == payload.chapterId }
        updateCanvas { c ->
            c.copy(
                selectedChapterId = payload.chapterId,
                unseenChangesCount = if (c.expandMode == CanvasExpandMode.COLLAPSED) c.unseenChangesCount + 1 else c.unseenChangesCount,
            )
        }
        // A new chapter is loaded with its structure; a known one just reloads its snapshot.
        if (knownChapter) loadStoryCanvasSnapshot(chatId, payload.chapterId, force = true) else loadStoryCanvasContext(chatId, true)
    }

    private fun openStoryCanvasAt(volumeId: String?, chapterId: String, expand: Boolean) {
        val chatId = _chatId.value ?: return
        // A null volume id keeps the current volume, and expand=false keeps the current expand
        // mode.
        updateCanvas { c ->
            c.copy(
                selectedVolumeId = volumeId ?: c.selectedVolumeId,
                selectedChapterId = chapterId,
                isInlineVisible = true,
                expandMode = if (expand) CanvasExpandMode.FULL else c.expandMode,
                unseenChangesCount = 0,
            )
        }
        // Unforced, so opening the chapter already shown does not reload it.
        loadStoryCanvasSnapshot(chatId, chapterId, force = false)
    }

    private fun selectStoryVolume(volumeId: String) {
        val chatId = _chatId.value ?: return
        // An unknown volume id does nothing.
        val volume = _state.value.storyCanvas.volumes.firstOrNull { it.volumeId == volumeId } ?: return
        updateCanvas { it.copy(selectedVolumeId = volumeId, isLoadingStructure = true) }
        launchRemote(
            block = { StoryVolumeChapterLoader(this, chatId, volume).load() },
            onFailure = {
                updateCanvas { c -> c.copy(isLoadingStructure = false) }
                ChatViewModelOnSelectStoryVolume6().invoke(it)
            },
        ) { (chapters, selected) ->
            if (_chatId.value != chatId) return@launchRemote
            updateCanvas {
                // Old concepts are cleared with the volume change; they are reloaded below only
                // when a chapter is selected.
                it.copy(chapters = chapters, selectedChapterId = selected?.chapterId, isLoadingStructure = false, concepts = emptyList())
            }
            selected?.let {
                loadStoryCanvasSnapshot(chatId, it.chapterId, force = false)
                loadChapterConceptsForSelected()
            }
        }
    }

    private fun selectStoryChapter(chapterId: String) {
        val chatId = _chatId.value ?: return
        // Concepts are cleared right away so those of the previous chapter do not show while
        // loading.
        updateCanvas { it.copy(selectedChapterId = chapterId, concepts = emptyList()) }
        loadStoryCanvasSnapshot(chatId, chapterId, force = false)
        loadChapterConceptsForSelected()
    }

    private fun createStoryVolume() {
        val chatId = _chatId.value ?: return
        updateCanvas { it.copy(isMutatingStructure = true) }
        launchRemote(
            block = { createStoryVolumeStatus(chatId) },
            onFailure = {
                updateCanvas { c -> c.copy(isMutatingStructure = false) }
                createStoryVolumeError(it)
            },
        ) { volume ->
            updateCanvas { it.copy(isMutatingStructure = false, selectedVolumeId = volume.volumeId, selectedChapterId = null) }
            loadStoryCanvasContext(chatId, true)
        }
    }

    private fun createStoryChapter() {
        val chatId = _chatId.value ?: return
        val canvas = _state.value.storyCanvas
        // A chapter is created only inside a selected volume that is known.
        val volume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId } ?: return
        updateCanvas { it.copy(isMutatingStructure = true) }
        launchRemote(
            block = { createStoryChapterStatus(chatId, volume) },
            onFailure = {
                updateCanvas { c -> c.copy(isMutatingStructure = false) }
                createStoryChapterError(it)
            },
        ) { chapter ->
            updateCanvas { it.copy(isMutatingStructure = false, selectedChapterId = chapter.chapterId) }
            loadStoryCanvasContext(chatId, true)
        }
    }

    private fun selectedVolumeAndChapter(): Pair<StoryVolumeDTO, StoryChapterDTO>? {
        val canvas = _state.value.storyCanvas
        // Null unless both selected ids point at loaded entries.
        val volume = canvas.volumes.firstOrNull { it.volumeId == canvas.selectedVolumeId } ?: return null
        val chapter = canvas.chapters.firstOrNull { it.chapterId == canvas.selectedChapterId } ?: return null
        return volume to chapter
    }

    private fun loadChapterConceptsForSelected() {
        val chatId = _chatId.value ?: return
        val (volume, chapter) = selectedVolumeAndChapter() ?: return
        updateCanvas { it.copy(isLoadingConcepts = true) }
        launchRemote(
            block = { loadChapterConceptsStatus(chatId, volume, chapter) },
            onFailure = {
                updateCanvas { c -> c.copy(isLoadingConcepts = false) }
                LoadChapterConceptsForSelectedRemoteError()(it)
            },
        ) { concepts ->
            updateCanvas { it.copy(concepts = concepts, isLoadingConcepts = false) }
        }
    }

    private fun attachChapterConcepts(messageIds: List<String>) {
        val chatId = _chatId.value ?: return
        val (volume, chapter) = selectedVolumeAndChapter() ?: return
        updateCanvas { it.copy(isLoadingConcepts = true) }
        launchRemote(
            block = { AttachChapterConceptsLoad(messageIds, this, chatId, volume, chapter)() },
            onFailure = {
                updateCanvas { c -> c.copy(isLoadingConcepts = false) }
                AttachChapterConceptsFailureEffect()(it)
            },
        ) { concepts ->
            updateCanvas { c -> c.copy(concepts = (c.concepts + concepts).distinct(), isLoadingConcepts = false) }
        }
    }

    private fun mutateStoryCanvas(kind: StoryCanvasMutationKind) {
        val chatId = _chatId.value ?: return
        val canvas = _state.value.storyCanvas
        val snapshot = canvas.snapshot ?: return
        // One mutation at a time; a tap during a running mutation is ignored.
        if (canvas.isMutatingSnapshot) return
        updateCanvas { it.copy(isMutatingSnapshot = true) }
        launchRemote(
            block = { mutateStoryCanvasCall(snapshot, kind, chatId, snapshot.chapterId) },
            onFailure = {
                updateCanvas { c -> c.copy(isMutatingSnapshot = false) }
                mutateStoryCanvasErrorEffect(it)
            },
        ) {
            // Selections are cleared after success, because the reload below brings a new
            // snapshot.
            updateCanvas { c ->
                c.copy(
                    isMutatingSnapshot = false, selectedSpanIndexes = emptySet(), isMultiSelectionMode = false,
                    preciseSelectionTargets = emptyList(),
                )
            }
            MutateStoryCanvasReloader(this, chatId, snapshot.chapterId)()
        }
    }

    // ---- Export ----

    private fun exportSelectedChapter(format: CanvasExportFormat) {
        val chatId = _chatId.value ?: return
        val (volume, chapter) = selectedVolumeAndChapter() ?: return
        // The file extension and the backend format are picked together, so they always agree.
        val (extension, dto) = when (format) {
            CanvasExportFormat.WORD -> "docx" to StoryChapterExportFormatDTO.DOCX
            CanvasExportFormat.PDF -> "pdf" to StoryChapterExportFormatDTO.PDF
        }
        viewModelScope.launch { exportStoryCanvasChapter(chatId, volume, chapter, extension, dto) }
    }

    // trimEnd avoids a double slash. Example: a base URL ending "/api/" gives
    // "…/api/chat/c1/story/chapters/k2/export?format=PDF&download=true".
    internal fun buildChapterExportUrl(chatId: String, chapterId: String, format: StoryChapterExportFormatDTO): String =
        "${UrlConstants.BASE_URL_HTTP.trimEnd('/')}/chat/$chatId/story/chapters/$chapterId/export?format=${format.name}&download=true"

    /** Keeps letters, digits, spaces and - _ . ( ); anything else becomes '-', and the result is never blank. */
    internal fun sanitizePathSegment(raw: String): String =
        raw.map { c -> if (c.isLetterOrDigit() || c in " -_.()") c else '-' }.joinToString("")
            .trim().trim('.').take(80).ifBlank { "untitled" }

    // Fallback order: a non-blank chat title, then a non-blank story id, then "story-<chatId>".
    internal fun deriveStoryFolderTitle(chatId: String, chatTitle: String?, storyId: String?): String =
        chatTitle?.takeIf { it.isNotBlank() } ?: storyId?.takeIf { it.isNotBlank() } ?: "story-$chatId"

    // Each segment is appended to the downloads root; ("Stories", "My Story") gives
    // <downloads>/Stories/My Story.
    internal fun buildDownloadDirectory(vararg segments: String): Path =
        segments.fold(DownloadLocations.getDownloads()) { dir, segment -> dir / segment }

    // The progress job is a child of this scope. It is cancelled after await returns; if await
    // throws, coroutineScope cancels it as well.
    internal suspend fun runExportWithProgress(task: DownloadTask): DownloadResult = coroutineScope {
        val progress = launch { ChatViewModelExportProgressJob(task, this@ChatViewModel)() }
        val result = task.await()
        progress.cancel()
        result
    }

    internal suspend fun publishToPublicDownloads(
        privatePath: String,
        fileName: String,
        extension: StoryChapterExportFormatDTO,
        destinationRelativeSubdirectory: String,
    ) {
        // Standard MIME types for the two export formats.
        val mimeType = when (extension) {
            StoryChapterExportFormatDTO.DOCX -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            StoryChapterExportFormatDTO.PDF -> "application/pdf"
        }
        publicDownloads.publishFile(privatePath, fileName, mimeType, destinationRelativeSubdirectory)
    }

    internal suspend fun showExportDoneAndDismiss() {
        _state.update { it.copy(exportDownloadState = ExportDownloadIndicatorState.Done) }
        delay(EXPORT_DONE_VISIBLE_MILLIS)
        // Cleared only if the state is still Done, so a newer export state set during the delay is
        // not wiped.
        _state.update { s -> if (s.exportDownloadState == ExportDownloadIndicatorState.Done) s.copy(exportDownloadState = null) else s }
    }

    /** Hands the export to the system browser where no download folder exists. */
    internal suspend fun exportStoryCanvasChapterViaIntent(url: String, fileName: String) {
        // java.awt.Desktop throws where browsing is unsupported, and runCatching turns that into a
        // failed open, which is shown as an error carrying the file name.
        val opened = runCatching {
            java.awt.Desktop.getDesktop().browse(java.net.URI(url))
        }.isSuccess
        if (!opened) _effects.emit(ChatEffect.ShowError(UiText.DynamicString(fileName)))
    }

    // ---- Speech to text ----

    private fun updateStt(
        transform: (com.dratebex.telleny.presentation.dashboard.chat.state.SttUiState) ->
            com.dratebex.telleny.presentation.dashboard.chat.state.SttUiState,
    ) {
        _state.update { it.copy(sttUiState = transform(it.sttUiState)) }
    }

    internal fun refreshSttModelChoice() {
        val stt = _state.value.sttUiState
        val requested = stt.requestedTranscriptionMode
        // Resolved uses the requested mode. Fallback uses the entry whose library mode matches the
        // one the library chose. Unavailable keeps the requested mode with no model, but records
        // the reason.
        val choice = when (val resolution = speechToText.resolveModel(stt.voiceLanguageTag, requested.toLibrary())) {
            is SpeechModelResolution.Resolved -> SttModelChoice(stt.voiceLanguageTag, requested, requested, resolution.model)
            is SpeechModelResolution.Fallback -> SttModelChoice(
                stt.voiceLanguageTag, requested, SttTranscriptionMode.entries.first { it.toLibrary() == resolution.mode },
                resolution.model, resolution.reason,
            )
            is SpeechModelResolution.Unavailable -> SttModelChoice(stt.voiceLanguageTag, requested, requested, null, resolution.reason)
        }
        updateStt { it.copy(modelChoice = choice) }
    }

    internal fun showSttFailure(error: SpeechToTextError) {
        // A failure also ends any recording and drops the live transcript.
        updateStt { it.copy(errorMessage = error.message, recordingStatus = SttRecordingStatus.IDLE, liveTranscript = null) }
    }

    private fun selectSttModel(modelId: String) {
        // A rejected selection shows its error and stores nothing.
        when (val selected = speechToText.selectModel(modelId)) {
            is SpeechOutcome.Failure -> showSttFailure(selected.error)
            is SpeechOutcome.Success -> {
                // The picker stays open: it shows the ready toast and then closes itself.
                updateStt { it.copy(isManualModelSelection = true) }
                viewModelScope.launch {
                    sttPreferenceLocal.setSelectedModelId(modelId)
                    sttPreferenceLocal.setIsManualModelSelection(true)
                    // A model that is not installed is prepared now. The preparing flags wrap the
                    // call, so they clear whether preparation succeeds or fails.
                    if (!selected.value.isInstalled) {
                        updateStt { it.copy(isAutoPreparing = true, autoPreparingModelId = modelId) }
                        val prepared = speechToText.prepareModel(modelId)
                        updateStt { it.copy(isAutoPreparing = false, autoPreparingModelId = null) }
                        if (prepared is SpeechOutcome.Failure) showSttFailure(prepared.error)
                    }
                    refreshSttModelChoice()
                }
            }
        }
    }

    private fun selectSttLanguage(languageTag: String) {
        sttExplicitVoiceLanguage = languageTag
        updateStt { it.copy(voiceLanguageTag = languageTag) }
        viewModelScope.launch { sttPreferenceLocal.setVoiceLanguage(languageTag) }
        // Applies the language to the engine as well; a failure is shown, but the choice is still
        // saved and recomputed.
        val outcome = speechToText.runtime.update { setPreferredLanguage(languageTag) }
        if (outcome is SpeechOutcome.Failure) showSttFailure(outcome.error)
        refreshSttModelChoice()
    }

    private fun startVoiceRecording(forInteraction: Boolean) {
        // A new recording starts only when idle.
        if (_state.value.sttUiState.recordingStatus != SttRecordingStatus.IDLE) return
        val choice = _state.value.sttUiState.currentModelChoice()
        // An automatic model that differs from the engine's current one is selected before
        // recording.
        _state.value.sttUiState.automaticSpeechModelId()?.let {
            if (it != speechToText.state.value.selectedModelId) speechToText.selectModel(it)
        }
        // Uses the effective mode of the current choice; without a choice it uses the requested
        // mode.
        val mode = choice?.effectiveMode ?: _state.value.sttUiState.requestedTranscriptionMode
        val started = speechToText.startRecording(mode.toLibrary())
        if (started is SpeechOutcome.Failure) {
            showSttFailure(started.error)
            return
        }
        val prompt = _state.value.activeInteractionPrompt
        // Only interaction recordings target the active prompt and question.
        val target = if (forInteraction && prompt != null) {
            InteractionVoiceTarget(prompt.promptId, prompt.questions.getOrNull(prompt.activeQuestionIndex)?.questionId)
        } else {
            null
        }
        updateStt {
            it.copy(recordingStatus = SttRecordingStatus.RECORDING, errorMessage = null, hasUsedMic = true,
                liveTranscript = if (mode == SttTranscriptionMode.LIVE) "" else null)
        }
        viewModelScope.launch { sttPreferenceLocal.setHasUsedMic(true) }
        liveSessionJob?.cancel()
        liveSessionJob = viewModelScope.launch { collectLiveSession(started, forInteraction, target) }
        // Kept for stopVoiceRecording, which hands it to deliverTranscript.
        liveTarget = target
    }

    private var liveTarget: InteractionVoiceTarget? = null

    private fun stopVoiceRecording(forInteraction: Boolean) {
        // Stopping only counts while recording; TRANSCRIBING is shown until the result arrives.
        if (_state.value.sttUiState.recordingStatus != SttRecordingStatus.RECORDING) return
        updateStt { it.copy(recordingStatus = SttRecordingStatus.TRANSCRIBING) }
        viewModelScope.launch {
            when (val result = speechToText.stopRecording()) {
                is SpeechOutcome.Success -> deliverTranscript(result.value, forInteraction, liveTarget)
                // The session's Failed event already delivered what was heard.
                is SpeechOutcome.Failure -> updateStt { it.copy(recordingStatus = SttRecordingStatus.IDLE, liveTranscript = null) }
            }
        }
    }

    private fun cancelVoiceRecording() {
        // The engine recording is cancelled, then the live session job, and the state returns to
        // idle.
        speechToText.cancelRecording()
        liveSessionJob?.cancel()
        updateStt { it.copy(recordingStatus = SttRecordingStatus.IDLE, liveTranscript = null) }
    }

    internal suspend fun deliverTranscript(text: String?, forInteraction: Boolean, target: InteractionVoiceTarget?) {
        // Recording ends whether or not any text came back; blank text delivers nothing.
        val spoken = text?.trim().orEmpty()
        updateStt { it.copy(recordingStatus = SttRecordingStatus.IDLE, liveTranscript = null) }
        if (spoken.isEmpty()) return
        if (forInteraction) {
            // A transcript for a prompt that has since been replaced is dropped. The revision goes
            // up by one each time, so the same text spoken twice is still a new value.
            if (target != null && _state.value.activeInteractionPrompt?.promptId != target.promptId) return
            updateStt { s ->
                s.copy(interactionVoiceTranscript = InteractionVoiceTranscript(spoken, (s.interactionVoiceTranscript?.revision ?: 0) + 1))
            }
        } else {
            _state.update { it.withInsertedTranscript(spoken) }
        }
    }

    override fun onCleared() {
        // The engine recording is stopped before the view model is cleared.
        speechToText.cancelRecording()
        super.onCleared()
    }
}
