/*
 * Drives ChatViewModel end to end through ChatIntent calls against a BackendStandIn server, then
 * checks the view model's state, its message rows and the server's stored data. Each test calls
 * start first: it launches the server, points user.home at a temporary directory, installs a
 * one-thread Main dispatcher and builds a fresh Koin application, and tearDown undoes each of
 * these after the test. signIn must run after start and before a view model is taken, so the view
 * model finds a stored session. awaitState and awaitRows suspend until a matching emission arrives
 * or 15 seconds pass, and every view model's effects are gathered into one list guarded by
 * synchronized.
 */
package com.dratebex.telleny.presentation.dashboard.chat

import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.chat.AiRunStatusDTO
import com.dratebex.telleny.contracts.chat.AiRunStatusResponse
import com.dratebex.telleny.contracts.privacy.PrivacyConsentState
import com.dratebex.telleny.feature.chat.backend.ChatBackendGateway
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.di.coreDataModule
import com.dratebex.telleny.data.di.dataModule
import com.dratebex.telleny.database.di.databaseModule
import com.dratebex.telleny.di.speechToTextModule
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.platform.di.platformCapabilityModule
import com.dratebex.telleny.presentation.dashboard.chat.components.message.withoutUserFacingIdentifiers
import com.dratebex.telleny.presentation.dashboard.chat.di.chatModule
import com.dratebex.telleny.presentation.dashboard.chat.intent.ChatIntent
import com.dratebex.telleny.presentation.dashboard.chat.model.ChatMessageContent
import com.dratebex.telleny.presentation.dashboard.chat.model.MessageUiModel
import com.dratebex.telleny.presentation.dashboard.chat.state.ChatState
import com.dratebex.telleny.presentation.dashboard.chat.state.TimelinePhase
import com.dratebex.telleny.presentation.navigation.navigationModule
import com.dratebex.telleny.presentation.settings.di.settingsModule
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.dratebex.telleny.stubs.backend.chats
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * Chat jobs against the backend stand-in, with ChatViewModel taken from chatModule in a Koin
 * application made of the program's data-layer, navigation and settings modules.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ChatJobsTest {
    /**
     * Assigned in start, so each test must call start before anything touches it.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var app: KoinApplication
    /**
     * Read when the instance is built, before start overwrites user.home, so tearDown can put the
     * old value back.
     */
    private val previousHome = System.getProperty("user.home")
    /**
     * start points user.home at this directory, so files the app writes under the home directory
     * land here; tearDown deletes it.
     */
    private val home = Files.createTempDirectory("telleny-chat").toFile()
    /**
     * Written by collector coroutines on Dispatchers.Default and read by the test thread, so every
     * access goes through synchronized(effects).
     */
    private val effects = mutableListOf<ChatEffect>()
    /**
     * Hosts the effect collectors; tearDown cancels it first so they stop before the Koin
     * application closes.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * port = 0 lets the server take any free port, which is why baseUrl is read back from it
     * rather than built by hand; the stop test raises streamDelayMillis so its reply is still
     * running when cancelled.
     */
    private fun start(settings: StandInSettings = StandInSettings(port = 0, streamDelayMillis = 5)) {
        // The server starts first because initializeAppConfig below needs its baseUrl.
        backend = BackendStandIn.start(settings)
        System.setProperty("user.home", home.absolutePath)
        // viewModelScope runs on Dispatchers.Main, which a plain JVM test lacks;
        // limitedParallelism(1) runs the view models' coroutines one at a time on Default threads.
        // It must be set before the view models are created.
        Dispatchers.setMain(Dispatchers.Default.limitedParallelism(1))
        initializeAppConfig(backend.baseUrl, "desktop-test.apps.googleusercontent.com", "test-key")
        app = koinApplication {
            modules(coreDataModule, databaseModule, dataModule, platformCapabilityModule, speechToTextModule, navigationModule, settingsModule, chatModule)
        }
    }

    /**
     * Releases everything in reverse order of use: collectors, then Koin, then the server and Main
     * dispatcher, and the temporary home is deleted last, once nothing writes into it.
     */
    @AfterTest
    fun tearDown() {
        scope.cancel()
        app.close()
        backend.stop()
        Dispatchers.resetMain()
        System.setProperty("user.home", previousHome)
        home.deleteRecursively()
    }

    /**
     * Each step is asserted, so a failure names the step that broke; the verification token is
     * taken from the mail the server recorded for this address.
     */
    private suspend fun signIn(email: String, password: String = "Sturdy-pass1") {
        val auth = app.koin.get<AuthRepository>()
        assertTrue(auth.register(email, password) is Result.OnSuccess)
        val token = assertNotNull(backend.state.lastMailToken(email, "verify-email"))
        assertTrue(auth.verifyEmail(token) is Result.OnSuccess)
        val session = auth.login(email, password)
        assertTrue(session is Result.OnSuccess, "login: $session")
        // Storing the session is what later view models read as the signed-in user.
        app.koin.get<SessionStorage>().set(session.data)
    }

    /**
     * Each view model returned also gets a collector on scope that copies its effects into effects
     * until tearDown cancels scope.
     */
    private fun chatViewModel(): ChatViewModel = app.koin.get<ChatViewModel>().also { vm ->
        scope.launch { vm.effects.collect { synchronized(effects) { effects += it } } }
    }

    /**
     * state.first also tests the current value, so this returns at once if the state already
     * matches; past 15 000 ms the timeout throws and fails the test.
     */
    private suspend fun ChatViewModel.awaitState(predicate: (ChatState) -> Boolean): ChatState =
        withTimeout(15_000) { state.first(predicate) }

    /**
     * Same waiting rule as awaitState, applied to the items of messageSnapshots.
     */
    private suspend fun ChatViewModel.awaitRows(predicate: (List<MessageUiModel>) -> Boolean): List<MessageUiModel> =
        withTimeout(15_000) { messageSnapshots.first { predicate(it.items) }.items }

    /**
     * The accept intent is sent only once the consent status has loaded, and the function returns
     * only after the save has finished and sharing is permitted.
     */
    private suspend fun ChatViewModel.acceptConsent() {
        awaitState { it.privacyConsent.status != null }
        onIntent(ChatIntent.AcceptPrivacyPolicy)
        awaitState { it.privacyConsent.permitsAiDataSharing && !it.privacyConsent.isSaving }
    }

    /**
     * Rows whose content is not text give an empty string, so text checks on them simply fail to
     * match.
     */
    private fun MessageUiModel.text(): String = (content as? ChatMessageContent.Text)?.text.orEmpty()

    /** Sends [text] in a new chat, waits for the finished reply and returns the chat id. */
    private suspend fun ChatViewModel.sendAndAwaitReply(text: String): String {
        // The send is asynchronous; onIntent returns before the reply begins.
        onIntent(ChatIntent.SendMessage(text))
        // Waiting for streaming to start first keeps the next wait from matching the idle state
        // that came before the send.
        awaitState { it.isStreaming }
        awaitState { !it.isStreaming && !it.isSendingMessage }
        // The finished assistant row can reach messageSnapshots after the state flags clear, so it
        // is awaited on its own.
        awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage && it.text().isNotBlank() } }
        return assertNotNull(_chatId.value)
    }

    @Test
    fun `send a message and get the streamed reply, and an empty message is refused`() = runBlocking {
        start()
        signIn("writer@telleny.local")
        val vm = chatViewModel()
        vm.acceptConsent()

        // Sent before the real message; if it had gone out, the user rows asserted below would
        // hold two entries instead of one.
        vm.onIntent(ChatIntent.SendMessage("   "))
        val chatId = vm.sendAndAwaitReply("Tell me about the lighthouse keeper.")
        val rows = vm.messageSnapshots.value.items
        // The blank message never left: the chat holds the one message sent after it.
        assertEquals(listOf("Tell me about the lighthouse keeper."), rows.filterIsInstance<MessageUiModel.UserMessage>().map { it.text() })
        val reply = rows.filterIsInstance<MessageUiModel.AssistantMessage>().single()
        assertTrue(reply.text().contains("lighthouse", ignoreCase = true), reply.text())
        // Sending in a new chat emits SelectChat with that chat's id.
        assertTrue(synchronized(effects) { effects.contains(ChatEffect.SelectChat(chatId)) })

        // A reply that holds no identifier is shown as written, code spans and all.
        vm.sendAndAwaitReply("My idea is ```the lamp```.")
        // Waits for the second assistant row, because the rows read right after sendAndAwaitReply
        // may still hold only the first.
        val shown = vm.awaitRows { it.filterIsInstance<MessageUiModel.AssistantMessage>().size == 2 }.last { it is MessageUiModel.AssistantMessage }.text()
        assertTrue(shown.contains("```the lamp```"), shown)
        assertEquals(shown, shown.withoutUserFacingIdentifiers())
        // Stops the view model's coroutines before tearDown closes the Koin application they use.
        vm.viewModelScope.cancel()
    }

    @Test
    fun `start a new chat`() = runBlocking {
        start()
        signIn("newcomer@telleny.local")
        val vm = chatViewModel()
        vm.acceptConsent()
        val first = vm.sendAndAwaitReply("The first chat.")

        // New chat on the dashboard clears its selected chat, which the dashboard hands to the chat view.
        vm.setActiveChat(null)
        // The previous chat's rows must be gone before the next send, or the new chat's rows could
        // be mixed with them.
        vm.awaitRows { it.isEmpty() }
        val second = vm.sendAndAwaitReply("The second chat.")
        assertTrue(second != first)
        assertEquals(listOf("The second chat."), vm.messageSnapshots.value.items.filterIsInstance<MessageUiModel.UserMessage>().map { it.text() })
        // Read inside the server's transaction: the account holds exactly the two chats, one per
        // send.
        assertEquals(setOf(first, second), backend.state.tx { backend.state.chats().chats.keys.toSet() })
        vm.viewModelScope.cancel()
    }

    @Test
    fun `stop a running reply`() = runBlocking {
        // A 400 ms stream delay keeps the reply running long enough for the cancel intent to reach
        // it.
        start(StandInSettings(port = 0, streamDelayMillis = 400))
        signIn("stopper@telleny.local")
        val vm = chatViewModel()
        vm.acceptConsent()
        vm.onIntent(ChatIntent.SendMessage("Write me a very long story about the sea and the stars and the wind."))
        // The run id is kept so the server can be asked about this run after the view model has
        // cleared it.
        val runId = assertNotNull(vm.awaitState { it.isStreaming && it.streamingRunId != null }.streamingRunId)
        vm.onIntent(ChatIntent.CancelStreamingRun)
        val stopped = vm.awaitState { !it.isStreaming && !it.isCancellingRun }
        assertEquals(null, stopped.streamingRunId)
        // A STATUS info row is added to the transcript once the run stops.
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.InfoMessage && it.kind == MessageUiModel.InfoKind.STATUS } }
        val chatId = assertNotNull(vm._chatId.value)
        // Asks the gateway directly, so the check reflects the server's record and not the view
        // model's state.
        val status = app.koin.get<ChatBackendGateway>().getAiRunStatus(chatId, runId)
        assertIs<Result.OnSuccess<AiRunStatusResponse>>(status)
        assertEquals(AiRunStatusDTO.CANCELLED, status.data.status)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `open a chat and read its history`() = runBlocking {
        start()
        signIn("reader@telleny.local")
        val first = chatViewModel()
        first.acceptConsent()
        val chatId = first.sendAndAwaitReply("Remember the harbour at dawn.")
        // The first view model is stopped so only the second one loads the chat.
        first.viewModelScope.cancel()

        val second = chatViewModel()
        second.setActiveChat(chatId)
        val rows = second.awaitRows { rows -> rows.any { it is MessageUiModel.AssistantMessage } && rows.any { it is MessageUiModel.UserMessage } }
        // Every row is PERSISTED: the history came from storage, not from a live stream.
        assertTrue(rows.all { it.source == MessageUiModel.Source.PERSISTED })
        assertEquals("Remember the harbour at dawn.", rows.filterIsInstance<MessageUiModel.UserMessage>().single().text())
        assertEquals(TimelinePhase.READY, second.awaitState { it.timelinePhase == TimelinePhase.READY }.timelinePhase)
        second.viewModelScope.cancel()
    }

    @Test
    fun `switch between Chat and Story mode`() = runBlocking {
        start()
        signIn("switcher@telleny.local")
        val vm = chatViewModel()
        vm.acceptConsent()
        vm.sendAndAwaitReply("A chat-mode question.")

        vm.onIntent(ChatIntent.SwitchMode(ChatMode.STORY))
        // SwitchMode updates currentMode before onIntent returns, so no wait is needed here.
        assertEquals(ChatMode.STORY, vm.state.value.currentMode)
        // The story transcript of this chat is empty, so the chat rows leave the screen.
        vm.awaitRows { it.isEmpty() }
        // The phase returns to READY once the story transcript has loaded.
        vm.awaitState { it.timelinePhase == TimelinePhase.READY }

        vm.onIntent(ChatIntent.SwitchMode(ChatMode.CHAT))
        assertEquals(ChatMode.CHAT, vm.state.value.currentMode)
        // Switching back reloads the chat transcript with the earlier question in it.
        vm.awaitRows { rows -> rows.any { it is MessageUiModel.UserMessage && it.text() == "A chat-mode question." } }
        vm.viewModelScope.cancel()
    }

    @Test
    fun `an exhausted quota shows the usage-limit notice`() = runBlocking {
        // With freeBurstUnits = 1 the first question goes through and the second runs into the
        // quota.
        start(StandInSettings(port = 0, streamDelayMillis = 5, freeBurstUnits = 1))
        signIn("heavy@telleny.local")
        val vm = chatViewModel()
        vm.acceptConsent()
        vm.sendAndAwaitReply("First question.")

        vm.onIntent(ChatIntent.SendMessage("Second question."))
        // The notice is appended as the last row in place of a reply.
        val rows = vm.awaitRows { rows -> rows.lastOrNull() is MessageUiModel.UsageLimitNotice }
        assertIs<MessageUiModel.UsageLimitNotice>(rows.last())
        assertFalse(vm.state.value.isStreaming)
        vm.viewModelScope.cancel()
    }

    @Test
    fun `no message leaves before AI data sharing is accepted, and consent can be withdrawn`() = runBlocking {
        start()
        signIn("careful@telleny.local")
        val vm = chatViewModel()
        // Consent is left unanswered, so the status loads without permitting AI data sharing.
        vm.awaitState { it.privacyConsent.status != null }
        assertFalse(vm.state.value.privacyConsent.permitsAiDataSharing)

        vm.onIntent(ChatIntent.SendMessage("Hello?"))
        // The send opens the consent sheet and the sending flag clears without anything being
        // sent.
        vm.awaitState { it.privacyConsent.sheetVisible && !it.isSendingMessage }
        // No chat id means no chat was created on the server.
        assertEquals(null, vm._chatId.value)

        vm.onIntent(ChatIntent.AcceptPrivacyPolicy)
        val accepted = vm.awaitState { it.privacyConsent.permitsAiDataSharing && !it.privacyConsent.isSaving }
        assertFalse(accepted.privacyConsent.showsSheet)

        // Declining after accepting records a WITHDRAWN state rather than leaving the acceptance
        // in place.
        vm.onIntent(ChatIntent.DeclinePrivacyPolicy)
        val withdrawn = vm.awaitState { !it.privacyConsent.isSaving && it.privacyConsent.status?.state == PrivacyConsentState.WITHDRAWN }
        assertFalse(withdrawn.privacyConsent.permitsAiDataSharing)
        vm.viewModelScope.cancel()
    }
}
