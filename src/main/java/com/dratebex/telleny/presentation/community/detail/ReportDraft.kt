/*
 * Holds an in-progress report for one target, with its chosen reason, note text, sending flag and
 * last remote error.
 */
package com.dratebex.telleny.presentation.community.detail

import com.dratebex.telleny.contracts.publishing.ReportReason
import com.dratebex.telleny.contracts.publishing.ReportTargetType
import com.dratebex.telleny.domain.error_handler.DataError

data class ReportDraft(
    val targetType: ReportTargetType,
    val targetId: String,
    val reason: ReportReason? = null,
    val note: String = "",
    val isSending: Boolean = false,
    val error: DataError.Remote? = null,
) {
    /**
     * A reason must be picked and no send may be in flight; a 500-character note passes, while 501
     * characters blocks sending.
     */
    val canSend: Boolean get() = reason != null && !isSending && note.length <= MAX_NOTE_LENGTH

    companion object {
        const val MAX_NOTE_LENGTH = 500
    }
}
