package com.dratebex.telleny.presentation.dashboard.chat

import com.dratebex.telleny.feature.profile.domain.ProfileTodo

internal class ProfileTodoDismissal(
    private val todo: ProfileTodo
) {
    suspend fun execute() {
        todo.dismiss()
    }
}
