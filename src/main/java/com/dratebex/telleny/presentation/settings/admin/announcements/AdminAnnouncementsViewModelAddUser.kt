/*
 * Resolves a typed query to an account and adds it as an announcement target, returning a Kotlin
 * Result where the lookup returned the domain ErrorResult.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import com.dratebex.telleny.domain.error_handler.Result as ErrorResult

import kotlinx.coroutines.flow.update

/** Looks the query up by email when it contains '@' after its first character, otherwise by
 *  username, and adds the match to the target users, replacing an entry with the same id. */
internal suspend fun AdminAnnouncementsViewModel.addUserByQuery(query: String): Result<Unit> {
    val found = if (query.drop(1).contains('@')) {
        adminAuth.findUserByEmail(query)
    } else {
        adminAuth.findUserByUsername(query)
    }
    return when (found) {
        is ErrorResult.OnSuccess -> {
            val user = found.data
            // Filtering out the same id before appending keeps ids unique and moves a re-added
            // user to the end; blank emails fall back to "@username".
            _state.update { state ->
                state.copy(
                    users = state.users.filterNot { it.id == user.id } + AnnouncementTargetUser(
                        id = user.id,
                        label = user.email.ifBlank { "@${user.username}" },
                    ),
                    userQuery = "",
                )
            }
            refreshPreview()
            Result.success(Unit)
        }
        is ErrorResult.OnFailure -> Result.failure(
            IllegalArgumentException("No account matches \"$query\".")
        )
    }
}
