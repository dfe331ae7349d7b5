/*
 * Holds every input of the admin announcement flow (writing a draft, reviewing it by editing,
 * revising and picking an audience, then sending) as one immutable state whose derived flags gate
 * each action. Every flag requires busy to be null, so only one action can run at a time. All
 * flags but canWrite also read the status of current, so they stay false until an announcement
 * exists. Title and body limits are 50 and 180 by codePointLength in both the write and review
 * steps.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import com.dratebex.telleny.contracts.notification.AnnouncementAudienceDTO
import com.dratebex.telleny.contracts.notification.AnnouncementAudiencePreviewResponse
import com.dratebex.telleny.contracts.notification.AnnouncementDeliveryDTO
import com.dratebex.telleny.contracts.notification.AnnouncementResponse
import com.dratebex.telleny.contracts.notification.AnnouncementSourceLanguage
import com.dratebex.telleny.contracts.notification.AnnouncementStatus
import com.dratebex.telleny.contracts.notification.NotificationPlatformContract

/**
 * UI state for the admin announcements screen. Field validation in [canWrite],
 * [canApprove], [canRevise], and [canSend] decides which actions are enabled.
 */
data class AdminAnnouncementsUiState(
    val isAuthorized: Boolean = false,
    /** Previously created announcements. */
    val history: List<AnnouncementResponse> = emptyList(),
    val isLoadingHistory: Boolean = false,
    /** WRITE step: the raw draft / your body text. */
    val draftText: String = "",
    /** Use the Writing Agent vs. write your own title. */
    val useWritingAgent: Boolean = true,
    val ownTitle: String = "",
    /** Own-title mode only: the language the body is written in. */
    val ownLanguage: AnnouncementSourceLanguage = AnnouncementSourceLanguage.EN,
    /** The announcement currently being worked on. */
    val current: AnnouncementResponse? = null,
    /** REVIEW edit buffer. */
    val editTitle: String = "",
    val editBody: String = "",
    /** REVIEW revise box (agent-written drafts only). */
    val feedback: String = "",
    /** REVIEW audience pickers. */
    val platforms: Set<NotificationPlatformContract> = emptySet(),
    val languages: Set<String> = emptySet(),
    val users: List<AnnouncementTargetUser> = emptyList(),
    val userQuery: String = "",
    /** Audience preview; [canSend] needs at least one device in it. */
    val preview: AnnouncementAudiencePreviewResponse? = null,
    val testDelivery: AnnouncementDeliveryDTO? = null,
    /** The action in progress; blocks the other actions while set. */
    val busy: AnnouncementBusy? = null,
    val errorMessage: String? = null,
    val infoMessage: String? = null,
    /** Cohort picked in the cohort picker, the push destination typed there, and its send confirmation. */
    val cohort: AnnouncementCohort = AnnouncementCohort.All,
    val destination: String = "",
    val confirmingSend: Boolean = false
) {
    /**
     * Builds the audience from the three pickers. Picked users collapse to a set of ids, so a user
     * picked twice counts once.
     */
    val audience: AnnouncementAudienceDTO
        get() = AnnouncementAudienceDTO(
            platforms = platforms,
            userIds = users.map { it.id }.toSet(),
            languages = languages
        )

    /**
     * In agent mode the draft only has to be non-blank and at most 2000 characters. In own-title
     * mode the draft is the body, so it must also fit 180 by codePointLength, and the title must
     * be non-blank and fit 50. A 300-character draft is therefore writable with the agent but not
     * without it.
     */
    val canWrite: Boolean
        get() = busy == null && draftText.isNotBlank() && draftText.length <= 2000 &&
            (useWritingAgent ||
                (ownTitle.isNotBlank() &&
                    ownTitle.codePointLength() <= 50 &&
                    draftText.codePointLength() <= 180))

    /** Approve needs a reviewable status and a valid edited title and body. */
    val canApprove: Boolean
        get() {
            val a = current ?: return false
            // Because TRANSLATED is reviewable, an announcement that is already translated can
            // still be approved again.
            return busy == null &&
                a.status in REVIEWABLE &&
                editTitle.isNotBlank() &&
                editBody.isNotBlank() &&
                editTitle.codePointLength() <= 50 &&
                editBody.codePointLength() <= 180
        }

    /** Revise needs an agent-written reviewable draft and some feedback; the
     *  edit buffer does not have to be valid. */
    val canRevise: Boolean
        get() {
            val a = current ?: return false
            // Unlike canApprove, this applies no length checks, so revising works even while the
            // edit buffer is over its limits.
            return busy == null &&
                a.writtenByAgent &&
                a.status in REVIEWABLE &&
                feedback.isNotBlank()
        }

    /** Send needs a translated announcement and at least one target device. */
    val canSend: Boolean
        get() {
            val a = current ?: return false
            // A missing preview counts as zero devices, so send stays off until a preview reports
            // at least one device.
            return busy == null && a.status == AnnouncementStatus.TRANSLATED && (preview?.devices ?: 0) > 0
        }

    /** True while the announcement is being translated, queued or sent. */
    val isWorking: Boolean get() = current?.status in IN_FLIGHT

    companion object {
        /**
         * Includes TRANSLATION_FAILED, so a failed translation still allows approve and, for agent
         * drafts, revise.
         */
        val REVIEWABLE = setOf(
            AnnouncementStatus.POLISHED,
            AnnouncementStatus.TRANSLATED,
            AnnouncementStatus.TRANSLATION_FAILED
        )
        /**
         * None of these statuses is reviewable or equals TRANSLATED, so approve, revise and send
         * are all off while isWorking is true.
         */
        val IN_FLIGHT = setOf(
            AnnouncementStatus.TRANSLATING,
            AnnouncementStatus.QUEUED,
            AnnouncementStatus.SENDING
        )
    }
}
