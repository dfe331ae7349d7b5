/*
 * Keeps the consent status for the signed-in account, fed by status fetches and by decide or
 * withdraw calls through the api service. Every path ends in publish, which compares the
 * generation captured at the start with the one in held and drops the response when they differ.
 * It then copies held's status into the public flow. clear and local writes raise the generation,
 * so they beat any fetch still in flight, while refresh never raises it.
 */
package com.dratebex.telleny.feature.privacy.data

import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecision
import com.dratebex.telleny.contracts.privacy.PrivacyConsentDecisionRequest
import com.dratebex.telleny.contracts.privacy.PrivacyConsentStatusResponse
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyContract
import com.dratebex.telleny.contracts.privacy.PrivacyPolicyManifest
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Holds the current Privacy Policy consent status.
 *
 * Every publication is fenced by a generation counter: a fetch that started under an
 * older generation can never overwrite a newer state. When a session storage is given,
 * a change of the signed-in user id after the first observation clears the store and,
 * if a user is signed in, refetches the status in the background.
 */
class PrivacyConsentStore(
    private val api: PrivacyConsentApiService,
    private val sessionStorage: SessionStorage? = null,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) {
    /** One generation-versioned publication target. */
    private data class Held(
        val generation: Long,
        val status: PrivacyConsentStatusResponse?,
    )

    /**
     * Generation and status live in one value so publish can compare and replace them in a single
     * atomic update.
     */
    private val held = MutableStateFlow(Held(generation = 0L, status = null))

    /**
     * Only ever assigned from held after an update, so observers see exactly what held accepted.
     */
    private val _status = MutableStateFlow<PrivacyConsentStatusResponse?>(null)
    val status: StateFlow<PrivacyConsentStatusResponse?> = _status.asStateFlow()

    init {
        if (sessionStorage != null) {
            // The first observed user id is only remembered; any later change of the
            // user id clears the store and refetches for a signed-in user.
            scope.launch {
                // Example: ids "a", then null, then "b". "a" is only remembered, null clears
                // without a fetch, and "b" clears and refetches.
                var first = true
                var lastUserId: String? = null
                sessionStorage.observeAuthInfo()
                    .map { it?.user?.id }
                    .distinctUntilChanged()
                    .collect { userId ->
                        val changed = !first && userId != lastUserId
                        first = false
                        lastUserId = userId
                        if (changed) {
                            clear()
                            // A child launch lets the collector keep receiving user changes while
                            // the fetch runs.
                            if (userId != null) launch { refreshQuietly() }
                        }
                    }
            }
        }
    }

    /** Best-effort fetch at an account transition. Cancellation propagates; other
     *  failures are ignored and leave the store as it is. */
    private suspend fun refreshQuietly() {
        try {
            refresh()
        } catch (cancellation: CancellationException) {
            // Rethrown so that cancelling the scope stops the fetch instead of being swallowed by
            // the general catch below.
            throw cancellation
        } catch (e: Exception) {
            // Store stays cleared.
        }
    }

    suspend fun refresh(locale: String? = null): PrivacyConsentStatusResponse? {
        // Example: refresh captures generation 3, and clear runs before the response arrives,
        // moving it to 4. publish then ignores the response, and refresh returns the cleared null.
        val startedUnder = held.value.generation
        val response = api.status(locale)
        publish(startedUnder, response, advanceGeneration = false)
        return held.value.status
    }

    suspend fun decide(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse? =
        write { api.decide(request) }

    suspend fun withdraw(request: PrivacyConsentDecisionRequest): PrivacyConsentStatusResponse? =
        write { api.withdraw(request) }

    /**
     * Hands every published status, starting with the current one, to [onStatus] until the
     * caller's coroutine is cancelled.
     */
    suspend fun observeConsent(onStatus: (PrivacyConsentStatusResponse?) -> Unit) {
        status.collect { onStatus(it) }
    }

    /** Fetches the current status from the backend and publishes it. */
    suspend fun fetchConsentStatus(): PrivacyConsentStatusResponse? = refresh()

    /** A withdrawal goes to the withdraw endpoint; an acceptance or a refusal to decide. */
    suspend fun submitDecision(
        decision: PrivacyConsentDecision,
        request: PrivacyConsentDecisionRequest,
    ): PrivacyConsentStatusResponse? =
        if (decision == PrivacyConsentDecision.WITHDRAWN) withdraw(request) else decide(request)

    fun clear() {
        // Raising the generation makes every fetch or write that captured an older one unable to
        // publish.
        held.update { it.copy(generation = it.generation + 1, status = null) }
        _status.value = held.value.status
    }

    private suspend fun write(
        call: suspend () -> PrivacyConsentStatusResponse,
    ): PrivacyConsentStatusResponse? {
        // A local write starts a new generation: anything that fetched before it can
        // no longer publish.
        val startedUnder = held.updateAndGetGeneration()
        // Example: at generation 3 the write captures 4, and publish stores 5. A refresh that
        // captured 3 or 4 can no longer publish. If call throws, the raised generation stays and
        // the status is unchanged.
        val response = call()
        publish(startedUnder, response, advanceGeneration = true)
        return held.value.status
    }

    private fun MutableStateFlow<Held>.updateAndGetGeneration(): Long =
        updateAndGet { it.copy(generation = it.generation + 1) }.generation

    private fun publish(
        startedUnder: Long,
        response: PrivacyConsentStatusResponse?,
        advanceGeneration: Boolean,
    ) {
        // update may rerun this lambda under contention, so it only computes a value and has no
        // side effects.
        held.update { current ->
            if (current.generation != startedUnder) {
                current
            } else {
                Held(
                    generation = if (advanceGeneration) startedUnder + 1 else startedUnder,
                    status = response,
                )
            }
        }
        _status.value = held.value.status
    }

    companion object {
        /**
         * The consent modal's policy link: the manifest's localized url, or the public
         * policy url for the locale when there is none, without any fragment.
         */
        fun consentPolicyUrl(manifest: PrivacyPolicyManifest?, localeCode: String?): String {
            // A missing manifest or a null localized url both fall back to the public url.
            // "…/policy#top" becomes "…/policy", and a url without '#' is returned whole.
            val localizedUrl = manifest?.localizedUrl ?: PrivacyPolicyContract.publicUrl(localeCode)
            // Drops any fragment from the policy url.
            return localizedUrl.substringBefore('#')
        }
    }
}
