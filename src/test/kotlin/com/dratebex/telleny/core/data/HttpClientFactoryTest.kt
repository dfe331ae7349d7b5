/*
 * Tests the app's HTTP client: token refresh and retries.
 */
package com.dratebex.telleny.core.data

import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.auth.DataStoreSessionStorage
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.DeviceIdentitySnapshot
import com.dratebex.telleny.core.data.auth.SingleFlightRefreshCoordinator
import com.dratebex.telleny.core.data.auth.createDataStore
import com.dratebex.telleny.core.data.networking.HttpClientFactory
import com.dratebex.telleny.data.logging.KermitLogger
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthUser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.engine.java.Java
import io.ktor.client.request.get
import io.ktor.client.request.head
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Drives the app's own HttpClient (HttpClientFactory with the Java engine) against a small HTTP
 * server on a free loopback port.
 */
class HttpClientFactoryTest {
    private val dir = Files.createTempDirectory("telleny-http").toFile()
    /**
     * Port 0 lets the system pick a free loopback port, and a backlog of 0 takes the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Both counters are atomic because handlers run on the server's pool threads while the test
     * thread reads them.
     */
    private val refreshCalls = AtomicInteger()
    private val flakyCalls = AtomicInteger()

    /**
     * Volatile because the test thread sets this flag and the handler threads read it.
     */
    @Volatile
    private var refreshAnswers401 = false

    private lateinit var base: String
    private lateinit var storage: DataStoreSessionStorage
    private lateinit var client: HttpClient

    @BeforeTest
    fun start() {
        // Only access-2 passes, and only the refresh endpoint hands out access-2, so any request
        // still carrying access-1 gets a 401 and has to go through a refresh before it can
        // succeed.
        server.createContext("/api/data") { exchange ->
            val auth = exchange.requestHeaders.getFirst("Authorization")
            if (auth == "Bearer access-2") {
                exchange.reply(200, """{"ok":true}""")
            } else {
                exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
                exchange.reply(401, """{"code":"UNAUTHORIZED"}""")
            }
        }
        // Every call is counted before the sleep, so refreshCalls shows how many refreshes the
        // client started, whatever the answer.
        server.createContext("/api/auth/refresh") { exchange ->
            refreshCalls.incrementAndGet()
            // Slow enough that concurrent 401s overlap with this refresh.
            Thread.sleep(300)
            if (refreshAnswers401) {
                exchange.reply(401, """{"code":"UNAUTHORIZED"}""")
            } else {
                // These tokens and the user are what the first test expects to find in storage
                // after the refresh.
                exchange.reply(
                    200,
                    """{"user":{"id":"u1","username":"mara","email":"mara@example.com","hasVerifiedEmail":true},""" +
                        """"accessToken":"access-2","refreshToken":"refresh-2","sessionId":"s2"}""",
                )
            }
        }
        // Always answers 503 and counts each hit, so the count equals the first attempt plus any
        // retries.
        server.createContext("/api/flaky") { exchange ->
            flakyCalls.incrementAndGet()
            exchange.reply(503, "{}")
        }
        // Without an executor the server handles exchanges on a single thread, so the four
        // requests and the sleeping refresh would queue instead of overlapping.
        server.executor = Executors.newFixedThreadPool(8)
        server.start()
        // The base URL includes the /api prefix that every context above is registered under.
        base = "http://127.0.0.1:${server.address.port}/api"
        // App config points at this server before the client is created.
        initializeAppConfig(base, "test.apps.googleusercontent.com", "test-key")

        storage = DataStoreSessionStorage(createDataStore { dir.resolve("prefs.preferences_pb").absolutePath })
        // The device stub reports the desktop platform, with null for every other identity field.
        val device = object : DeviceContextProvider {
            override suspend fun snapshot() =
                DeviceIdentitySnapshot(AuthPlatformContract.DESKTOP, null, null, null, null)
        }
        client = HttpClientFactory(KermitLogger, storage, SingleFlightRefreshCoordinator(), device)
            .create(Java.create())
    }

    @AfterTest
    fun stop() {
        // The client closes before the server stops, and stop(0) does not wait for open exchanges.
        client.close()
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun concurrentExpiredRequestsShareOneRefresh() = runBlocking {
        // The stored session starts with access-1, which /api/data rejects.
        storage.set(session("access-1", "refresh-1"))

        // All four requests start together, so each gets its own 401 while a single refresh is
        // still sleeping.
        val bodies = List(4) { async { client.get("$base/data").bodyAsText() } }.awaitAll()

        assertTrue(bodies.all { it.contains("\"ok\":true") })
        // Four rejected requests but one refresh call shows that the coordinator let the others
        // wait on the refresh already in flight.
        assertEquals(1, refreshCalls.get())
        assertEquals("access-2", storage.observeAuthInfo().first()?.accessToken)
        assertEquals("refresh-2", storage.observeAuthInfo().first()?.refreshToken)
    }

    @Test
    fun refreshRejectedWithUnauthorizedClearsTheSession() = runBlocking {
        // The refresh now fails with 401, so the original request cannot be retried with a new
        // token.
        refreshAnswers401 = true
        storage.set(session("access-1", "refresh-1"))

        // The test expects the final 401 to be thrown as a ClientRequestException rather than
        // returned.
        val failure = assertIs<ClientRequestException>(runCatching { client.get("$base/data") }.exceptionOrNull())

        assertEquals(401, failure.response.status.value)
        // A failed refresh is attempted once, not repeated for the same request.
        assertEquals(1, refreshCalls.get())
        assertNull(storage.observeAuthInfo().first())
    }

    @Test
    fun onlyReadsAreRetriedOnTransientStatus() = runBlocking {
        // runCatching absorbs the final 503. Three calls means the first attempt plus two retries
        // for GET.
        runCatching { client.get("$base/flaky") }
        assertEquals(3, flakyCalls.getAndSet(0))

        runCatching { client.head("$base/flaky") }
        // HEAD gets the same three attempts as GET.
        assertEquals(3, flakyCalls.getAndSet(0))

        // POST is not retried: the 503 is seen once.
        runCatching { client.post("$base/flaky") }
        assertEquals(1, flakyCalls.get())
    }

    private fun session(access: String, refresh: String) = AuthInfo(
        accessToken = access,
        refreshToken = refresh,
        sessionId = "s1",
        user = AuthUser(id = "u1", email = "mara@example.com", username = "mara", hasVerifiedEmail = true),
    )

    /**
     * Sends a JSON reply. For HEAD the length of -1 means no body is sent, while other methods get
     * the exact byte count and the body. close ends the exchange in both cases.
     */
    private fun HttpExchange.reply(status: Int, body: String) {
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        if (requestMethod == "HEAD") {
            sendResponseHeaders(status, -1)
        } else {
            sendResponseHeaders(status, bytes.size.toLong())
            responseBody.use { it.write(bytes) }
        }
        close()
    }
}
