/*
 * Tests the desktop update check, download and verification.
 */
package com.dratebex.telleny.update

import com.dratebex.telleny.DesktopBuildConfig
import com.dratebex.telleny.contracts.update.UpdateChannel
import com.dratebex.telleny.contracts.update.UpdateManifestDTO
import com.dratebex.telleny.contracts.update.UpdatePlatform
import com.dratebex.telleny.stubs.backend.BackendStandIn
import com.dratebex.telleny.stubs.backend.StandInSettings
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.util.Base64
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlinx.serialization.json.Json

class DesktopUpdateTest {
    /**
     * The bytes the local host serves and the manifest hashes; the manifest's sizeBytes is their
     * length.
     */
    private val installer = "telleny-installer".encodeToByteArray()

    /**
     * By default the hash matches installer, so verify passes unless a test overrides sha256 or
     * adds a signature. The build number decides whether the checker offers it. downloadUrl has no
     * port and is replaced in the download test.
     */
    private fun manifest(build: Int, sha256: String = sha256(installer), edSignature: String? = null) =
        UpdateManifestDTO(
            channel = UpdateChannel.PRODUCTION,
            platform = UpdatePlatform.LINUX,
            versionCore = "9.9.9",
            buildNumber = build,
            versionDisplay = "9.9.9",
            downloadUrl = "http://127.0.0.1/telleny.deb",
            sha256 = sha256,
            sizeBytes = installer.size.toLong(),
            edSignature = edSignature,
            publishedAt = "2026-01-01T00:00:00Z",
        )

    /**
     * Lowercase hex, 64 characters for SHA-256; Formatter treats a negative Byte as unsigned, so
     * every byte gives exactly two digits.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun `no published update is up to date`() {
        BackendStandIn.start().use { backend ->
            assertEquals(UpdateOutcome.UpToDate, DesktopUpdateChecker(backendBaseUrl = backend.baseUrl, osName = "Linux").check())
        }
    }

    @Test
    fun `a newer build published on the stand-in is offered`() {
        val file = Files.createTempFile("manifest", ".json").toFile()
        val newer = manifest(DesktopBuildConfig.CURRENT_BUILD_NUMBER + 1)
        file.writeText(Json.encodeToString(UpdateManifestDTO.serializer(), newer))
        BackendStandIn.start(StandInSettings(port = 0, updateManifestFile = file)).use { backend ->
            val outcome = DesktopUpdateChecker(backendBaseUrl = backend.baseUrl, osName = "Linux").check()
            // assertIs returns the cast outcome, so the offered manifest is checked against what
            // was published in one step.
            assertEquals(newer, assertIs<UpdateOutcome.UpdateAvailable>(outcome).manifest)
            // The running build itself is not offered again.
            assertEquals(
                UpdateOutcome.UpToDate,
                DesktopUpdateChecker(backendBaseUrl = backend.baseUrl, currentBuild = newer.buildNumber, osName = "Linux").check(),
            )
        }
    }

    /**
     * ServerSocket(0) takes a free port and closes it at once, so nothing is expected to listen
     * there, and CheckFailed is expected rather than an exception.
     */
    @Test
    fun `an unreachable backend fails the check`() {
        val port = ServerSocket(0).use { it.localPort }
        assertEquals(UpdateOutcome.CheckFailed, DesktopUpdateChecker(backendBaseUrl = "http://127.0.0.1:$port", osName = "Linux").check())
    }

    @Test
    fun `a download that does not match its manifest is refused`() {
        val file = Files.createTempFile("update", ".deb").also { Files.write(it, installer) }
        // Opening throws if it is ever called, so verify must never open the file; with no public
        // key, only the hash is checked.
        val download = DesktopUpdateDownload(publicEdKey = null, open = { error("must not open") })
        download.verify(manifest(1), file)
        assertFailsWith<UpdateVerificationException> { download.verify(manifest(1, sha256 = sha256("other".encodeToByteArray())), file) }
        // A signed manifest cannot be checked without the update key, so it is refused.
        assertFailsWith<UpdateVerificationException> { download.verify(manifest(1, edSignature = "c2ln"), file) }
    }

    @Test
    fun `a published update is downloaded, its signature checked with the update key, and only then opened`() {
        // A key pair made here stands for the publisher's; the code holds no key.
        fun keyPair() = KeyPairGenerator.getInstance("Ed25519").generateKeyPair()
        // Java encodes an Ed25519 public key as X.509 SubjectPublicKeyInfo, whose last 32 bytes
        // are the raw key; those bytes, in Base64, are what publicEdKey takes.
        fun rawPublic(keys: KeyPair) = Base64.getEncoder().encodeToString(keys.public.encoded.takeLast(32).toByteArray())
        val publisher = keyPair()
        // The publisher signs exactly the installer bytes, so the signature holds only for a
        // download whose content is identical to them.
        val signature = Signature.getInstance("Ed25519").run {
            initSign(publisher.private)
            update(installer)
            Base64.getEncoder().encodeToString(sign())
        }
        // The download host the manifest points at.
        val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/telleny.deb") { exchange ->
                exchange.sendResponseHeaders(200, installer.size.toLong())
                exchange.responseBody.use { it.write(installer) }
            }
            start()
        }
        // A build one higher than the running one is offered, and the URL is pointed at the host's
        // real port.
        val published = manifest(DesktopBuildConfig.CURRENT_BUILD_NUMBER + 1, edSignature = signature)
            .copy(downloadUrl = "http://127.0.0.1:${host.address.port}/telleny.deb")
        val file = Files.createTempFile("manifest", ".json").toFile()
        file.writeText(Json.encodeToString(UpdateManifestDTO.serializer(), published))
        try {
            BackendStandIn.start(StandInSettings(port = 0, updateManifestFile = file)).use { backend ->
                val checker = DesktopUpdateChecker(backendBaseUrl = backend.baseUrl, osName = "Linux")
                val offered = assertIs<UpdateOutcome.UpdateAvailable>(checker.check()).manifest
                val opened = mutableListOf<File>()
                var progress: Float? = null
                DesktopUpdateDownload(publicEdKey = rawPublic(publisher), open = { opened += it })
                    .downloadAndOpen(offered) { progress = it }
                // single() asserts the file was opened exactly once, and its content must equal
                // the served bytes.
                assertContentEquals(installer, opened.single().readBytes())
                // The last progress value reported must be 1f, which marks a complete download.
                assertEquals(1f, progress)
                // Checked with another key, the same download is refused and never opened.
                assertFailsWith<UpdateVerificationException> {
                    // A fresh key pair did not sign the installer, so verification must fail
                    // before open is called.
                    DesktopUpdateDownload(publicEdKey = rawPublic(keyPair()), open = { opened += it }).downloadAndOpen(offered) {}
                }
                // The count is still 1, so the refused download was not opened.
                assertEquals(1, opened.size)
                // With the update key configured, the same download without its signature is refused too.
                assertFailsWith<UpdateVerificationException> {
                    DesktopUpdateDownload(publicEdKey = rawPublic(publisher), open = { opened += it })
                        .downloadAndOpen(offered.copy(edSignature = null)) {}
                }
                // Still one open: a missing signature is refused whenever a key is configured.
                assertEquals(1, opened.size)
            }
        } finally {
            // stop(0) closes the host without waiting for open exchanges.
            host.stop(0)
        }
    }
}
