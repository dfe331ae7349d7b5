/*
 * Defines per-user dismiss-until timestamps that are read as a Flow and written through a
 * suspending setter keyed by the same user id.
 */
package com.dratebex.telleny.feature.profile.domain

import kotlinx.coroutines.flow.Flow

/** Client-local, per-user preferences for the dismissible profile to-do. */
interface ProfileLocalPrefs {
    /** Epoch millis until which the Member asked to be left alone about an incomplete profile.
     *  `0` (the default when nothing is stored) means not dismissed. */
    fun dismissedUntil(userId: String): Flow<Long>

    suspend fun setDismissedUntil(userId: String, epochMillis: Long)
}
