/*
 * Drives more of ChatViewModel end to end against a BackendStandIn server: paging, story mode, the
 * story canvas, attachments, context references, interaction prompts, exports, dictation and sync.
 * start, tearDown and signIn set up and release the server, temporary home, Main dispatcher and
 * Koin application as in ChatJobsTest, and readyViewModel adds the consent step every sending test
 * needs. Some tests render the real composer and dialogs off-screen with ImageComposeScene and act
 * through semantics actions; others write into the server's store inside its transaction to mimic
 * another device and then check what the view model shows. Effects are collected into a shared
 * list that awaitEffect polls.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dratebex.telleny.clientchat.generated.resources.Res
import com.dratebex.telleny.clientchat.generated.resources.chat_attachment_model_flash
import com.dratebex.telleny.clientchat.generated.resources.chat_composer_a11y_voice_mic_picker
import com.dratebex.telleny.clientchat.generated.resources.chat_interaction_send_selection_a11y
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_advanced_tab
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_ready_toast_steps
import com.dratebex.telleny.clientchat.generated.resources.stt_picker_title
import com.dratebex.telleny.presentation.dashboard.chat.stt.rememberMicrophonePermissionHandler
import com.dratebex.telleny.systemdesign.theme.AppTheme
import org.jetbrains.compose.resources.getString
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import com.dratebex.telleny.contracts.chat.AiContextStateDTO
import com.dratebex.telleny.contracts.chat.ChatContextMode
import com.dratebex.telleny.contracts.chat.MessageTypeDTO
import com.dratebex.telleny.contracts.chat.InteractionPromptStatusDTO
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.contracts.world.StoryNodeType
import com.dratebex.telleny.contracts.writing.StoryCanvasRangeStateDTO
import com.dratebex.telleny.feature.chat.domain.models.WorldChatHandoff
import com.dratebex.telleny.feature.chat.domain.models.WorldContextRef
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import com.dratebex.telleny.feature.stt.data.local.SttModelPreferenceLocalStore
import com.dratebex.telleny.presentation.dashboard.chat.components.message.resolveMessageAttachment
import com.dratebex.telleny.presentation.dashboard.chat.components.message.tool.util.resolveStoryEntityLink
import com.dratebex.telleny.presentation.dashboard.chat.intent.CanvasExportFormat
import com.dratebex.telleny.presentation.dashboard.chat.model.ToolEventPhase
import com.dratebex.telleny.presentation.dashboard.chat.samples.SampleStoryCatalog
import com.dratebex.telleny.presentation.dashboard.chat.state.CanvasExpandMode
import com.dratebex.telleny.presentation.dashboard.chat.state.ExportDownloadIndicatorState
import com.dratebex.telleny.presentation.dashboard.chat.state.InteractionPromptState
import com.dratebex.telleny.presentation.dashboard.chat.state.MAX_PENDING_CONTEXT_REFS
import com.dratebex.telleny.presentation.dashboard.chat.state.PendingContextRefUi
import com.dratebex.telleny.presentation.dashboard.chat.state.SttRecordingStatus
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import com.dratebex.telleny.presentation.dashboard.chat.storycanvas.model.CanvasPlacement
import com.dratebex.telleny.presentation.dashboard.chat.stt.SttTranscriptionMode
import com.dratebex.telleny.presentation.dashboard.shell.storyhub.world.WorldChatPrompts
import com.dratebex.telleny.presentation.dashboard.shell.ChatSidebarPagingSource
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.presentation.settings.di.settingsModule
import com.dratebex.telleny.presentation.settings.profile.ProfileGateViewModel
import com.dratebex.telleny.stubs.backend.prompts
import com.dratebex.telleny.stubs.backend.stories
import com.dratebex.telleny.stubs.backend.world
import io.github.vinceglb.filekit.PlatformFile
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import java.awt.image.BufferedImage
import java.io.File
import java.io.RandomAccessFile
import java.util.zip.ZipFile
import javax.imageio.ImageIO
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * More chat jobs against the backend stand-in, with ChatViewModel taken from chatModule in a Koin
 * application made of the program's data-layer, navigation and settings modules.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatViewModelJobsTest {
    /**
     * Assigned in start, so each test must call start before anything touches it.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    /**
     * Read when the instance is built, before start overwrites user.home, so tearDown can restore
     * it.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * Exports, the attachment files and the dictation transcript are all written under this
     * directory, which tearDown deletes.
     */
    private val home = Files.createTempDirectory("telleny-chat-jobs").toFile()
    /**
     * Filled by collectors on Dispatchers.Default and read by the test thread, so every access is
     * synchronized on the list.
     */
    private val effects = mutableListOf<ChatEffect>()
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Same start sequence as ChatJobsTest: server first for its baseUrl, then the home directory
     * and Main dispatcher, then a fresh Koin application.
     */
    private fun start(settings: StandInSettings = StandInSettings(port = 0, streamDelayMillis = 5)) {
        backend = BackendStandIn.start(settings)
        System.setProperty("user.home", home.absolutePath)
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication {
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, speechToTextModule, navigationModule, settingsModule, chatModule)
        }
    }

    @AfterTest
    fun tearDown() {
        // The dictation test sets this property; clearing it here keeps it from reaching later
        // tests in the same JVM.
        System.clearProperty("sst.transcriptFile")
        // Collectors are stopped before Koin closes; the temporary home is deleted last, once
        // nothing writes into it.
        scope.cancel()
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Registers, verifies with the mailed token, logs in and stores the session, asserting each
     * step.
     */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = app.koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        app.koin.get<SessionStorage>().set(session.data)
    }

    /**
     * Each returned view model gets a collector on scope that copies its effects into effects
     * until tearDown.
     */
    private fun chatViewModel(): ChatViewModel = app.koin.get<ChatViewModel>().also { vm ->
        scope.launch { vm.effects.collect { synchronized(effects) { effects += it } } }
    }

    /**
     * Returns at once if the current state already matches; times out after 15 seconds.
     */
    private suspend fun ChatViewModel.awaitState(predicate: (ChatState) -> Boolean): ChatState =
        withTimeout(15_000) { state.first(predicate) }

    /**
     * Same rule over the items of messageSnapshots.
     */
    private suspend fun ChatViewModel.awaitRows(predicate: (List<MessageUiModel>) -> Boolean): List<MessageUiModel> =
        withTimeout(15_000) { messageSnapshots.first { predicate(it.items) }.items }

    /**
     * effects is a list, not a flow, so this polls it every 20 ms until a match appears or 15
     * seconds pass. It matches any effect gathered so far in the test, including older ones, which
     * is why the hub test clears the list first.
     */
    private suspend fun awaitEffect(predicate: (ChatEffect) -> Boolean): ChatEffect = withTimeout(15_000) {
        var found: ChatEffect? = null
        while (found == null) {
            found = synchronized(effects) { effects.firstOrNull(predicate) }
            if (found == null) delay(20)
        }
        checkNotNull(found)
    }

    /** The chat composer as both layouts place it, drawn off-screen from [vm]'s state. */
    private fun composerScene(vm: ChatViewModel) = ImageComposeScene(1200, 900) {
        AppTheme(darkTheme = false) {
            val state by vm.state.collectAsState()
            fun flag() = mutableStateOf(false)
            val (clean, compact) = remember { flag() to flag() }
            ChatWorkspaceComposer(
                state, remember { mutableStateOf(TextFieldValue()) }, vm::onIntent, {}, rememberCoroutineScope(),
                rememberMicrophonePermissionHandler {}, remember { flag() }, remember { flag() }, clean, compact, 900.dp,
            )
            ChatWorkspaceDialogs(state, vm::onIntent, compact, clean, remember { flag() })
        }
    }

    /** Every semantics node of the scene, popups included. */
    private fun ImageComposeScene.nodes(): List<SemanticsNode> {
        // Each semantics owner has its own root, so walking every owner's root covers popup and
        // dialog content as well as the main tree.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return semanticsOwners.flatMap { it.rootSemanticsNode.all() }
    }

    private fun ImageComposeScene.shows(text: String) = nodes().any { it.says(text) }

    /**
     * Exact match against one of the node's text entries; a node without text never matches.
     */
    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }

    /**
     * True only if the label equals one whole entry of the content description list.
     */
    private fun SemanticsNode.describedAs(label: String) = label in config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the first clickable node that [match]es, or that sits under one that does. */
    private fun ImageComposeScene.click(match: (SemanticsNode) -> Boolean) {
        fun SemanticsNode.clickable(): SemanticsNode? =
            if (SemanticsActions.OnClick in config) this else children.firstNotNullOfOrNull { it.clickable() }
        val target = assertNotNull(nodes().filter(match).firstNotNullOfOrNull { it.clickable() }, "nothing to click")
        assertNotNull(target.config[SemanticsActions.OnClick].action).invoke()
        render()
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

    /**
     * Waits for streaming to start before waiting for it to stop, so the idle state from before
     * the send cannot match; the reply row is awaited on its own because it can trail the state
     * flags.
     */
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
        // Sixty older lines plus the two messages already there make the chat too long for one
        // page.
        writeFromAnotherDevice(chatId, 60)

        val vm = chatViewModel()
        vm.setActiveChat(chatId)
        // The first page holds at least 20 rows, and hasMoreHistory must still be true.
        val firstPage = vm.awaitRows { it.size >= 20 }
        assertTrue(vm.awaitState { it.timelinePhase == TimelinePhase.READY }.hasMoreHistory)
        vm.onIntent(ChatIntent.LoadOlderMessages)
        vm.awaitRows { it.size > firstPage.size }
        // Page by page back to the first line written.
        withTimeout(15_000) {
            while (vm.messageSnapshots.value.items.none { it.text() == "Older line 0" }) {
                vm.onIntent(ChatIntent.LoadOlderMessages)
                delay(100)
            }
        }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `a story chat reopened in a new run comes back in story mode`() = runBlocking {
        start()
        val first = readyViewModel("reopen@telleny.local")
        first.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        val chatId = first.sendAndAwaitReply("Add a character named Mira.")
        first.viewModelScope.cancel()
        // The dashboard's sidebar lists the chat, as it does at every start.
        ChatSidebarPagingSource(app.koin.get(), app.koin.get(), null, false).load(PagingSource.LoadParams.Refresh(null, 30, false))

        // A fresh view model must bring back STORY mode for this chat.
        val vm = chatViewModel()
        vm.setActiveChat(chatId)
        vm.awaitState { it.currentMode == ChatMode.STORY }
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.ToolMessage } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `choose the model and reasoning effort`() = runBlocking {
        start()
        val vm = readyViewModel("thinker@telleny.local")
        // The composer's model badge opens the effort choice.
        val scene = composerScene(vm)
        scene.render()
        // The badge text is the flash model's label and the option is the first label resource of
        // HIGH, both read the way the UI reads them.
        val (badge, high) = getString(Res.string.chat_attachment_model_flash) to getString(ChatReasoningEffortOption.HIGH.labelResources().first)
        scene.click { it.says(badge) }
        scene.click { it.says(high) }
        scene.close()
        assertEquals(ChatReasoningEffortOption.HIGH, vm.state.value.chatAiReasoningEffortFlash)
        // Choosing the effort also sets the provider model id in the execution config.
        assertEquals("deepseek-flash", vm.state.value.aiExecutionConfig?.providerSelection?.modelId)

        vm.sendAndAwaitReply("Think it through, please.")
        // A reply with reasoning effort above none carries its reasoning row.
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.ReasoningMessage } }
        vm.viewModelScope.cancel()

        // The choice is saved, and the chat opened next starts with it.
        val key = UserSettingsContract.Key.CHAT_AI_REASONING_EFFORT_FLASH
        // The account setting is saved asynchronously, so the server's stored value is polled
        // every 20 ms until it reads HIGH.
        withTimeout(15_000) {
            while (backend.state.tx { backend.state.accountByEmail("thinker@telleny.local")?.settings?.get(key)?.first } != "HIGH") delay(20)
        }
        // A new view model loads the saved effort from the account, showing the choice outlives
        // the first view model.
        chatViewModel().apply { awaitState { it.chatAiReasoningEffortFlash == ChatReasoningEffortOption.HIGH } }.viewModelScope.cancel()
    }

    @Test
    fun `compact and then clear the chat memory`() = runBlocking {
        start()
        val vm = readyViewModel("memory@telleny.local")
        vm.sendAndAwaitReply("Remember the blue door.")

        vm.onIntent(ChatIntent.CompactCurrentModeMemory)
        // Compacting ends with the context state COMPACTED and the busy flag cleared.
        vm.awaitState { it.contextState == AiContextStateDTO.COMPACTED && !it.isCompactingMemory }

        vm.onIntent(ChatIntent.ClearCurrentModeMemory)
        // Clearing after compacting moves the context state on to CLEARED.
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
        // The volume count is taken only after the structure has loaded, so the comparison below
        // counts just the new volume.
        val volumesBefore = vm.awaitState { !it.storyCanvas.isLoadingStructure }.storyCanvas.volumes.size

        vm.onIntent(ChatIntent.CreateStoryVolume)
        val withVolume = vm.awaitState {
            it.storyCanvas.volumes.size > volumesBefore && !it.storyCanvas.isMutatingStructure && !it.storyCanvas.isLoadingStructure
        }
        // Creating a volume selects it, so its id is read from the selection.
        val newVolume = assertNotNull(withVolume.storyCanvas.selectedVolumeId)
        vm.onIntent(ChatIntent.SelectStoryVolume(newVolume))
        // Chapters are counted once the new volume is selected and loaded.
        val chaptersBefore = vm.awaitState { it.storyCanvas.selectedVolumeId == newVolume && !it.storyCanvas.isLoadingStructure }
            .storyCanvas.chapters.size

        vm.onIntent(ChatIntent.CreateStoryChapter)
        // Waits until the new chapter is listed and selected, not just counted, so the attach
        // below targets it.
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
        // The ids passed are the server's message ids.
        vm.onIntent(ChatIntent.AttachChapterConcepts(listOf(messageId)))
        val concepts = vm.awaitState { it.storyCanvas.concepts.isNotEmpty() && !it.storyCanvas.isLoadingConcepts }.storyCanvas.concepts
        // The concepts list holds exactly the one attached message.
        assertEquals(listOf(messageId), concepts.map { it.id })
        vm.viewModelScope.cancel()
    }

    @Test
    fun `refresh after a change from another device`() = runBlocking {
        start()
        val vm = readyViewModel("devices@telleny.local")
        val chatId = vm.sendAndAwaitReply("Hello from this device.")
        // bootstrap runs before the foreign write, and refreshChanges after it.
        val sync = app.koin.get<AccountSyncCoordinator>()
        val account = assertNotNull(vm.currentUserId())
        assertTrue(sync.bootstrap(account) is Result.OnSuccess)

        writeFromAnotherDevice(chatId, 1)
        assertTrue(sync.refreshChanges(account) is Result.OnSuccess)
        // The row written elsewhere must appear in the open view model without the chat being
        // reopened.
        vm.awaitRows { rows -> rows.any { it.text() == "Older line 0" } }
        vm.viewModelScope.cancel()
    }

    /**
     * Reads the story id the server linked to the current chat; fails if there is no chat or no
     * story.
     */
    private fun ChatViewModel.storyId(): String =
        assertNotNull(backend.state.tx { backend.state.chats().chats.getValue(assertNotNull(_chatId.value)).storyId })

    /** Story mode with a chapter draft the stand-in wrote on request, loaded into the canvas. */
    private suspend fun ChatViewModel.draftInStory(vararg requests: String) {
        onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        for (request in requests) sendAndAwaitReply(request)
        awaitState { s -> s.storyCanvas.snapshot?.reviewSpans?.size == requests.size && !s.storyCanvas.isLoadingSnapshot }
    }

    @Test
    fun `attach a file and an image, view the image full-screen, and a file over 25 MiB is refused`() = runBlocking {
        start()
        val vm = readyViewModel("attacher@telleny.local")
        val notes = File(home, "notes.txt").apply { writeText("The harbour at dawn.") }
        val photo = File(home, "harbour.png").also { f ->
            val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
            // Fills a 64 × 48 image with a colour gradient so the file is a real PNG of known
            // width.
            for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8))
            ImageIO.write(image, "png", f)
        }
        // 25 × 1024 × 1024 + 1 = 26 214 401 bytes, one byte over the limit; setLength makes the
        // file without writing its contents.
        val tooLarge = File(home, "manuscript.pdf").also { RandomAccessFile(it, "rw").use { f -> f.setLength(25L * 1024 * 1024 + 1) } }

        pickFileAttachments(listOf(PlatformFile(notes), PlatformFile(photo), PlatformFile(tooLarge))) { vm.onIntent(it) }
        // Waits until all three files have settled, uploaded or refused.
        val picked = vm.awaitState { s -> s.pendingAttachments.size == 3 && s.pendingAttachments.none { it.uploadState == UploadState.UPLOADING } }
            .pendingAttachments
        val refused = picked.single { it.uploadState == UploadState.FAILED }
        assertEquals("manuscript.pdf", refused.attachment.fileName)
        // The refused file never left the device, and it holds the message back until removed.
        val chatId = assertNotNull(vm._chatId.value)
        // The chat already exists before any send; the server holds only the two accepted files.
        assertEquals(setOf("notes.txt", "harbour.png"), backend.state.tx { backend.state.chats().chats.getValue(chatId).attachments.values.map { it.first.fileName }.toSet() })
        // While the refused file stays pending, sending is blocked.
        assertFalse(vm.state.value.canSendMessage)
        vm.onIntent(ChatIntent.RemovePendingAttachment(refused.id))

        vm.sendAndAwaitReply("Here are my notes and a photo.")
        val sent = vm.awaitRows { rows -> rows.any { it is MessageUiModel.UserMessage && it.source == MessageUiModel.Source.PERSISTED } }
            .filterIsInstance<MessageUiModel.UserMessage>().single { it.source == MessageUiModel.Source.PERSISTED }
        assertEquals(setOf("notes.txt", "harbour.png"), sent.attachments.map { it.fileName }.toSet())
        // Sending moves the pending attachments onto the message and empties the list.
        assertTrue(vm.state.value.pendingAttachments.isEmpty())

        // Full-screen view: the viewer loads the image the message holds.
        val image = resolveMessageAttachment(sent.attachments.single { it.fileName == "harbour.png" })
        assertTrue(image.isImage)
        // The image model is a URL string, fetched with the app's own HttpClient; a decoded width
        // of 64 shows it is the uploaded picture.
        val bytes = app.koin.get<HttpClient>().get(assertNotNull(image.imageModel as? String)).readRawBytes()
        assertEquals(64, ImageIO.read(bytes.inputStream()).width)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `add at most five world-entity references, remove one, and send them with a note alone`() = runBlocking {
        start()
        val vm = readyViewModel("referrer@telleny.local")
        // Six references, one more than the cap; only the first has a note.
        val refs = (1..6).map { n ->
            PendingContextRefUi.from(WorldContextRef("story-1", StoryNodeType.CHARACTER.name, "node-$n", "Figure $n", note = "Keep them quiet".takeIf { n == 1 }))
        }
        vm.onIntent(ChatIntent.AddContextRefs(refs))
        // Adding the first reference again changes nothing; together with the cap, the list holds
        // the first MAX_PENDING_CONTEXT_REFS references in order.
        vm.onIntent(ChatIntent.AddContextRefs(refs.take(1)))
        assertEquals(refs.take(MAX_PENDING_CONTEXT_REFS), vm.state.value.pendingContextRefs)
        // refs[4] is "Figure 5", so Figures 1 to 4 remain.
        vm.onIntent(ChatIntent.RemoveContextRef(refs[4].id))
        assertEquals(4, vm.state.value.pendingContextRefs.size)

        // A reference with a note is a message of its own.
        assertTrue(vm.state.value.canSendMessage)
        // An empty text is sent; the note on the first reference is what makes it sendable.
        val chatId = vm.sendAndAwaitReply("")
        val stored = backend.state.tx { backend.state.chats().chats.getValue(chatId).messages.first { it.type == MessageTypeDTO.USER }.contextRefs }
        assertEquals(listOf("Figure 1", "Figure 2", "Figure 3", "Figure 4"), stored.map { it.label })
        assertTrue(vm.state.value.pendingContextRefs.isEmpty())
        // The reply mentions the last reference kept, Figure 4.
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage && it.text().contains("Figure 4") } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `read the chapter draft in the Story Canvas, expanded, docked and paged`() = runBlocking {
        start()
        val vm = readyViewModel("canvasreader@telleny.local")
        vm.draftInStory("Write a scene where the keeper climbs the tower at dusk.")
        val canvas = vm.state.value.storyCanvas
        // The drafted text is in afterText, and the snapshot's chapter is the one selected.
        assertTrue(assertNotNull(canvas.snapshot).afterText.orEmpty().contains("keeper climbs the tower", ignoreCase = true))
        assertEquals(canvas.snapshot?.chapterId, canvas.selectedChapterId)
        assertTrue(canvas.unseenChangesCount > 0)

        vm.onIntent(ChatIntent.OpenStoryCanvasFullView)
        assertEquals(CanvasExpandMode.FULL, vm.state.value.storyCanvas.expandMode)
        // Opening the full view marks the changes as seen.
        assertEquals(0, vm.state.value.storyCanvas.unseenChangesCount)
        vm.onIntent(ChatIntent.SetStoryCanvasPlacement(CanvasPlacement.DOCKED_BOTTOM))
        assertEquals(CanvasPlacement.DOCKED_BOTTOM, vm.state.value.storyCanvas.overlayPlacement)
        vm.onIntent(ChatIntent.StoryCanvasPageChanged(pageIndex = 1, pageCount = 2))
        assertEquals(1, vm.state.value.storyCanvas.selectedPageIndex)
        // An index past pageCount leaves the selection at page 1.
        vm.onIntent(ChatIntent.StoryCanvasPageChanged(pageIndex = 7, pageCount = 2))
        assertEquals(1, vm.state.value.storyCanvas.selectedPageIndex)
        vm.onIntent(ChatIntent.CloseStoryCanvasExpanded)
        assertEquals(CanvasExpandMode.COLLAPSED, vm.state.value.storyCanvas.expandMode)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `review AI edits in the Story Canvas - approve a span, reject the rest, discard a later draft`() = runBlocking {
        start()
        val vm = readyViewModel("reviewer@telleny.local")
        vm.draftInStory("Write a scene where the lamp is lit.", "Continue with the storm arriving.")
        val chatId = assertNotNull(vm._chatId.value)
        fun chapterText() = backend.state.tx {
            // Fails unless the chat's story has exactly one volume with one chapter.
            backend.state.stories().values.single { it.chatId == chatId }.volumes.single().chapters.single().text
        }

        // Long-pressing range 0 selects the first span, from the first request.
        vm.onIntent(ChatIntent.StoryCanvasRangeLongPressed(0))
        vm.onIntent(ChatIntent.StoryCanvasApproveSelectedSpans)
        vm.awaitState { s -> s.storyCanvas.snapshot?.reviewSpans?.first()?.state == StoryCanvasRangeStateDTO.JUST_APPROVED && !s.storyCanvas.isMutatingSnapshot }
        // Only the selected span is approved; the second stays PENDING.
        assertEquals(StoryCanvasRangeStateDTO.PENDING, vm.state.value.storyCanvas.snapshot?.reviewSpans?.last()?.state)

        vm.onIntent(ChatIntent.StoryCanvasRejectAll)
        // The chapter text is written on the server asynchronously, so it is polled until
        // non-empty.
        withTimeout(15_000) { while (chapterText().isEmpty()) delay(20) }
        assertTrue(chapterText().contains("lamp is lit"), chapterText())
        // Rejecting all keeps the approved span and drops the pending one.
        assertFalse(chapterText().contains("storm"), chapterText())

        vm.sendAndAwaitReply("Write the morning after.")
        vm.awaitState { s -> s.storyCanvas.snapshot?.reviewSpans?.any { it.state == StoryCanvasRangeStateDTO.PENDING } == true && !s.storyCanvas.isLoadingSnapshot }
        // Discarding a later draft leaves the chapter text as it was.
        vm.onIntent(ChatIntent.StoryCanvasDiscard)
        vm.awaitState { s -> s.storyCanvas.snapshot?.reviewSpans?.isEmpty() == true && !s.storyCanvas.isMutatingSnapshot }
        assertFalse(chapterText().contains("morning after", ignoreCase = true))
        vm.viewModelScope.cancel()
    }

    @Test
    fun `export a chapter as Word and PDF into Downloads`() = runBlocking {
        start()
        val vm = readyViewModel("exporter@telleny.local")
        vm.draftInStory("Write a scene where the keeper sleeps.")
        vm.onIntent(ChatIntent.ExportStoryCanvasChapter(CanvasExportFormat.WORD))
        vm.awaitState { it.exportDownloadState == ExportDownloadIndicatorState.Done }
        // The indicator resets to null before the second export, so the next Done is the PDF's
        // own.
        vm.awaitState { it.exportDownloadState == null }
        vm.onIntent(ChatIntent.ExportStoryCanvasChapter(CanvasExportFormat.PDF))
        vm.awaitState { it.exportDownloadState == ExportDownloadIndicatorState.Done }

        // associateBy keeps one file per extension, the last one walked.
        val files = File(home, "Downloads/telleny").walkTopDown().filter { it.isFile }.associateBy { it.extension }
        val word = assertNotNull(files["docx"], "exported: ${files.keys}")
        assertTrue(word.name.startsWith("chapter-01-"))
        // A .docx is a ZIP archive whose body is in word/document.xml.
        val document = ZipFile(word).use { zip -> zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().decodeToString() }
        assertTrue(document.contains("keeper sleeps"), document)
        // A PDF file starts with the bytes "%PDF".
        assertEquals("%PDF", assertNotNull(files["pdf"]).readBytes().copyOf(4).decodeToString())
        assertEquals(word.parentFile, files["pdf"]?.parentFile)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `answer the AI's question, then approve its write plan`() = runBlocking {
        start()
        val vm = readyViewModel("answerer@telleny.local")
        vm.sendAndAwaitReply("Help me choose between a lighthouse, a harbour or a forest.")
        val prompt = assertNotNull(vm.awaitState { it.activeInteractionPrompt != null }.activeInteractionPrompt)
        val question = prompt.questions.single()
        assertEquals(listOf("Lighthouse", "Harbour", "Forest"), question.options.map { it.label })

        // Answered as the user does: through the selector the composer shows in its place.
        val scene = composerScene(vm)
        // The send control is found by its content description, not by visible text.
        val send = getString(Res.string.chat_interaction_send_selection_a11y)
        fun SemanticsNode.sends() = describedAs(send)
        scene.render()
        // The option is chosen, then sent, as two separate clicks on the rendered composer.
        scene.click { it.says("Harbour") }
        scene.click { it.sends() }
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage && it.text().contains("Your answer:** Harbour") } }
        vm.awaitState { !it.isStreaming && !it.isSendingMessage && it.activeInteractionPrompt == null }
        // The server records the prompt as SUBMITTED.
        assertEquals(InteractionPromptStatusDTO.SUBMITTED, backend.state.tx { backend.state.prompts().prompts.getValue(prompt.promptId).dto.status })

        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        vm.sendAndAwaitReply("Plan first: add a character named Mira.")
        val plan = assertNotNull(vm.awaitState { it.activeInteractionPrompt?.isWritePlan == true }.activeInteractionPrompt)
        assertEquals(listOf("Mira"), plan.planItems.map { it.label })
        val storyId = vm.storyId()
        // Before approval the plan has written nothing: no node named Mira exists yet.
        assertTrue(backend.state.tx { backend.state.world().nodes[storyId].orEmpty().values.none { it.dto.name == "Mira" } })

        // The approve option is found by its fixed id and clicked by its label.
        val approve = plan.questions.single().options.single { it.id == InteractionPromptState.APPROVE_OPTION_ID }.label
        // The state has changed since the last render, so the scene is drawn again before the
        // clicks.
        scene.render()
        scene.click { it.says(approve) }
        scene.click { it.sends() }
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.ToolMessage } }
        vm.awaitState { !it.isStreaming && !it.isSendingMessage && it.activeInteractionPrompt == null }
        assertTrue(backend.state.tx { backend.state.world().nodes[storyId].orEmpty().values.any { it.dto.name == "Mira" } })
        scene.close()
        vm.viewModelScope.cancel()
    }

    @Test
    fun `answer the AI's open question in your own words`() = runBlocking {
        start()
        val vm = readyViewModel("keeper@telleny.local")
        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        vm.sendAndAwaitReply("Ask me about the keeper's past.")
        val prompt = assertNotNull(vm.awaitState { it.activeInteractionPrompt != null }.activeInteractionPrompt)
        assertTrue(prompt.questions.single().options.isEmpty())

        val scene = composerScene(vm)
        scene.render()
        // The last node that accepts SetText is taken as the answer field.
        val field = assertNotNull(scene.nodes().lastOrNull { SemanticsActions.SetText in it.config })
        assertNotNull(field.config[SemanticsActions.SetText].action).invoke(AnnotatedString("He lost a ship in the storm."))
        // Re-rendering after SetText lets the send control pick up the typed answer.
        scene.render()
        val send = getString(Res.string.chat_interaction_send_selection_a11y)
        scene.click { it.describedAs(send) }
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage && it.text().contains("Your answer:** He lost a ship in the storm.") } }
        vm.awaitState { !it.isStreaming && !it.isSendingMessage && it.activeInteractionPrompt == null }
        scene.close()
        vm.viewModelScope.cancel()
    }

    @Test
    fun `read a tool-call card and open the entity it created`() = runBlocking {
        start()
        val vm = readyViewModel("toolreader@telleny.local")
        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        vm.sendAndAwaitReply("Add a character named Mira.")
        val tool = vm.awaitRows { rows -> rows.any { it is MessageUiModel.ToolMessage && it.source == MessageUiModel.Source.PERSISTED } }
            .filterIsInstance<MessageUiModel.ToolMessage>().single()
        // A stored tool result is a response: it keeps its card rather than falling back to a plain line.
        assertEquals(ToolEventPhase.RESPONSE, tool.tool.phase)
        // The link comes from the tool's parsed payload alone.
        val link = assertNotNull(resolveStoryEntityLink(null, tool.tool.parsedPayload))
        assertEquals(vm.storyId(), link.storyId)
        assertEquals(StoryNodeType.CHARACTER.name, link.entityType)
        // The link's ids resolve to a stored node named Mira.
        val node = assertNotNull(backend.state.tx { backend.state.world().nodes[link.storyId]?.get(link.entityId) })
        assertEquals("Mira", node.dto.name)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `start a chat from the story hub with entity references`() = runBlocking {
        start()
        val first = readyViewModel("hubwriter@telleny.local")
        first.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        val chatId = first.sendAndAwaitReply("Add a character named Mira.")
        val storyId = first.storyId()
        val mira = backend.state.tx { backend.state.world().nodes.getValue(storyId).values.single { it.dto.name == "Mira" }.dto }
        first.viewModelScope.cancel()

        // The story hub's "discuss in chat" hands the entity over; the chat workspace drains it.
        val vm = chatViewModel()
        // Clears effects left by the first view model, so awaitEffect below can only match the
        // SelectChat from the handoff.
        synchronized(effects) { effects.clear() }
        app.koin.get<WorldChatPrompts>().offer(
            WorldChatHandoff(listOf(WorldContextRef(storyId, mira.nodeType.name, mira.id, mira.name)), "What does Mira fear?", chatId),
        )
        val handoff = assertNotNull(WorldChatPromptStore.consume())
        // The composer is blank, so the handoff's text may fill it.
        applyWorldChatHandoff(handoff, composerIsBlank = vm.state.value.chatTextFieldState.value.text.isBlank()) { vm.onIntent(it) }
        assertEquals(ChatEffect.SelectChat(chatId), awaitEffect { it is ChatEffect.SelectChat })
        // The test calls setActiveChat itself, as the dashboard does on SelectChat.
        vm.setActiveChat(chatId)
        assertEquals("What does Mira fear?", vm.state.value.chatTextFieldState.value.text)
        assertEquals(listOf(mira.id), vm.state.value.pendingContextRefs.map { it.entityId })

        vm.sendAndAwaitReply(vm.state.value.chatTextFieldState.value.text)
        // The last USER message in the chat is the one just sent.
        val stored = backend.state.tx { backend.state.chats().chats.getValue(chatId).messages.last { it.type == MessageTypeDTO.USER } }
        assertEquals("What does Mira fear?", stored.content)
        assertEquals(listOf(mira.id), stored.contextRefs.map { it.entityId })
        vm.viewModelScope.cancel()
    }

    @Test
    fun `dictate by voice after picking the speech model, language, mode and input device`() = runBlocking {
        start()
        val spoken = File(home, "speech.txt").apply { writeText("The keeper climbs the tower at dusk") }
        // Set before the view model is built; the dictated text is expected to come from this
        // file.
        System.setProperty("sst.transcriptFile", spoken.absolutePath)
        val vm = readyViewModel("speaker@telleny.local")
        val prefs = app.koin.get<SttModelPreferenceLocalStore>()

        // First use: the picker lists the model and setting it up selects it for good.
        // The mic's chevron in the composer opens the picker.
        val scene = composerScene(vm)
        scene.render()
        val chevron = getString(Res.string.chat_composer_a11y_voice_mic_picker)
        scene.click { it.describedAs(chevron) }
        // Clicking the chevron opens the picker, and the first model listed is the one set up.
        val model = vm.awaitState { it.sttUiState.isModelPickerVisible && it.sttUiState.models.isNotEmpty() }.sttUiState.models.first()
        scene.render()
        assertTrue(scene.shows(getString(Res.string.stt_picker_title)))
        // Picked in the dialog, the model is set up, the ready toast shows, and the dialog closes itself.
        val advanced = getString(Res.string.stt_picker_advanced_tab)
        scene.click { it.says(advanced) }
        scene.click { it.says(model.displayName) }
        val readySteps = getString(Res.string.stt_picker_ready_toast_steps)
        // The scene is drawn again on each pass, since it shows new state only when rendered.
        withTimeout(10_000) { while (!scene.shows(readySteps)) { delay(20); scene.render() } }
        withTimeout(10_000) { while (vm.state.value.sttUiState.isModelPickerVisible) { delay(20); scene.render() } }
        scene.close()
        // After the dialog closes, automatic preparing must be over and the selection marked
        // manual.
        vm.awaitState { !it.sttUiState.isAutoPreparing && it.sttUiState.isManualModelSelection }
        vm.onIntent(ChatIntent.SelectSttLanguage("fr-FR"))
        vm.onIntent(ChatIntent.SelectSttTranscriptionMode(SttTranscriptionMode.BATCH))
        vm.onIntent(ChatIntent.SelectSttInputDevice("default"))
        val stt = vm.state.value.sttUiState
        assertEquals("fr-FR", stt.voiceLanguageTag)
        assertEquals(SttTranscriptionMode.BATCH, stt.modelChoice?.effectiveMode)
        assertEquals(model.id, stt.modelChoice?.model?.id)
        assertEquals("default", stt.selectedInputDeviceId)
        // The choices are saved asynchronously, so the stored values are polled until all three
        // match.
        withTimeout(15_000) { while (prefs.getSelectedModelId() != model.id || prefs.getVoiceLanguage() != "fr-FR" || prefs.getTranscriptionMode() != "BATCH") delay(20) }

        // The cursor sits at 5, the end of "Note:", so the dictated text must follow it.
        vm.onIntent(ChatIntent.OnChatTextChanged(androidx.compose.ui.text.input.TextFieldValue("Note:", androidx.compose.ui.text.TextRange(5))))
        vm.onIntent(ChatIntent.StartVoiceRecording)
        vm.awaitState { it.sttUiState.recordingStatus == SttRecordingStatus.RECORDING }
        vm.onIntent(ChatIntent.StopVoiceRecording)
        val dictated = vm.awaitState { it.sttUiState.recordingStatus == SttRecordingStatus.IDLE && it.chatTextFieldState.value.text.contains("tower") }
        // The dictated text is added to the composer, not put in place of it.
        assertTrue(dictated.chatTextFieldState.value.text.startsWith("Note:"), dictated.chatTextFieldState.value.text)
        // The view model records the first use of the microphone in the background.
        withTimeout(5_000) { while (!prefs.getHasUsedMic()) delay(20) }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `the profile to-do card opens the profile and can be dismissed`() = runBlocking {
        start()
        signIn("parent@telleny.local")
        // At start the app binds and loads the profile and settles the first-run tour.
        val gate = app.koin.get<ProfileGateViewModel>()
        app.koin.get<FirstRunTourGate>().settled()
        val vm = chatViewModel()
        vm.awaitState { it.profileTodoVisible }

        vm.onIntent(ChatIntent.OpenProfileTodo)
        // Opening the to-do emits a Navigate effect to the general settings screen.
        assertEquals(ChatEffect.Navigate(SettingsRoute.Detail.General), awaitEffect { it is ChatEffect.Navigate })
        vm.onIntent(ChatIntent.DismissProfileTodo)
        vm.awaitState { !it.profileTodoVisible }
        gate.viewModelScope.cancel()
        vm.viewModelScope.cancel()
    }

    @Test
    fun `a starter prompt fills an empty chat and its story starters follow in story mode`() = runBlocking {
        start()
        val vm = readyViewModel("starter@telleny.local")
        assertTrue(vm.messageSnapshots.value.items.isEmpty())
        // The first sample template is used, with its prompts resolved the way the UI resolves
        // them.
        val template = SampleStoryCatalog.first()
        val prompt = assertNotNull(template.chatPrompt.resolveAsync())
        vm.onIntent(ChatIntent.SelectSampleTemplate(template.id))
        val chatId = vm.sendAndAwaitReply(prompt)
        // The template stays selected after the send.
        assertEquals(template.id, vm.state.value.selectedSampleTemplateId)

        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        val storyPrompt = assertNotNull(template.storyPrompts.first().storyPrompt.resolveAsync())
        vm.sendAndAwaitReply(storyPrompt)
        val sent = backend.state.tx { backend.state.chats().chats.getValue(chatId).messages.filter { it.type == MessageTypeDTO.USER }.map { it.content } }
        // Both prompts are stored in this one chat, in order: switching to story mode keeps the
        // same chat.
        assertEquals(listOf(prompt, storyPrompt), sent)
        vm.viewModelScope.cancel()
    }
}
