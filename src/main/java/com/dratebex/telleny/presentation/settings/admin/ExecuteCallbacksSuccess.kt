/*
 * Combines a message producer and a side effect into one suspend callback over an operation's
 * result.
 */
package com.dratebex.telleny.presentation.settings.admin

import kotlinx.coroutines.flow.update

// Publishes the optional success message, then runs the side effect
internal fun <T> AdminConsoleViewModel.executeCallbacks(
    onSuccessMessage: suspend (T) -> String?,
    onSuccessSideEffect: suspend (T) -> Unit
): suspend (T) -> Unit = { data ->
    onSuccessMessage(data)?.let { message ->
        _state.update { 
            // A null message leaves the success message unchanged, but the side effect still runs.
            it.copy(
                infoMessage = message
            )
        }
    }
    onSuccessSideEffect(data)
}
