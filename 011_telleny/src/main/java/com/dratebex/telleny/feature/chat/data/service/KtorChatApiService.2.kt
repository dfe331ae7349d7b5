/*
 * Reads active AI runs and account sync data through the injected HttpClient. Each method sends a
 * GET to a relative path, executes it, and converts the response body into the method's declared
 * return type.
 */
package com.dratebex.telleny.feature.chat.data.service

import com.dratebex.telleny.contracts.chat.AccountSyncChangesResponseDTO
import com.dratebex.telleny.contracts.chat.AccountSyncSnapshotDTO
import com.dratebex.telleny.contracts.chat.ActiveAiRunDTO
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareGet

class KtorChatApiService(
    private val client: HttpClient
) : ChatApiService {

    override suspend fun getActiveAiRuns(): List<ActiveAiRunDTO> {
        return client
            .prepareGet("chat/active-runs")
            .execute()
            .body()
    }

    override suspend fun getAccountSyncSnapshot(): AccountSyncSnapshotDTO {
        return client
            .prepareGet("sync/snapshot")
            .execute()
            .body()
    }

    /**
     * Changes are paged by an opaque cursor. A null cursor also leaves out the "after" parameter,
     * because Ktor skips null parameter values.
     */
    override suspend fun getAccountSyncChanges(
        after: String?,
        limit: Int
    ): AccountSyncChangesResponseDTO {
        return client
            .prepareGet("sync/changes") {
                // A blank cursor is sent as no cursor at all
                parameter("after", after?.takeIf { it.isNotBlank() })
                // The limit is passed through unchecked, so any range rules are left to the
                // server.
                parameter("limit", limit)
            }
            .execute()
            .body()
    }

}
