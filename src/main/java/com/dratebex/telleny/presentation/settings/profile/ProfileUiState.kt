/*
 * Holds the profile screen's state and works out whether saving is allowed. The form and username
 * are compared with the saved profile. Until a profile is loaded into saved, nothing counts as
 * dirty and canSave stays false.
 */
package com.dratebex.telleny.presentation.settings.profile

import com.dratebex.telleny.contracts.user.AgeSignalSource
import com.dratebex.telleny.contracts.user.UserProfileResponse
import com.dratebex.telleny.feature.profile.domain.UsernameRules

data class ProfileUiState(
    val isLoading: Boolean = true,
    val saved: UserProfileResponse? = null,
    val form: ProfileForm = ProfileForm(),
    val username: UsernameField = UsernameField(),
    val isSaving: Boolean = false,
    val justSaved: Boolean = false,
    val avatarBusy: AvatarAction? = null,
    val error: ProfileError? = null,
) {
    /** Whether the birth date in the form is the unchanged one taken from the Google birthday. */
    val birthDateFromProvider: Boolean
        get() = saved?.birthDate != null &&
            saved.ageSource == AgeSignalSource.GOOGLE_BIRTHDAY &&
            form.birthDate == saved.birthDate

    /** Whether the (normalized) username differs from the saved one. */
    val usernameDirty: Boolean
        get() = saved != null && UsernameRules.normalize(username.input) != saved.username

    val isDirty: Boolean
        get() = saved != null && (form != ProfileForm.of(saved) || claimsUsername)

    // The username is claimed only when it differs from the saved one.
    val claimsUsername: Boolean get() = usernameDirty

    /**
     * Only the first problem found is reported. A blank display name wins over a 281-character
     * bio, and that wins over a username still being checked.
     */
    val blocker: ProfileBlocker?
        get() = when {
            form.displayName.isBlank() -> ProfileBlocker.DISPLAY_NAME_MISSING
            form.bio.length > 280 -> ProfileBlocker.BIO_TOO_LONG
            // A changed username blocks saving unless it is Available or its check failed.
            usernameDirty && username.status !is UsernameStatus.Available &&
                username.status != UsernameStatus.CheckFailed -> ProfileBlocker.USERNAME_NOT_READY
            else -> null
        }

    /**
     * Loading and any save in progress must both be finished first, so canSave is false while a
     * save is still running.
     */
    val canSave: Boolean get() = isDirty && blocker == null && !isSaving && !isLoading

    /**
     * Read straight from the saved profile, so it is null while no profile is loaded.
     */
    val usernameLockedUntil: String? get() = saved?.usernameChangeAvailableAt
}
