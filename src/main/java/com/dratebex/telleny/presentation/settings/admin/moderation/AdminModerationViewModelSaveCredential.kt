/*
 * Sends a grant or revoke of one user's professional credential, then writes the outcome into the
 * professional section of the screen state. Both outcomes clear the saving flag. Success clears
 * the typed reason and refreshes the shown target's writer flag from the response. Failure keeps
 * the reason and stores the remote error as feedback.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialRequest
import com.dratebex.telleny.contracts.publishing.ProfessionalCredentialResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

internal suspend fun AdminModerationViewModel.sendCredential(grant: Boolean, target: ProfessionalTarget, reason: String) {
    val result = when {
        // Grant sends the reason inside a request body, while revoke passes it as a plain named
        // argument.
        grant -> admin.grantProfessional(target.userId, ProfessionalCredentialRequest(reason = reason))
        else -> admin.revokeProfessional(target.userId, reason = reason)
    }
    // Checked with star projections, so the success data and the failure error are cast below.
    when (result) {
        is Result.OnSuccess<*> -> _state.update { current ->
            current.copy(
                professional = current.professional.copy(
                    isSaving = false,
                    // Only refresh the shown target if it is still the one that was saved
                    target = current.professional.target?.takeIf { it.userId == target.userId }?.let { active ->
                        active.copy(isProfessional = (result.data as ProfessionalCredentialResponse).isProfessionalWriter)
                    } ?: current.professional.target,
                    reason = "",
                    justSaved = true,
                )
            )
        }

        is Result.OnFailure<*> -> _state.update { current ->
            current.copy(
                professional = current.professional.copy(
                    isSaving = false,
                    saveError = result.error as DataError.Remote?,
                )
            )
        }
    }
}
