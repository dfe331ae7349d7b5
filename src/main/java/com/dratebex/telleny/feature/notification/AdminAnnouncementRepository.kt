/*
 * Declares suspending admin announcement calls, each returning a Kotlin Result that wraps a
 * contracts response, so callers branch on success or failure.
 */
package com.dratebex.telleny.feature.notification

import com.dratebex.telleny.contracts.notification.AnnouncementAudienceDTO
import com.dratebex.telleny.contracts.notification.AnnouncementAudiencePreviewResponse
import com.dratebex.telleny.contracts.notification.AnnouncementCopyDTO
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSendResponse
import com.dratebex.telleny.contracts.notification.CreateAnnouncementRequest

/**
 * Admin announcement operations: listing, drafting, revising, approving, discarding,
 * previewing the audience and sending.
 */
interface AdminAnnouncementRepository {
    suspend fun list(): Result<List<AnnouncementResponse>>
    suspend fun get(id: String): Result<AnnouncementResponse>
    suspend fun create(request: CreateAnnouncementRequest): Result<AnnouncementResponse>
    suspend fun revise(id: String, feedback: String): Result<AnnouncementResponse>
    /**
     * Approval takes the copy from the caller alongside the id.
     */
    suspend fun approve(id: String, copy: AnnouncementCopyDTO): Result<AnnouncementResponse>
    suspend fun discard(id: String): Result<AnnouncementResponse>
    /**
     * Takes only an audience and no announcement id, so it can be called before any draft exists.
     */
    suspend fun previewAudience(audience: AnnouncementAudienceDTO): Result<AnnouncementAudiencePreviewResponse>
    /**
     * Reuses the audience type that previewAudience accepts; test is a per-call flag.
     */
    suspend fun send(
        id: String,
        audience: AnnouncementAudienceDTO,
        test: Boolean,
    ): Result<AnnouncementSendResponse>
}
