/*
 * Mirrors every session emission into the screen's authorization flag and starts the initial data
 * load once access is first granted.
 */
package com.dratebex.telleny.presentation.settings.admin.announcements

import com.dratebex.telleny.feature.auth.domain.SessionStorage

import kotlinx.coroutines.flow.update

/** Tracks admin-console access and loads history and preview the first time access is granted. */
internal suspend fun AdminAnnouncementsViewModel.observeAuthorization(sessionStorage: SessionStorage) {
    sessionStorage.observeAuthInfo().collect { auth ->
        val authorized = auth?.user?.canAccessAdminConsole == true
        _state.update { it.copy(isAuthorized = authorized) }
        // This function never clears bootstrapped, so regaining access later does not reload here.
        if (authorized && !bootstrapped) {
            bootstrapped = true
            refreshHistory()
            refreshPreview()
        }
    }
}
