/*
 * Runs a chat action against one chat and, only when it succeeds, mirrors the change in local
 * dashboard state and refreshes dependent views.
 */
package com.dratebex.telleny.presentation.dashboard.shell

import com.dratebex.telleny.domain.error_handler.Result
import kotlinx.coroutines.flow.update

/**
 * Мутация чата: при успехе (`OnSuccess`) применяет локальное состояние, вызывает `onSuccess`,
 * сбрасывает выбор, если выбран этот чат, и обновляет sidebar/latest activity.
 * При ошибке ничего не обновляем.
 */
internal suspend fun DashboardViewModel.mutateChatThenRefresh(
    action: suspend (String) -> Result<Unit, *>,
    chatId: String,
    localMutation: suspend (String) -> Unit,
    onSuccess: suspend (String) -> Unit,
) {
    val outcome = action(chatId)
    // Failure returns here, so onSuccess, selection and refreshes are all skipped.
    when (outcome) {
        is Result.OnSuccess -> localMutation(chatId)
        is Result.OnFailure -> return
    }

    onSuccess(chatId)
    // Only the matching selection is cleared, so a different selected chat stays selected.
    if (_state.value.selectedChatId == chatId) {
        _state.update { it.copy(selectedChatId = null) }
    }
    requestSidebarRefresh()
    refreshLatestActivity()
}
