/*
 * Holds the immutable screen state for publishing one story volume: the loaded volumes and the
 * chosen one, the readiness checks, the form, and the submit result. Every derived value is a
 * getter, so the rows, the blocking flag and the publish gate are recomputed from the checks and
 * the form each time they are read. Replacing the state with a new copy is therefore enough to
 * refresh them. Each loading phase pairs a busy flag with its own remote error.
 */
package com.dratebex.telleny.presentation.community.publish

import com.dratebex.telleny.contracts.publishing.CoverReviewStatus
import com.dratebex.telleny.contracts.publishing.ReadinessCheckCode
import com.dratebex.telleny.contracts.publishing.ReadinessCheckDTO
import com.dratebex.telleny.contracts.writing.StoryVolumeDTO
import com.dratebex.telleny.domain.error_handler.DataError

/**
 * canPublish is stricter than hasBlockingRow. A failing row that can be fixed in this form does
 * not count as blocking, yet it still keeps the gate shut until it passes. An empty checks list
 * also keeps the gate shut. selectedVolume takes the first volume whose id matches, so duplicate
 * ids resolve to the earliest one.
 */
data class PublishVolumeState(
    val chatId: String? = null,
    val storyId: String? = null,
    val storyTitle: String = "",

    val volumes: List<StoryVolumeDTO> = emptyList(),
    val isLoadingVolumes: Boolean = false,
    val volumesError: DataError.Remote? = null,

    val selectedVolumeId: String? = null,

    val checks: List<ReadinessCheckDTO> = emptyList(),
    val isLoadingReadiness: Boolean = false,
    val readinessError: DataError.Remote? = null,

    val form: PublishForm = PublishForm(),

    val isSubmitting: Boolean = false,
    val submitError: DataError.Remote? = null,

    /** Null until a submit has produced an outcome. */
    val outcome: PublishOutcome? = null,
    val publicationId: String? = null,

    val coverReview: CoverReviewStatus? = null,

    /** Whether the terms summary is shown. */
    val showingTerms: Boolean = false,

    /** Idempotency key sent with the publish request. */
    val idempotencyKey: String = "",
) {
    /** The volume row the author chose, or null. */
    val selectedVolume: StoryVolumeDTO?
        get() = volumes.firstOrNull { it.volumeId == selectedVolumeId }

    /** The checklist as displayable rows. */
    val rows: List<ReadinessRow>
        get() = readinessRows(checks, form)

    /** True when a failing row can't be fixed in this form. */
    val hasBlockingRow: Boolean
        get() = rows.any { it.status == ReadinessRowStatus.FAIL && it.fix != ReadinessFix.IN_THIS_FORM }

    /** The single gate enabling "Publish this volume". All of:
     *  a volume is selected, the checks are loaded with no failing rows, nothing is
     *  loading or submitting, and the rights, safety and terms boxes are all checked. */
    val canPublish: Boolean
        get() = selectedVolume != null
                && checks.isNotEmpty()
                && !isLoadingReadiness
                && !isSubmitting
                && rows.none { it.status == ReadinessRowStatus.FAIL }
                && form.rightsAsserted
                && form.safetyPermitted
                && form.termsAccepted

    /** The ToS version to show in the terms summary — the check's `requiredTermsVersion`. */
    val requiredTermsVersion: String
        get() = checks.firstOrNull { it.code == ReadinessCheckCode.TERMS_ACCEPTED }
            ?.details?.requiredTermsVersion ?: "2026-11-21"
}
