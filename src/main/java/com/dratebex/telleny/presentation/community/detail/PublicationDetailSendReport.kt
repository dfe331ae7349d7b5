/*
 * Builds a create-report request from a draft plus a separately passed reason, sends it through
 * the repository, and folds the outcome back into the view model's state flow.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.CreateReportRequest
import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

internal suspend fun PublicationDetailViewModel.sendReportRequest(draft: ReportDraft, reason: ReportReason) {
    // Trimming first means a whitespace-only note is sent as null rather than as an empty string.
    val note = draft.note.trim().takeIf { it.isNotBlank() }
    val request = CreateReportRequest(
        targetType = draft.targetType,
        targetId = draft.targetId,
        reason = reason,
        note = note,
    )
    // Success drops the draft and raises REPORT_SENT; failure keeps the draft, clears isSending
    // and stores the error, and does nothing if the draft is already gone.
    when (val result = repository.report(request)) {
        is Result.OnSuccess -> _state.update { it.copy(report = null, notice = DetailNotice.REPORT_SENT) }
        is Result.OnFailure -> _state.update { state ->
            state.copy(report = state.report?.copy(isSending = false, error = result.error))
        }
    }
}
