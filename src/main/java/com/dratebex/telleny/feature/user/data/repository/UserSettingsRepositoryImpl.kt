/*
 * Keeps a locally stored copy of the user's settings in step with a remote settings service,
 * layering edits the server has not yet confirmed on top of it. Writes go to the local store
 * first, with each value also recorded in an in-memory draft map keyed by normalized setting key,
 * and are then sent to the service. A successful write drops those drafts and stores the server
 * response with the chat AI fields kept, the other drafts and the sent values reapplied. Full and
 * per-namespace refreshes merge server data with the cache, keep the four chat AI fields from the
 * local copy, reapply any remaining drafts and store the result. Observers read only the local
 * store, so every path that changes settings ends by writing it.
 */
package com.dratebex.telleny.feature.user.data.repository

import com.dratebex.telleny.contracts.user.UserSettingUpsertEntryRequest
import com.dratebex.telleny.contracts.user.UserSettingsContract
import com.dratebex.telleny.contracts.user.UserSettingsUpdateRequest
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.domain.error_handler.map
import com.dratebex.telleny.domain.error_handler.onSuccess
import com.dratebex.telleny.domain.util.responseToResult
import com.dratebex.telleny.feature.user.data.local.UserSettingsLocalStore
import com.dratebex.telleny.feature.user.data.mappers.canonicalTutorialValue
import com.dratebex.telleny.feature.user.data.mappers.toDomain
import com.dratebex.telleny.feature.user.data.service.UserSettingsService
import com.dratebex.telleny.feature.user.domain.models.UserSettings
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Settings repository that combines the remote service, the local store and a shared draft map.
 */
class UserSettingsRepositoryImpl(
    private val userSettingsService: UserSettingsService,
    private val localStore: UserSettingsLocalStore,
) : UserSettingsRepository {

    /**
     * Guards localDraftByKey against concurrent suspend callers. It is held only around map
     * operations and never across service or store calls.
     */
    private val draftMutex = Mutex()
    /**
     * Holds unconfirmed values, keyed by trimmed lowercase key with a trimmed value.
     * applyLocalSettings and updateSettings add entries, and a later write to the same key
     * overwrites its entry. Entries leave on a successful update or delete, or on
     * clearAccountCache.
     */
    private val localDraftByKey = mutableMapOf<String, String>()

    /**
     * distinctUntilChanged stops repeat emissions when a refresh writes settings equal to those
     * already stored.
     */
    override fun observeSettings(): Flow<UserSettings?> =
        localStore.observeSettings().distinctUntilChanged()

    /**
     * On failure, map and onSuccess are skipped, so the cache is left unchanged and the error is
     * returned as is.
     */
    override suspend fun refreshSettings(): Result<UserSettings, DataError.Remote> =
        responseToResult {
            userSettingsService.getSettings()
        }.map { dto ->
            val remote = dto.toDomain()
            // Null on first run, in which case preserveLocalOnlyFields returns the server settings
            // unchanged.
            val localCache = localStore.getSettings()
            val remoteWithLocalOnlyFields = preserveLocalOnlyFields(server = remote, local = localCache)
            // Copies the drafts while holding the lock, so applyEntries works on a stable snapshot
            // rather than the live map.
            val overlay = draftMutex.withLock {
                localDraftByKey.entries.map { (key, value) ->
                    UserSettingUpsertEntryRequest(key = key, value = value)
                }
            }
            // Pending local drafts win over the refreshed values until they are synced.
            if (overlay.isEmpty()) remoteWithLocalOnlyFields else applyEntries(remoteWithLocalOnlyFields, overlay)
        }.onSuccess { merged ->
            localStore.setSettings(merged)
        }

    /**
     * Refreshes one namespace and replaces only that namespace's fields in the cache.
     */
    override suspend fun refreshSettingsByNamespace(namespace: String): Result<UserSettings, DataError.Remote> =
        responseToResult {
            // The namespace is trimmed and lowercased for the request. applyNamespace normalizes
            // it again on its own.
            userSettingsService.getSettingsByNamespace(namespace.trim().lowercase())
        }.map { dto ->
            val remoteNamespaceSettings = dto.toDomain()
            // Defaults stand in for a missing cache, so the merge always has a base.
            val current = localStore.getSettings() ?: UserSettings()
            val overlay = draftMutex.withLock {
                localDraftByKey.entries.map { (key, value) ->
                    UserSettingUpsertEntryRequest(key = key, value = value)
                }
            }
            // Namespace fields are applied first and drafts override them. For example, with
            // namespace "editor", a server font size of 14 and a draft "editor.font_size" = "30",
            // the stored size is 24 because applyEntries clamps it.
            val merged = if (overlay.isEmpty()) {
                applyNamespace(current = current, remoteNamespaceSettings = remoteNamespaceSettings, namespace = namespace)
            } else {
                applyEntries(
                    applyNamespace(current = current, remoteNamespaceSettings = remoteNamespaceSettings, namespace = namespace),
                    overlay,
                )
            }
            // current is never null here, so the chat AI fields always come from the cache, even
            // after drafts were applied.
            preserveLocalOnlyFields(server = merged, local = current)
        }.onSuccess { finalMerged ->
            localStore.setSettings(finalMerged)
        }

    /**
     * Tries the network first. On failure it falls back to the cache, and returns the failure only
     * when nothing is cached.
     */
    override suspend fun getSettings(): Result<UserSettings, DataError.Remote> {
        val refreshed = refreshSettings()
        if (refreshed is Result.OnSuccess) return refreshed

        val cached = localStore.getSettings()
        return if (cached != null) Result.OnSuccess(cached) else refreshed
    }

    override suspend fun updateSetting(key: String, value: String): Result<UserSettings, DataError.Remote> =
        updateSettings(entries = listOf(UserSettingUpsertEntryRequest(key = key, value = value)))

    /**
     * The remote delete must succeed before the draft is dropped. Otherwise the draft could keep
     * reapplying a value the server no longer holds.
     */
    override suspend fun deleteSetting(key: String): Result<UserSettings, DataError.Remote> {
        val normalizedKey = normalizeKey(key)
        val deleteResult = responseToResult { userSettingsService.deleteSetting(normalizedKey) }
        when (deleteResult) {
            is Result.OnFailure -> return deleteResult
            is Result.OnSuccess -> draftMutex.withLock {
                localDraftByKey.remove(normalizedKey)
            }
        }
        // The namespace is the text before the first dot. For "Chat.AI_Model " this is "chat". A
        // key without a dot yields the whole key, which reaches the else branch of applyNamespace.
        val namespace = normalizedKey.substringBefore('.')
        return refreshSettingsByNamespace(namespace)
    }

    /**
     * Changes only the local store and the drafts, with no network call. The drafts stay until a
     * later updateSettings for the same keys succeeds, a delete succeeds, or the cache is cleared.
     */
    override suspend fun applyLocalSettings(entries: List<UserSettingUpsertEntryRequest>) {
        // The drafts are recorded first, so a write whose reply lands while the store is still
        // being written reapplies them.
        draftMutex.withLock {
            entries.forEach { entry ->
                localDraftByKey[normalizeKey(entry.key)] = entry.value.trim()
            }
        }
        val current = localStore.getSettings() ?: UserSettings()
        val updated = applyEntries(current, entries)
        localStore.setSettings(updated)
    }

    /**
     * Optimistic update: the local store and drafts change before the request is sent.
     */
    override suspend fun updateSettings(entries: List<UserSettingUpsertEntryRequest>): Result<UserSettings, DataError.Remote> {
        val previous = localStore.getSettings()
        val current = previous ?: UserSettings()
        val updated = applyEntries(current, entries)
        // Written before the request so observers see the change at once. On failure, both this
        // value and the drafts remain.
        localStore.setSettings(updated)
        draftMutex.withLock {
            entries.forEach { entry ->
                localDraftByKey[normalizeKey(entry.key)] = entry.value.trim()
            }
        }

        return responseToResult {
            // Sends the entries exactly as the caller passed them. Only the local draft keys are
            // normalized.
            userSettingsService.updateSettings(UserSettingsUpdateRequest(entries))
        }
            .map { dto ->
                val parsed = dto.toDomain()
                // Keeps the chat AI fields from the local copy and reapplies drafts for keys not
                // sent in this write.
                val withLocalOnlyFields = preserveLocalOnlyFields(server = parsed, local = localStore.getSettings())
                val sentKeys = entries.map { entry -> normalizeKey(entry.key) }.toSet()
                val overlay = draftMutex.withLock {
                    localDraftByKey.entries.filter { it.key !in sentKeys }.map { (key, value) ->
                        UserSettingUpsertEntryRequest(key = key, value = value)
                    }
                }
                val withDrafts = if (overlay.isEmpty()) withLocalOnlyFields else applyEntries(withLocalOnlyFields, overlay)
                // Reapplies the sent values over the server's reply, so the client's choice wins
                // wherever the reply differs.
                applyAuthoritativeClientKeys(withDrafts, entries)
            }
            .onSuccess { confirmed ->
                draftMutex.withLock {
                    // Removes the drafts only after the server confirmed the write, then replaces
                    // the cache with the confirmed settings.
                    entries.forEach { entry ->
                        localDraftByKey.remove(normalizeKey(entry.key))
                    }
                }
                localStore.setSettings(confirmed)
            }
    }

    /**
     * Clears the drafts before nulling the store, so a refresh running at the same time cannot
     * reapply a previous account's drafts.
     */
    override suspend fun clearAccountCache() {
        draftMutex.withLock {
            localDraftByKey.clear()
        }
        localStore.setSettings(null)
    }

    /**
     * Folds the entries over current in order, so for a duplicate key the last entry wins, and
     * unknown keys are ignored. Booleans accept only "true" or "false" through
     * toBooleanStrictOrNull, and any other value keeps the current field. Font size is clamped to
     * 12..24, so "30" becomes 24 and "abc" keeps the old size. Blank values for the chat AI
     * strings are skipped.
     */
    private fun applyEntries(current: UserSettings, entries: List<UserSettingUpsertEntryRequest>): UserSettings =
        entries.fold(current) { acc, entry ->
            val key = entry.key.trim().lowercase()
            val value = entry.value.trim()
            when (key) {
                "ui.theme" -> acc.copy(uiTheme = UserSettingsContract.UiTheme.normalizeOrDefault(value))
                "ui.locale" -> acc.copy(uiLocale = UserSettingsContract.UiLocale.normalizeOrDefault(value))
                "chat.ai_reasoning_effort_pro" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffortPro = value) else acc
                "notifications.push" -> acc.copy(pushNotifications = value.toBooleanStrictOrNull() ?: acc.pushNotifications)
                "chat.show_clean_warning" -> acc.copy(showCleanChatWarning = value.toBooleanStrictOrNull() ?: acc.showCleanChatWarning)
                "chat.ai_model" -> if (value.isNotBlank()) acc.copy(chatAiModel = value) else acc
                "notifications.announcements" -> acc.copy(announcementNotifications = value.toBooleanStrictOrNull() ?: acc.announcementNotifications)
                "chat.ai_reasoning_effort_flash" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffortFlash = value) else acc
                "notifications.email" -> acc.copy(emailNotifications = value.toBooleanStrictOrNull() ?: acc.emailNotifications)
                "editor.font_size" -> acc.copy(editorFontSize = value.toIntOrNull()?.coerceIn(12, 24) ?: acc.editorFontSize)
                "features.beta_enabled" -> acc.copy(betaEnabled = value.toBooleanStrictOrNull() ?: acc.betaEnabled)
                "onboarding.tutorial" -> acc.copy(onboardingTutorial = canonicalTutorialValue(value))
                "editor.typewriter_mode" -> acc.copy(typewriterMode = value.toBooleanStrictOrNull() ?: acc.typewriterMode)
                "ui.reduce_motion" -> acc.copy(reduceMotion = value.toBooleanStrictOrNull() ?: acc.reduceMotion)
                "chat.ai_reasoning_effort" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffort = value) else acc
                "chat.show_compact_warning" -> acc.copy(showCompactChatWarning = value.toBooleanStrictOrNull() ?: acc.showCompactChatWarning)
                "editor.focus_mode" -> acc.copy(focusMode = value.toBooleanStrictOrNull() ?: acc.focusMode)
                else -> acc
            }
        }

    /**
     * Mirrors applyEntries with two differences. A blank "ui.theme" keeps the server's theme, and
     * "features.beta_enabled" keeps the server's value instead of the one sent.
     */
    private fun applyAuthoritativeClientKeys(
        remoteSettings: UserSettings,
        entries: List<UserSettingUpsertEntryRequest>,
    ): UserSettings =
        entries.fold(remoteSettings) { acc, entry ->
            val key = entry.key.trim().lowercase()
            val value = entry.value.trim()
            when (key) {
                "ui.theme" -> if (value.isNotBlank()) acc.copy(uiTheme = UserSettingsContract.UiTheme.normalizeOrDefault(value)) else acc
                "ui.locale" -> acc.copy(uiLocale = UserSettingsContract.UiLocale.normalizeOrDefault(value))
                "chat.ai_reasoning_effort_pro" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffortPro = value) else acc
                "notifications.push" -> acc.copy(pushNotifications = value.toBooleanStrictOrNull() ?: acc.pushNotifications)
                "chat.show_clean_warning" -> acc.copy(showCleanChatWarning = value.toBooleanStrictOrNull() ?: acc.showCleanChatWarning)
                "chat.ai_model" -> if (value.isNotBlank()) acc.copy(chatAiModel = value) else acc
                "notifications.announcements" -> acc.copy(announcementNotifications = value.toBooleanStrictOrNull() ?: acc.announcementNotifications)
                "chat.ai_reasoning_effort_flash" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffortFlash = value) else acc
                "notifications.email" -> acc.copy(emailNotifications = value.toBooleanStrictOrNull() ?: acc.emailNotifications)
                "editor.font_size" -> acc.copy(editorFontSize = value.toIntOrNull()?.coerceIn(12, 24) ?: acc.editorFontSize)
                "features.beta_enabled" -> acc
                "onboarding.tutorial" -> acc.copy(onboardingTutorial = canonicalTutorialValue(value))
                "editor.typewriter_mode" -> acc.copy(typewriterMode = value.toBooleanStrictOrNull() ?: acc.typewriterMode)
                "ui.reduce_motion" -> acc.copy(reduceMotion = value.toBooleanStrictOrNull() ?: acc.reduceMotion)
                "chat.ai_reasoning_effort" -> if (value.isNotBlank()) acc.copy(chatAiReasoningEffort = value) else acc
                "chat.show_compact_warning" -> acc.copy(showCompactChatWarning = value.toBooleanStrictOrNull() ?: acc.showCompactChatWarning)
                "editor.focus_mode" -> acc.copy(focusMode = value.toBooleanStrictOrNull() ?: acc.focusMode)
                else -> acc
            }
        }

    /**
     * The four chat AI fields always take the local values whenever a local copy exists, so
     * refreshes from the server never change them.
     */
    private fun preserveLocalOnlyFields(server: UserSettings, local: UserSettings?): UserSettings {
        if (local == null) return server
        return server.copy(
            chatAiModel = local.chatAiModel,
            chatAiReasoningEffort = local.chatAiReasoningEffort,
            chatAiReasoningEffortFlash = local.chatAiReasoningEffortFlash,
            chatAiReasoningEffortPro = local.chatAiReasoningEffortPro,
        )
    }

    /**
     * Same normalization applyEntries uses, so draft keys match the keys applied locally.
     */
    private fun normalizeKey(key: String): String = key.trim().lowercase()

    /**
     * Copies only the listed fields for each known namespace. An unknown namespace returns the
     * remote settings wholesale, discarding every cached field except the chat AI fields that
     * callers restore afterwards.
     */
    private fun applyNamespace(current: UserSettings, remoteNamespaceSettings: UserSettings, namespace: String): UserSettings =
        when (namespace.trim().lowercase()) {
            "ui" -> current.copy(
                uiTheme = remoteNamespaceSettings.uiTheme,
                uiLocale = remoteNamespaceSettings.uiLocale,
                reduceMotion = remoteNamespaceSettings.reduceMotion,
            )
            // Chat settings stay as stored locally.
            "chat" -> current
            "editor" -> current.copy(
                editorFontSize = remoteNamespaceSettings.editorFontSize,
                typewriterMode = remoteNamespaceSettings.typewriterMode,
                focusMode = remoteNamespaceSettings.focusMode,
            )
            "notifications" -> current.copy(
                emailNotifications = remoteNamespaceSettings.emailNotifications,
                pushNotifications = remoteNamespaceSettings.pushNotifications,
                announcementNotifications = remoteNamespaceSettings.announcementNotifications,
            )
            "onboarding" -> current.copy(
                onboardingTutorial = remoteNamespaceSettings.onboardingTutorial,
            )
            "features" -> current.copy(
                betaEnabled = remoteNamespaceSettings.betaEnabled,
            )
            else -> remoteNamespaceSettings
        }
}
