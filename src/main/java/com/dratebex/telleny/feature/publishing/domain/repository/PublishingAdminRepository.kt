/*
 * Declares the suspend operations for moderators and admins: reading the moderation queue,
 * applying a moderation action, and granting or revoking a user's professional credential. Every
 * call returns a Result that holds either the response contract or a DataError.Remote, so a
 * failure comes back as a value the caller branches on.
 */
package com.dratebex.telleny.feature.publishing.domain.repository

import com.dratebex.telleny.contracts.publishing.ModerationActionRequest
import com.dratebex.telleny.contracts.publishing.ModerationActionResponse
import com.dratebex.telleny.contracts.publishing.ModerationQueueResponse
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result

/** Moderator/admin surface. */
interface PublishingAdminRepository {
    /**
     * The cursor is an opaque string that defaults to null, so a caller with no cursor simply
     * omits it.
     */
    suspend fun moderationQueue(cursor: String? = null): Result<ModerationQueueResponse, DataError.Remote>
    suspend fun moderate(request: ModerationActionRequest): Result<ModerationActionResponse, DataError.Remote>

    // ── Professional gating ───────────────────────────────────────────────
    suspend fun grantProfessional(
        userId: String,
        request: ProfessionalCredentialRequest,
    ): Result<ProfessionalCredentialResponse, DataError.Remote>

    /**
     * The reason is optional and defaults to null, and revoking returns the same
     * ProfessionalCredentialResponse type as granting.
     */
    suspend fun revokeProfessional(
        userId: String,
        reason: String? = null,
    ): Result<ProfessionalCredentialResponse, DataError.Remote>
}
