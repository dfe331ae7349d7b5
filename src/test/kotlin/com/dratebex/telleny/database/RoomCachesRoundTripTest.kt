/*
 * Tests the chat and story Room databases across a reopen.
 */
package com.dratebex.telleny.database

import androidx.room3.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubEntityItemDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubGroupDTO
import com.dratebex.telleny.contracts.dashboard.DashboardStoryHubResponseDTO
import com.dratebex.telleny.feature.chat.data.local.RoomChatLocalDataSource
import com.dratebex.telleny.feature.chat.database.constructor.TellenyChatDatabaseConstructor
import com.dratebex.telleny.feature.chat.domain.models.ChatMessage
import com.dratebex.telleny.feature.chat.domain.models.ChatMessageRole
import com.dratebex.telleny.feature.chat.domain.models.ChatMode
import com.dratebex.telleny.feature.dashboard.data.local.RoomStoryHubLocalDataSource
import com.dratebex.telleny.feature.dashboard.database.constructor.TellenyStoryDatabaseConstructor
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class RoomCachesRoundTripTest {
    /**
     * Each test gets its own directory, and both database files live in it until cleanUp deletes
     * it.
     */
    private val dir = Files.createTempDirectory("telleny-room").toFile()

    @AfterTest
    fun cleanUp() {
        dir.deleteRecursively()
    }

    @Test
    fun chatTranscriptSurvivesReopeningTheFile() = runBlocking {
        // A real file path, not an in-memory database, so the second open must read what the first
        // one wrote.
        val file = dir.resolve("chat.db").absolutePath
        // The two messages have increasing seq and createdAt values, and the list equality below
        // checks that the transcript comes back in this order.
        val messages = listOf(
            ChatMessage(
                id = "m1", chatId = "c1", senderId = "u1", role = ChatMessageRole.USER, seq = 1,
                content = "Tell me about the lighthouse", createdAt = Instant.fromEpochMilliseconds(1_000),
            ),
            ChatMessage(
                id = "m2", chatId = "c1", senderId = "assistant", role = ChatMessageRole.ASSISTANT, seq = 2,
                content = "It stands on the northern cape.", createdAt = Instant.fromEpochMilliseconds(2_000),
            ),
        )
        // The first database is closed before reopening, so the transcript read later can only
        // come from the file.
        val first = chatDatabase(file)
        // A transcript is stored under both the chat id and the mode, which is why the STORY mode
        // of c1 reads back empty.
        RoomChatLocalDataSource(first).replaceTranscript("c1", ChatMode.CHAT, messages)
        first.close()

        val reopened = chatDatabase(file)
        val local = RoomChatLocalDataSource(reopened)
        // List equality compares order and every field, including the millisecond Instants.
        assertEquals(messages, local.getTranscript("c1", ChatMode.CHAT))
        // Another mode of the same chat holds nothing.
        assertEquals(emptyList(), local.getTranscript("c1", ChatMode.STORY))
        reopened.close()
    }

    @Test
    fun storyHubComesBackAsCached() = runBlocking {
        val file = dir.resolve("story.db").absolutePath
        // The second group has a count of 0 and no items given, so the round trip also covers an
        // empty group.
        val hub = DashboardStoryHubResponseDTO(
            storyId = "s1",
            storyTitle = "The Cape",
            storySynopsis = "A town at the edge of the map.",
            groups = listOf(
                DashboardStoryHubGroupDTO(
                    entityType = "character", label = "Characters", count = 1,
                    items = listOf(
                        DashboardStoryHubEntityItemDTO(
                            id = "e1", entityType = "character", title = "Mara",
                            summary = "The keeper", updatedAt = "2026-01-02T03:04:05Z",
                        ),
                    ),
                ),
                DashboardStoryHubGroupDTO(entityType = "location", label = "Places", count = 0),
            ),
        )
        val database = storyDatabase(file)
        val local = RoomStoryHubLocalDataSource(database)
        // The hub is cached and then read back by its storyId, s1.
        local.cacheStoryHub(hub)
        assertEquals(hub, local.getStoryHub("s1"))
        // An unknown story id gives null, not an empty hub.
        assertNull(local.getStoryHub("unknown"))
        database.close()
    }

    /**
     * Both builders take the file path and the database's constructor, use the bundled SQLite
     * driver, and run queries on Dispatchers.IO. The only difference is which database they build.
     */
    private fun chatDatabase(file: String) =
        Room.databaseBuilder(file, TellenyChatDatabaseConstructor::initialize)
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()

    private fun storyDatabase(file: String) =
        Room.databaseBuilder(file, TellenyStoryDatabaseConstructor::initialize)
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()
}
