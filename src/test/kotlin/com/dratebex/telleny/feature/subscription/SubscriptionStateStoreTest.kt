/*
 * Tests the subscription snapshot store and purchase confirmation.
 */
package com.dratebex.telleny.feature.subscription

import com.dratebex.telleny.contracts.auth.AuthPlatformContract
import com.dratebex.telleny.contracts.subscription.BucketView
import com.dratebex.telleny.contracts.subscription.SubscriptionPlanKey
import com.dratebex.telleny.contracts.subscription.SubscriptionSnapshot
import com.dratebex.telleny.core.config.initializeAppConfig
import com.dratebex.telleny.core.data.auth.DataStoreSessionStorage
import com.dratebex.telleny.core.data.auth.DeviceContextProvider
import com.dratebex.telleny.core.data.auth.DeviceIdentitySnapshot
import com.dratebex.telleny.core.data.auth.SingleFlightRefreshCoordinator
import com.dratebex.telleny.core.data.auth.createDataStore
import com.dratebex.telleny.core.data.networking.HttpClientFactory
import com.dratebex.telleny.core.data.networking.withApiRoute
import com.dratebex.telleny.data.logging.KermitLogger
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthUser
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import com.dratebex.telleny.feature.subscription.data.repository.SubscriptionRepositoryImpl
import com.dratebex.telleny.feature.subscription.data.service.KtorSubscriptionApiService
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.java.Java
import java.net.InetSocketAddress
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class SubscriptionStateStoreTest {
    /**
     * The temp directory holds the preferences file that the session storage writes.
     */
    private val dir = Files.createTempDirectory("telleny-subscription").toFile()
    /**
     * Port 0 lets the system choose a free loopback port. The context is added inside the test,
     * before start.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @AfterTest
    fun stop() {
        server.stop(0)
        dir.deleteRecursively()
    }

    @Test
    fun snapshotBelongsToTheSignedInUserOnly() = runBlocking {
        // Returns a PRO snapshot with an active entitlement and a weekly and a burst bucket. The
        // handler never checks Authorization, so the stored tokens only need to exist.
        server.createContext("/api/subscriptions/me") { exchange ->
            val body = """{"planKey":"PRO","hasActiveEntitlement":true,""" +
                """"weekly":{"availableUnits":5,"capacityUnits":10,"windowSeconds":604800,"refillEtaSeconds":null},""" +
                """"burst":{"availableUnits":1,"capacityUnits":2,"windowSeconds":3600,"refillEtaSeconds":60}}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // The server starts only after its context is registered.
        server.start()
        // Config uses the port the system picked and is set before the client is built.
        initializeAppConfig("http://127.0.0.1:${server.address.port}/api", "test.apps.googleusercontent.com", "k")
        // A signed-in user has to be in storage, because the store drops its snapshot once the
        // session is cleared.
        val storage = DataStoreSessionStorage(createDataStore { dir.resolve("prefs.preferences_pb").absolutePath })
        storage.set(
            AuthInfo(
                accessToken = "a", refreshToken = "r",
                user = AuthUser(id = "u1", email = "mara@example.com", username = "mara", hasVerifiedEmail = true),
            ),
        )
        val device = object : DeviceContextProvider {
            override suspend fun snapshot() = DeviceIdentitySnapshot(AuthPlatformContract.DESKTOP, null, null, null, null)
        }
        // The same storage feeds both the client and the store.
        val client = HttpClientFactory(KermitLogger, storage, SingleFlightRefreshCoordinator(), device).create(Java.create())
        // The store gets the repository over the subscriptions route and the same storage it
        // watches for sign-out.
        val store = SubscriptionStateStore(
            SubscriptionRepositoryImpl(KtorSubscriptionApiService(client.withApiRoute("subscriptions"))),
            storage,
        )

        // refresh fetches the snapshot and returns a Result. On success, snapshot.value holds the
        // parsed plan.
        val result = store.refresh()
        assertTrue(result is Result.OnSuccess)
        assertEquals(SubscriptionPlanKey.PRO, store.snapshot.value?.planKey)

        // Signing out drops the snapshot, so nothing paid is shown to the next account.
        storage.set(null)
        // The snapshot clears asynchronously after the session is removed, so the test waits for a
        // null emission instead of reading value once.
        withTimeout(5_000) { store.snapshot.first { it == null } }
        client.close()
    }

    @Test
    fun aPurchaseIsConfirmedByAnActiveEntitlementOfAtLeastThatRank() {
        // These checks pin the ranking: MAX and PLUS meet a PLUS expectation, while SPARK and FREE
        // fall below it. An inactive MAX fails too, because the entitlement must be active as
        // well.
        val plus = SubscriptionStateStore.Expectation.Plan(SubscriptionPlanKey.PLUS)
        assertTrue(plus.isMetBy(snapshot(SubscriptionPlanKey.MAX, active = true)))
        assertTrue(plus.isMetBy(snapshot(SubscriptionPlanKey.PLUS, active = true)))
        assertFalse(plus.isMetBy(snapshot(SubscriptionPlanKey.SPARK, active = true)))
        assertFalse(plus.isMetBy(snapshot(SubscriptionPlanKey.MAX, active = false)))
        assertFalse(plus.isMetBy(snapshot(SubscriptionPlanKey.FREE, active = true)))
    }

    /**
     * The buckets are zeroed because isMetBy is checked here only against the plan and the active
     * flag.
     */
    private fun snapshot(plan: SubscriptionPlanKey, active: Boolean) = SubscriptionSnapshot(
        planKey = plan,
        hasActiveEntitlement = active,
        weekly = BucketView(0L, 0L, 0L, null),
        burst = BucketView(0L, 0L, 0L, null),
    )
}
