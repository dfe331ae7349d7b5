/*
 * Holds the query, reason, progress flags and errors for looking up a user and then saving a
 * change; derived flags gate each step.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.domain.error_handler.DataError

/**
 * State of the professional-writer lookup and save flow.
 */
data class ProfessionalWritersState(
    val query: String = "",
    val isLookingUp: Boolean = false,
    val lookupError: DataError.Remote? = null,
    val target: ProfessionalTarget? = null,
    val reason: String = "",
    val isSaving: Boolean = false,
    /** Whether a revoke is awaiting confirmation. */
    val confirmingRevoke: Boolean = false,
    val saveError: DataError.Remote? = null,
    /** Whether the last save took effect. */
    val justSaved: Boolean = false,
) {
    val canLookUp: Boolean get() = query.isNotBlank() && !isLookingUp
    /**
     * A save needs a resolved target and a non-blank reason, and is blocked while another save is
     * in flight.
     */
    val canSave: Boolean get() = target != null && reason.isNotBlank() && !isSaving
}
