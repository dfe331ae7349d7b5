package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.contracts.chat.ChatAttachmentKindDTO
import com.dratebex.telleny.contracts.chat.ChatAttachmentSourceDTO
import com.dratebex.telleny.presentation.dashboard.chat.state.UploadState
import io.github.vinceglb.filekit.PlatformFile
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking

/** Attaching a file to a chat message through the composer's picker path (toPendingAttachment). */
class ChatAttachmentLimitTest {
    private val dir: File = Files.createTempDirectory("telleny-attach").toFile()

    @AfterTest
    fun cleanUp() {
        dir.deleteRecursively()
    }

    @Test
    fun aFileWithinTheLimitIsReadForUpload() = runBlocking {
        val file = File(dir, "notes.txt").apply { writeText("Chapter one: the harbour.") }

        val pending = PlatformFile(file).toPendingAttachment(ChatAttachmentSourceDTO.FILE_PICKER, null, null)

        assertEquals(UploadState.UPLOADING, pending.uploadState)
        assertNull(pending.uploadError)
        assertContentEquals(file.readBytes(), pending.uploadBytes)
        assertEquals("text/plain", pending.mimeType)
        assertEquals(ChatAttachmentKindDTO.DOCUMENT, pending.attachment.kind)
        assertEquals(file.length(), pending.sizeBytes)
    }

    @Test
    fun aFileOverTwentyFiveMebibytesIsRefusedUnread() = runBlocking {
        val file = File(dir, "manuscript.pdf")
        RandomAccessFile(file, "rw").use { it.setLength(25L * 1024 * 1024 + 1) }

        val pending = PlatformFile(file).toPendingAttachment(ChatAttachmentSourceDTO.FILE_PICKER, null, null)

        assertEquals(UploadState.FAILED, pending.uploadState)
        assertNotNull(pending.uploadError)
        assertNull(pending.uploadBytes)
        assertEquals(file.length(), pending.sizeBytes)
    }

    @Test
    fun aFileExactlyAtTheLimitIsAccepted() = runBlocking {
        val file = File(dir, "exact.pdf")
        RandomAccessFile(file, "rw").use { it.setLength(25L * 1024 * 1024) }

        val pending = PlatformFile(file).toPendingAttachment(ChatAttachmentSourceDTO.FILE_PICKER, "application/pdf", null)

        assertEquals(UploadState.UPLOADING, pending.uploadState)
        assertEquals(25 * 1024 * 1024, pending.uploadBytes?.size)
    }
}
