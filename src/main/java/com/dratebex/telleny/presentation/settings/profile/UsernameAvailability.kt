/*
 * Turns each edit of the username field into a status reported through onStatus, tagged with the
 * raw input rather than the normalized candidate. check settles unchanged and invalid handles at
 * once. Otherwise it reports Checking and launches a delayed repository lookup in the given scope.
 * Only one job is kept, and each check or cancel first cancels the previous one.
 */
package com.dratebex.telleny.presentation.settings.profile

import com.dratebex.telleny.contracts.user.UsernameUnavailableReason
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.profile.domain.UsernameRules
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Debounced username availability check. Drives the field status as the user
 * types: a pending [UsernameStatus.Checking], then the result from the backend
 * unless a newer keystroke superseded this one.
 *
 * A handle identical to the saved handle short-circuits to [UsernameStatus.Unchanged]
 * without a network call.
 */
class UsernameAvailability(
    private val repository: ProfileRepository,
    private val scope: CoroutineScope,
    private val debounceMillis: Long,
    private val onStatus: (rawInput: String, status: UsernameStatus) -> Unit,
) {
    private var job: Job? = null

    fun check(input: String, savedHandle: String?) {
        // Cancelling before the early returns stops an older pending lookup from overwriting the
        // Unchanged or INVALID status just reported.
        job?.cancel()

        val candidate = UsernameRules.normalize(input)
        if (candidate == savedHandle) {
            onStatus(input, UsernameStatus.Unchanged)
            return
        }
        if (!UsernameRules.isValid(candidate)) {
            onStatus(input, UsernameStatus.Unavailable(UsernameUnavailableReason.INVALID))
            return
        }

        onStatus(input, UsernameStatus.Checking)
        job = scope.launch {
            // delay is cancellable, so a newer check within the window ends this job before any
            // request is sent.
            delay(debounceMillis)
            when (val result = repository.usernameAvailability(candidate)) {
                is Result.OnSuccess -> {
                    val response = result.data
                    // An unavailable response without a reason is reported as TAKEN, and
                    // availableAt is passed through unchanged.
                    val status = when {
                        response.available -> UsernameStatus.Available
                        else -> UsernameStatus.Unavailable(
                            reason = response.reason ?: UsernameUnavailableReason.TAKEN,
                            availableAt = response.availableAt,
                        )
                    }
                    onStatus(input, status)
                }
                is Result.OnFailure -> onStatus(input, UsernameStatus.CheckFailed)
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }
}
