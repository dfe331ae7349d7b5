/*
 * Copies the current profile's display name and the url128 of its resolved avatar into the
 * settings state on every emission from the store.
 */
package com.dratebex.telleny.presentation.settings

import com.dratebex.telleny.feature.profile.data.resolved
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import kotlinx.coroutines.flow.update

internal suspend fun SettingsViewModel.observeProfile(store: CurrentProfileStore) {
    store.profile.collect { profile ->
        _state.update {
            it.copy(
                accountDisplayName = profile?.displayName?.takeIf(String::isNotBlank),
                accountAvatarUrl = profile?.avatar?.resolved()?.url128,
            )
        }
    }
}
