/*
 * Decides whether the profile-details to-do banner shows by combining five inputs into one Boolean
 * flow: the current profile, the user id the age signal has settled for, the first-run tour phase,
 * a per-user local dismissal deadline, and an optional community switch that counts as true when
 * absent. A user id must be given through bind before the banner can become visible. dismiss then
 * writes a deadline for that same bound id, and the dismissal flow picks it up.
 */
package com.dratebex.telleny.feature.profile.domain

import com.dratebex.telleny.contracts.user.AgeBand
import com.dratebex.telleny.feature.onboarding.FirstRunTourGate
import kotlin.time.Clock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The "clear your profile details" to-do banner:
 *
 *  * shows until the parent either **provides** their details (a real
 *    [com.dratebex.telleny.contracts.user.UserProfileResponse.birthDate] on the server profile) or dismisses
 *    it for **7 days**;
 *  * only appears while the profile's age band is `UNKNOWN`;
 *  * only appears **after** the first-run tour has settled and the age signal has settled for THIS exact
 *    active profile. It stays hidden if the server DOB arrives.
 *
 * The "provided?" check is ONLY the server birth date. Dismissal is a **local** hide via
 * [ProfileLocalPrefs] (no server write). The clock is injected.
 */
class ProfileTodo(
    private val store: CurrentProfileStore,
    private val coordinator: AgeSignalCoordinator,
    private val tourGate: FirstRunTourGate,
    private val prefs: ProfileLocalPrefs,
    private val community: kotlinx.coroutines.flow.Flow<Boolean>? = null,
    private val now: () -> Long = { Clock.System.now().toEpochMilliseconds() },
) {
    // The bound user id is null until bind is called, and while it is null, visible stays false
    // and dismiss does nothing.
    private val userId = MutableStateFlow<String?>(null)

    /** True while the banner should render: settled + not provided + tour settled + not dismissed. */
    val visible: Flow<Boolean> =
        combine(
            store.profile,
            coordinator.settledFor,
            tourGate.phase,
            userId.flatMapDismissed(),
            community ?: kotlinx.coroutines.flow.flowOf(true),
        ) { profile, settledFor, phase, dismissed, communityEnabled ->
            val id = dismissed.first
            // combine emits nothing until all five flows have emitted at least once, so visibility
            // waits on the slowest source.
            val dismissedUntil = dismissed.second
            // Every condition must hold, and a null profile fails the age band check because null
            // never equals UNKNOWN.
            communityEnabled &&
                id != null &&
                // The age signal must have settled for the exact bound user id.
                settledFor == id &&
                // Only prompt for profiles that haven't provided a real birth date.
                profile?.birthDate == null &&
                profile?.ageBand == AgeBand.UNKNOWN &&
                // Wait for the first-run tour to settle before showing.
                phase == FirstRunTourGate.Phase.Settled &&
                now() >= dismissedUntil
        }

    // Switching ids restarts the dismissal lookup for the new id, and visible re-evaluates against
    // it.
    fun bind(userId: String?) {
        this.userId.value = userId
    }

    /** Hide it for one week (local). Safe to call repeatedly — it just extends the snooze. */
    suspend fun dismiss() {
        val id = userId.value ?: return
        // The deadline is recomputed from now rather than added to the old one, so dismissing at
        // t=1,000 gives 604,801,000 however often it is called.
        prefs.setDismissedUntil(id, now() + SNOOZE_MILLIS)
    }

    // Pairs the bound id with its dismissal deadline; no id means never visible.
    private fun StateFlow<String?>.flatMapDismissed(): Flow<Pair<String?, Long>> =
        flatMapLatest { id ->
            if (id == null) {
                kotlinx.coroutines.flow.flowOf(null to Long.MAX_VALUE)
            } else {
                // flatMapLatest drops the previous user's prefs stream, so a stale deadline is
                // never paired with a new id.
                prefs.dismissedUntil(id).map { Pair(id, it) }
            }
        }

    companion object {
        /** Dismissal hides the prompt for 7 days, then it reappears if still unprovided. */
        const val SNOOZE_MILLIS: Long = 7L * 24 * 60 * 60 * 1000
    }
}
