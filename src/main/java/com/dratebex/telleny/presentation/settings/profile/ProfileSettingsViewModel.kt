/*
 * Drives the profile settings screen through one state flow that every intent updates. Loading
 * fetches the profile, publishes it to the shared store and either replaces the form or, if the
 * user has already edited, refreshes only the saved baseline. Saving first publishes an optimistic
 * copy, then sends a profile update and, if the username changed, a separate claim, rolling back
 * or reporting an error at each step. Avatar upload, import and removal share one busy flag so
 * only one runs at a time, and username availability is checked by a debounced helper whose
 * results are applied only while the input still matches.
 */
package com.dratebex.telleny.presentation.settings.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.telleny.contracts.user.ClaimUsernameRequest
import com.dratebex.telleny.contracts.user.ImportProviderAvatarRequest
import com.dratebex.telleny.contracts.user.UpdateUserProfileRequest
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.domain.error_handler.DataError
import com.dratebex.telleny.domain.error_handler.Result
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.profile.domain.BirthDate
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.profile.domain.UsernameRules
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Holds the profile settings form; edits are buffered here and sent on save. */
class ProfileSettingsViewModel(
    private val repository: ProfileRepository,
    private val store: CurrentProfileStore,
    usernameDebounceMillis: Long = USERNAME_DEBOUNCE_MILLIS,
    sessionStorage: SessionStorage? = null,
) : ViewModel() {

    /**
     * All writes go through update, so changes from the intent handlers and from the coroutines
     * they launch merge into the latest state instead of overwriting each other.
     */
    private val _state = MutableStateFlow(ProfileUiState())
    val state: StateFlow<ProfileUiState> = _state.asStateFlow()

    /**
     * Late results are dropped: a status for "ann" that arrives after the user has typed "anna"
     * leaves the field as it is.
     */
    private val usernameCheck = UsernameAvailability(
        repository = repository,
        scope = viewModelScope,
        debounceMillis = usernameDebounceMillis,
        onStatus = { input, status ->
            _state.update { state ->
                if (state.username.input == input) {
                    state.copy(username = state.username.copy(status = status))
                } else {
                    state
                }
            }
        },
    )

    /**
     * Seeding before load lets the screen show the cached profile at once with loading set to
     * true, and load then replaces it with the server copy.
     */
    init {
        // Seed from the shared profile, then revalidate.
        store.profile.value?.let { adopt(it, loading = true) }
        load()
        // The form outlives a sign-out, so another account signing in drops the previous
        // account's values and drafts and loads its own profile.
        sessionStorage?.let { session ->
            viewModelScope.launch {
                session.observeAuthInfo().map { it?.user?.id }.distinctUntilChanged().drop(1).filterNotNull()
                    .collect {
                        _state.value = ProfileUiState()
                        load()
                    }
            }
        }
    }

    /**
     * Text fields are cut to fixed lengths, 60 characters for the display name and 120 for the
     * full name. The bio is kept at any length.
     */
    fun onIntent(intent: ProfileIntent) {
        when (intent) {
            ProfileIntent.Load -> load()
            is ProfileIntent.DisplayNameChanged ->
                edit { it.copy(displayName = intent.value.take(60)) }
            is ProfileIntent.FullNameChanged ->
                edit { it.copy(fullName = intent.value.take(120)) }
            is ProfileIntent.BioChanged ->
                edit { it.copy(bio = intent.value) }
            is ProfileIntent.BirthDateChanged -> edit {
                // A string that BirthDate.parse rejects clears the birth date to null instead of
                // keeping the previous value.
                it.copy(
                    birthDate = intent.iso?.takeIf {
                        BirthDate.parse(it) != null
                    },
                )
            }
            is ProfileIntent.UsernameChanged -> onUsername(intent.value)
            ProfileIntent.Save -> save()
            is ProfileIntent.UploadAvatar -> avatar(
                AvatarAction.UPLOAD,
                ProfileError.AVATAR_UPLOAD,
            ) { repository.uploadAvatar(intent.bytes, intent.contentType) }
            // The import always names the fixed Google provider constant.
            ProfileIntent.ImportProviderAvatar -> avatar(
                AvatarAction.IMPORT,
                ProfileError.AVATAR_IMPORT,
            ) { repository.importProviderAvatar(ImportProviderAvatarRequest(GOOGLE_PROVIDER)) }
            ProfileIntent.RemoveAvatar -> removeAvatar()
            is ProfileIntent.AvatarRejected ->
                _state.update { it.copy(error = intent.error) }
            ProfileIntent.DismissError ->
                _state.update { it.copy(error = null) }
        }
    }

    /**
     * The error is cleared when loading starts, so a failed retry shows LOAD again and a
     * successful one leaves no error.
     */
    private fun load() {
        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            when (val result = repository.getProfile()) {
                is Result.OnSuccess -> {
                    store.publish(result.data)
                    // Never clobber edits the user made while loading.
                    if (_state.value.isDirty) {
                        // The form keeps the user's edits, and only the saved baseline is replaced
                        // with the server copy.
                        _state.update { it.copy(isLoading = false, saved = result.data) }
                    } else {
                        adopt(result.data, loading = false)
                    }
                }
                is Result.OnFailure -> _state.update {
                    it.copy(isLoading = false, error = ProfileError.LOAD)
                }
            }
        }
    }

    /**
     * The pending username check is cancelled first so that a stale status cannot land on the
     * reset field.
     */
    private fun adopt(profile: UserProfileResponse, loading: Boolean) {
        usernameCheck.cancel()
        _state.update {
            it.copy(
                saved = profile,
                form = ProfileForm.of(profile),
                username = UsernameField(
                    input = profile.username,
                    status = UsernameStatus.Unchanged,
                ),
                isLoading = loading,
            )
        }
    }

    /**
     * Only a SAVE error is cleared by typing. Errors such as a failed avatar action stay until
     * they are dismissed.
     */
    private fun edit(transform: (ProfileForm) -> ProfileForm) {
        _state.update {
            it.copy(
                form = transform(it.form),
                error = if (it.error == ProfileError.SAVE) null else it.error,
                justSaved = false,
            )
        }
    }

    /**
     * Input is ignored until a profile has loaded and while a username lock is set. The check
     * compares the clamped input with the saved username.
     */
    private fun onUsername(value: String) {
        val saved = _state.value.saved ?: return
        if (_state.value.usernameLockedUntil != null) return
        val clamped = value.take(31)
        _state.update {
            it.copy(
                username = it.username.copy(input = clamped),
                justSaved = false,
            )
        }
        usernameCheck.check(clamped, saved.username)
    }

    /**
     * Returns without doing anything if no profile is loaded or canSave is false.
     */
    private fun save() {
        val current = _state.value
        val previous = current.saved ?: return
        if (!current.canSave) return

        val draft = current.form
        // Blank optional fields become null after trimming, so a full name of "  " is sent as
        // null.
        val request = UpdateUserProfileRequest(
            displayName = draft.displayName.trim(),
            fullName = draft.fullName.trim().takeIf { it.isNotEmpty() },
            // Given and family names are not edited here; keep the saved values.
            givenName = previous.givenName,
            familyName = previous.familyName,
            birthDate = draft.birthDate,
            bio = draft.bio.trim().takeIf { it.isNotEmpty() },
        )
        // The optimistic copy is published and shown before any network call, so other screens
        // reflect the edit immediately.
        val optimistic = previous.copy(
            displayName = request.displayName,
            fullName = request.fullName,
            birthDate = request.birthDate,
            bio = request.bio,
        )
        // These values are captured now because the state can change while the requests run.
        val claimUsername = current.claimsUsername
        val claimedHandle = UsernameRules.normalize(current.username.input)

        store.publish(optimistic)
        _state.update {
            it.copy(
                saved = optimistic,
                isSaving = true,
                error = null,
                justSaved = false,
            )
        }
        viewModelScope.launch {
            // When the form equals the one built from the saved profile, no update is sent, so a
            // save that only changes the username makes just the claim call.
            val afterProfile = if (draft != ProfileForm.of(previous)) {
                when (val result = repository.updateProfile(request)) {
                    is Result.OnSuccess -> result.data
                    is Result.OnFailure -> {
                        // Roll back the optimistic update.
                        store.publish(previous)
                        _state.update {
                            it.copy(
                                saved = previous,
                                isSaving = false,
                                error = ProfileError.SAVE,
                            )
                        }
                        // Because of this early return, no username claim is attempted after a
                        // profile update fails.
                        return@launch
                    }
                }
            } else {
                previous
            }
            // The server's response replaces the optimistic copy in the store.
            store.publish(afterProfile)

            if (!claimUsername) {
                _state.update {
                    it.copy(
                        saved = afterProfile,
                        form = ProfileForm.of(afterProfile),
                        isSaving = false,
                        justSaved = true,
                    )
                }
                return@launch
            }

            // The claim sends the normalized handle, while the field keeps the raw input the user
            // typed.
            when (val result = repository.claimUsername(ClaimUsernameRequest(claimedHandle))) {
                is Result.OnSuccess -> {
                    store.publish(result.data)
                    _state.update {
                        it.copy(
                            saved = result.data,
                            form = ProfileForm.of(result.data),
                            username = UsernameField(
                                input = result.data.username,
                                status = UsernameStatus.Unchanged,
                            ),
                            isSaving = false,
                            justSaved = true,
                        )
                    }
                }
                is Result.OnFailure -> {
                    // The profile itself is saved; only the username failed.
                    _state.update {
                        // The profile update stands, and the username field keeps the rejected
                        // input so the user can change it.
                        it.copy(
                            saved = afterProfile,
                            form = ProfileForm.of(afterProfile),
                            isSaving = false,
                            error = ProfileError.USERNAME_CLAIM,
                        )
                    }
                    // A conflict or bad request means the handle was refused, so the check runs
                    // again with the raw input against the newly saved username.
                    if (
                        result.error == DataError.Remote.CONFLICT ||
                        result.error == DataError.Remote.BAD_REQUEST
                    ) {
                        // Re-arm the indicator instead of leaving the
                        // rejected handle looking available.
                        usernameCheck.check(current.username.input, afterProfile.username)
                    }
                }
            }
        }
    }

    /**
     * Returns at once if another avatar action is running. Otherwise the action is marked busy
     * before launching and cleared on either outcome.
     */
    private fun avatar(
        action: AvatarAction,
        failure: ProfileError,
        call: suspend () -> Result<UserProfileResponse, DataError.Remote>,
    ) {
        if (_state.value.avatarBusy != null) return
        _state.update { it.copy(avatarBusy = action, error = null) }
        viewModelScope.launch {
            when (val result = call()) {
                is Result.OnSuccess -> {
                    store.publish(result.data)
                    // Merge only the avatar fields into the saved profile.
                    _state.update {
                        // Only the avatar fields are merged, so other saved fields are left as
                        // they are. If nothing was saved yet, the whole response is used.
                        val saved = it.saved
                        it.copy(
                            saved = saved?.copy(
                                avatar = result.data.avatar,
                                providerAvatarAvailable =
                                    result.data.providerAvatarAvailable,
                            ) ?: result.data,
                            avatarBusy = null,
                        )
                    }
                }
                is Result.OnFailure -> _state.update {
                    it.copy(
                        avatarBusy = null,
                        error = if (result.error == DataError.Remote.PAYLOAD_TOO_LARGE) {
                            ProfileError.AVATAR_TOO_LARGE
                        } else {
                            failure
                        },
                    )
                }
            }
        }
    }

    /**
     * Does nothing while another avatar action runs or when there is no avatar to remove.
     */
    private fun removeAvatar() {
        val previous = _state.value.saved ?: return
        if (_state.value.avatarBusy != null || previous.avatar == null) return
        val optimistic = previous.copy(avatar = null)
        val latest = store.profile.value
        // The store's latest profile is used when present, so other fields published there are not
        // replaced by this screen's saved copy.
        store.publish(latest?.copy(avatar = null) ?: optimistic)
        _state.update { it.copy(saved = optimistic, avatarBusy = AvatarAction.REMOVE, error = null) }
        viewModelScope.launch {
            when (repository.deleteAvatar()) {
                is Result.OnSuccess -> _state.update { it.copy(avatarBusy = null) }
                is Result.OnFailure -> {
                    // The store is read again on failure so that changes published in the meantime
                    // survive and only the avatar is put back.
                    val restored = store.profile.value
                    store.publish(
                        restored?.copy(avatar = previous.avatar) ?: previous,
                    )
                    // Restore only the avatar on the current saved profile.
                    _state.update {
                        it.copy(
                            saved = it.saved?.copy(avatar = previous.avatar),
                            avatarBusy = null,
                            error = ProfileError.AVATAR_REMOVE,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The default debounce for the username check, passed in through the constructor.
         */
        const val USERNAME_DEBOUNCE_MILLIS = 450L
        const val GOOGLE_PROVIDER = "google"

        /**
         * Works out to 2 × 1024 × 1024 = 2,097,152 bytes.
         */
        const val AVATAR_MAX_BYTES = 2L * 1024 * 1024
        const val AVATAR_MAX_DIMENSION = 1024
    }
}
