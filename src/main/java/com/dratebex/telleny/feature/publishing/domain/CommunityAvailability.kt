/*
 * Turns the stored auth-info stream into a boolean that is true only while a user is resolved,
 * emitting only when that answer changes.
 */
package com.dratebex.telleny.feature.publishing.domain

import com.dratebex.telleny.feature.auth.domain.SessionStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Live availability of the community surfaces.
 *
 * Availability is exactly "we hold auth info with a resolved user"; it is
 * false in anonymous mode.
 */
class CommunityAvailability(
    sessionStorage: SessionStorage,
) {
    /**
     * Both null auth info and auth info without a user map to false, and repeats of the same
     * answer are not re-emitted to collectors.
     */
    val enabled: Flow<Boolean> = sessionStorage
        .observeAuthInfo()
        .map { authInfo -> authInfo?.user != null }
        .distinctUntilChanged()
}
