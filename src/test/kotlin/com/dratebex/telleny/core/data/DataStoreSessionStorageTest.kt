/*
 * Tests the session kept in the DataStore file.
 */
package com.dratebex.telleny.core.data

import com.dratebex.telleny.contracts.auth.AuthRoleContract
import com.dratebex.telleny.core.data.auth.DataStoreSessionStorage
import com.dratebex.telleny.core.data.auth.createDataStore
import com.dratebex.telleny.feature.auth.domain.AuthInfo
import com.dratebex.telleny.feature.auth.domain.AuthUser
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The temp directory is made when the test instance is built and deleted after each test, so the
 * preferences file never outlives a test.
 */
class DataStoreSessionStorageTest {
    private val dir = Files.createTempDirectory("telleny-prefs").toFile()

    @AfterTest
    fun cleanUp() {
        dir.deleteRecursively()
    }

    @Test
    fun sessionIsWrittenToTheFileReadBackAndCleared() = runBlocking {
        // The DataStore gets its file path from a lambda pointing inside dir, so cleanUp also
        // removes the stored session.
        val storage = DataStoreSessionStorage(createDataStore { dir.resolve("prefs.preferences_pb").absolutePath })
        // Every field is filled, including roles and lastSyncedAtEpochMs, so the equality check
        // after set covers each one surviving the write and the read.
        val session = AuthInfo(
            accessToken = "access-1",
            refreshToken = "refresh-1",
            sessionId = "session-1",
            lastSyncedAtEpochMs = 42L,
            user = AuthUser(
                id = "u1",
                email = "mara@example.com",
                username = "mara",
                hasVerifiedEmail = true,
                roles = setOf(AuthRoleContract.ADMIN),
                canUseTestingEndpoints = true,
            ),
        )

        storage.set(session)
        assertEquals(session, storage.observeAuthInfo().first())
        // observeSession yields only the user part of the stored AuthInfo, which is why it is
        // compared with session.user.
        assertEquals(session.user, storage.observeSession().first())
        // The value went through the preferences file, not only memory.
        assertTrue(dir.resolve("prefs.preferences_pb").length() > 0)

        // Passing null clears the session, and both flows must then emit null rather than a stale
        // value.
        storage.set(null)
        assertNull(storage.observeAuthInfo().first())
        assertNull(storage.observeSession().first())
    }
}
