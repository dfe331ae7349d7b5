package com.dratebex.telleny.presentation.dashboard.chat

import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.AiExecutionConfigDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.LlmProviderIdDTO
import com.dratebex.telleny.contracts.chat.LlmProviderSelectionDTO
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.speechToTextModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.chat.sync.AccountSyncCoordinator
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.dashboard.chat.di.chatModule
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.navigation.ProfileHandoff
import com.dratebex.telleny.presentation.dashboard.chat.navigation.SubscriptionHandoff
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatAccessPromptAction
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatModelOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatReasoningEffortOption
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.presentation.settings.navigation.SettingsRoute
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.appendMessage
import com.dratebex.telleny.stubs.backend.chats
import com.dratebex.telleny.stubs.backend.recordSync
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * More chat jobs against the backend stand-in, with ChatViewModel taken from chatModule in a Koin
 * application made of the program's data-layer modules; only the two navigation handoffs, which the
 * app's navigation module supplies, are given here with the same routes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatViewModelJobsTest {
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    private val previousHome = System.getProperty("user.home")
    private val home = Files.createTempDirectory("telleny-chat-jobs").toFile()
    private val effects = mutableListOf<ChatEffect>()
    private val scope = CoroutineScope(Dispatchers.Default)

    private fun start(settings: StandInSettings = StandInSettings(port = 0, streamDelayMillis = 5)) {
        backend = BackendStandIn.start(settings)
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        val handoffs = module {
            single<SubscriptionHandoff> { SubscriptionHandoff { SettingsRoute.Detail.Subscription } }
            single<ProfileHandoff> { ProfileHandoff { SettingsRoute.Detail.General } }
        }
        app = koinApplication {
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, speechToTextModule, handoffs, chatModule)
        }
    }

    @AfterTest
    fun tearDown() {
        scope.cancel()
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = app.koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        app.koin.get<SessionStorage>().set(session.data)
    }

    private fun chatViewModel(): ChatViewModel = app.koin.get<ChatViewModel>().also { vm ->
        scope.launch { vm.effects.collect { synchronized(effects) { effects += it } } }
    }

    private suspend fun ChatViewModel.awaitState(predicate: (ChatState) -> Boolean): ChatState =
        withTimeout(15_000) { state.first(predicate) }

    private suspend fun ChatViewModel.awaitRows(predicate: (List<MessageUiModel>) -> Boolean): List<MessageUiModel> =
        withTimeout(15_000) { messageSnapshots.first { predicate(it.items) }.items }

    private suspend fun awaitEffect(predicate: (ChatEffect) -> Boolean): ChatEffect = withTimeout(15_000) {
        var found: ChatEffect? = null
        while (found == null) {
            found = synchronized(effects) { effects.firstOrNull(predicate) }
            if (found == null) delay(20)
        }
        checkNotNull(found)
    }

    private fun MessageUiModel.text(): String = (content as? ChatMessageContent.Text)?.text.orEmpty()

    /** Signs in, accepts AI data sharing and returns a view model from the Koin graph. */
    private suspend fun readyViewModel(email: String): ChatViewModel {
        signIn(email)
        val vm = chatViewModel()
        vm.awaitState { it.privacyConsent.status != null }
        vm.onIntent(ChatIntent.AcceptPrivacyPolicy)
        vm.awaitState { it.privacyConsent.permitsAiDataSharing && !it.privacyConsent.isSaving }
        return vm
    }

    private suspend fun ChatViewModel.sendAndAwaitReply(text: String): String {
        onIntent(ChatIntent.SendMessage(text))
        awaitState { it.isStreaming }
        awaitState { !it.isStreaming && !it.isSendingMessage }
        awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage && it.text().isNotBlank() } }
        return assertNotNull(_chatId.value)
    }

    /** Messages written into the chat by another device, straight into the stand-in's store. */
    private fun writeFromAnotherDevice(chatId: String, count: Int, mode: ChatContextMode = ChatContextMode.CHAT) {
        val state = backend.state
        state.tx {
            val chat = assertNotNull(state.chats().chats[chatId])
            repeat(count) { i ->
                state.appendMessage(chat, if (i % 2 == 0) MessageTypeDTO.USER else MessageTypeDTO.ASSISTANT, mode, "Older line $i")
            }
            state.recordSync(chat.ownerId, "chat.messages", chatId)
        }
    }

    @Test
    fun `load older messages`() = runBlocking {
        start()
        val first = readyViewModel("pager@telleny.local")
        val chatId = first.sendAndAwaitReply("The newest question.")
        first.viewModelScope.cancel()
        writeFromAnotherDevice(chatId, 60)

        val vm = chatViewModel()
        vm.setActiveChat(chatId)
        val firstPage = vm.awaitRows { it.size >= 20 }
        assertTrue(vm.awaitState { it.timelinePhase == TimelinePhase.READY }.hasMoreHistory)
        vm.onIntent(ChatIntent.LoadOlderMessages)
        val more = vm.awaitRows { it.size > firstPage.size }
        assertTrue(more.any { it.text() == "Older line 0" } || vm.state.value.hasMoreHistory)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `choose the model and reasoning effort`() = runBlocking {
        start()
        val vm = readyViewModel("thinker@telleny.local")
        vm.onIntent(ChatIntent.SelectModelEffort(ChatModelOption.FLASH, ChatReasoningEffortOption.HIGH))
        assertEquals(ChatReasoningEffortOption.HIGH, vm.state.value.chatAiReasoningEffortFlash)
        assertEquals("deepseek-flash", vm.state.value.aiExecutionConfig?.providerSelection?.modelId)

        vm.sendAndAwaitReply("Think it through, please.")
        // A reply with reasoning effort above none carries its reasoning row.
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.ReasoningMessage } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `editor font size stays between 12 and 24, and typewriter and focus mode are saved`() = runBlocking {
        start()
        val email = "writer@telleny.local"
        val vm = readyViewModel(email)
        suspend fun awaitSaved(key: String, value: String) = withTimeout(15_000) {
            while (backend.state.tx { backend.state.accountByEmail(email)?.settings?.get(key)?.first } != value) delay(20)
        }
        suspend fun step(intent: ChatIntent, expected: Int) {
            vm.onIntent(intent)
            assertEquals(expected, vm.state.value.editorFontSize)
            awaitSaved(UserSettingsContract.Key.EDITOR_FONT_SIZE, expected.toString())
        }
        var size = vm.state.value.editorFontSize
        while (size < 24) step(ChatIntent.IncrementEditorFontSize, ++size)
        vm.onIntent(ChatIntent.IncrementEditorFontSize)
        assertEquals(24, vm.state.value.editorFontSize)
        while (size > 12) step(ChatIntent.DecrementEditorFontSize, --size)
        vm.onIntent(ChatIntent.DecrementEditorFontSize)
        assertEquals(12, vm.state.value.editorFontSize)

        vm.onIntent(ChatIntent.ToggleTypewriterMode)
        vm.onIntent(ChatIntent.ToggleFocusMode)
        assertTrue(vm.state.value.typewriterMode && vm.state.value.focusMode)
        awaitSaved(UserSettingsContract.Key.EDITOR_TYPEWRITER_MODE, "true")
        awaitSaved(UserSettingsContract.Key.EDITOR_FOCUS_MODE, "true")
        vm.viewModelScope.cancel()
    }

    @Test
    fun `compact and then clear the chat memory`() = runBlocking {
        start()
        val vm = readyViewModel("memory@telleny.local")
        vm.sendAndAwaitReply("Remember the blue door.")

        vm.onIntent(ChatIntent.CompactCurrentModeMemory)
        vm.awaitState { it.contextState == AiContextStateDTO.COMPACTED && !it.isCompactingMemory }

        vm.onIntent(ChatIntent.ClearCurrentModeMemory)
        vm.awaitState { it.contextState == AiContextStateDTO.CLEARED }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `browse and create volumes and chapters, and attach messages as chapter concepts`() = runBlocking {
        start()
        val vm = readyViewModel("author@telleny.local")
        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        vm.sendAndAwaitReply("Begin a tale of a lighthouse keeper.")
        vm.onIntent(ChatIntent.RefreshStoryCanvas)
        val volumesBefore = vm.awaitState { !it.storyCanvas.isLoadingStructure }.storyCanvas.volumes.size

        vm.onIntent(ChatIntent.CreateStoryVolume)
        val withVolume = vm.awaitState {
            it.storyCanvas.volumes.size > volumesBefore && !it.storyCanvas.isMutatingStructure && !it.storyCanvas.isLoadingStructure
        }
        val newVolume = assertNotNull(withVolume.storyCanvas.selectedVolumeId)
        vm.onIntent(ChatIntent.SelectStoryVolume(newVolume))
        val chaptersBefore = vm.awaitState { it.storyCanvas.selectedVolumeId == newVolume && !it.storyCanvas.isLoadingStructure }
            .storyCanvas.chapters.size

        vm.onIntent(ChatIntent.CreateStoryChapter)
        val withChapter = vm.awaitState { s ->
            val canvas = s.storyCanvas
            !canvas.isMutatingStructure && !canvas.isLoadingStructure && canvas.chapters.size > chaptersBefore &&
                canvas.chapters.any { it.chapterId == canvas.selectedChapterId }
        }
        assertNotNull(withChapter.storyCanvas.selectedChapterId)

        // The stored id of the message the writer sent, as the persisted transcript carries it.
        val chatId = assertNotNull(vm._chatId.value)
        val messageId = backend.state.tx {
            backend.state.chats().chats.getValue(chatId).messages.first { it.type == MessageTypeDTO.USER }.id
        }
        vm.onIntent(ChatIntent.AttachChapterConcepts(listOf(messageId)))
        val concepts = vm.awaitState { it.storyCanvas.concepts.isNotEmpty() && !it.storyCanvas.isLoadingConcepts }.storyCanvas.concepts
        assertEquals(listOf(messageId), concepts.map { it.id })
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an access block leads to the subscription screen, and watching an ad grants nothing`() = runBlocking {
        start()
        val vm = readyViewModel("free@telleny.local")
        // The Pro model is not offered in the picker; a stored config naming it meets the plan check.
        vm._state.update {
            it.copy(aiExecutionConfig = AiExecutionConfigDTO(providerSelection = LlmProviderSelectionDTO(LlmProviderIdDTO.DEEPSEEK, "deepseek-pro")))
        }
        vm.onIntent(ChatIntent.SendMessage("Use the big model."))
        val prompt = assertNotNull(vm.awaitState { it.accessPrompt != null }.accessPrompt)
        assertEquals(ChatAccessPromptAction.SUBSCRIBE, prompt.primaryAction)
        assertFalse(vm.state.value.isStreaming)

        vm.onIntent(ChatIntent.ConfirmAccessPromptAction)
        assertEquals(ChatEffect.Navigate(SettingsRoute.Detail.Subscription), awaitEffect { it is ChatEffect.Navigate })
        assertEquals(null, vm.state.value.accessPrompt)

        ChatAccessPromptRunner(vm, ChatAccessPromptAction.WATCH_AD).execute()
        awaitEffect { it is ChatEffect.ShowError }
        vm.onIntent(ChatIntent.SendMessage("And again."))
        assertNotNull(vm.awaitState { it.accessPrompt != null }.accessPrompt)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `refresh after a change from another device`() = runBlocking {
        start()
        val vm = readyViewModel("devices@telleny.local")
        val chatId = vm.sendAndAwaitReply("Hello from this device.")
        val sync = app.koin.get<AccountSyncCoordinator>()
        val account = assertNotNull(vm.currentUserId())
        assertTrue(sync.bootstrap(account) is Result.OnSuccess)

        writeFromAnotherDevice(chatId, 1)
        assertTrue(sync.refreshChanges(account) is Result.OnSuccess)
        vm.awaitRows { rows -> rows.any { it.text() == "Older line 0" } }
        vm.viewModelScope.cancel()
    }
}
