/*
 * Ensures every admin action, whether it returns or throws, ends with the busy marker cleared and
 * any failure message shown.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.update

/** Runs an action, then clears the busy marker and shows a failure's message as the error
 *  (a success keeps the current error). Cancellation is rethrown. */
internal suspend fun AdminAnnouncementsViewModel.runGuarded(block: suspend () -> Result<*>) {
    val result = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure<Unit>(e)
    }
    _state.update {
        it.copy(
            busy = null,
            errorMessage = result.exceptionOrNull()?.message ?: it.errorMessage,
        )
    }
}
