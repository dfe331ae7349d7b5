/*
 * Finds a user for the admin moderation screen by username, email or id, enriches the match with
 * author profile data, and writes the target or the auth error into the professional part of the
 * shared state. An auth failure ends the lookup, while a profile failure still publishes the
 * auth-only target.
 */
package com.dratebex.telleny.presentation.settings.admin.moderation

import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

internal suspend fun AdminModerationViewModel.runProfessionalLookUp(query: String) {
    val found = when {
        query.startsWith("@") -> adminAuth.findUserByUsername(query.removePrefix("@"))
        query.contains('@') -> adminAuth.findUserByEmail(query)
        Regex(
            "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}",
        ).matches(query) -> adminAuth.findUserById(query)
        else -> adminAuth.findUserByUsername(query)
    }
    val base: ProfessionalTarget? = when (found) {
        is Result.OnSuccess -> ProfessionalTarget(
            userId = found.data.id,
            email = found.data.email,
            username = found.data.username.takeIf { it.isNotBlank() },
        )
        is Result.OnFailure -> {
            _state.update {
                it.copy(
                    professional = it.professional.copy(isLookingUp = false, lookupError = found.error),
                )
            }
            // Returning null makes the elvis below exit early, so no target is published.
            null
        }
    }
    val target = base ?: return
    // Resolve the author profile to show the display name and whether the account is already
    // a professional writer. A profile failure degrades to the auth-derived target.
    val resolved = when (val profile = profiles.getAuthor(target.userId)) {
        is Result.OnSuccess -> target.copy(
            displayName = profile.data.author.displayName.takeIf { it.isNotBlank() },
            username = target.username ?: profile.data.author.username.takeIf { it.isNotBlank() },
            isProfessional = profile.data.isProfessionalWriter,
        )
        is Result.OnFailure -> target
    }
    _state.update {
        // isLookingUp is cleared on both the success and failure paths.
        it.copy(professional = it.professional.copy(isLookingUp = false, target = resolved))
    }
}
