/*
 * Enumerates the Profile screen's failure codes: one per failing operation, plus two avatar
 * rejection reasons.
 */
package com.dratebex.telleny.presentation.settings.profile

/** A typed failure of the Profile screen — a code, never text. */
enum class ProfileError {
    LOAD, SAVE, USERNAME_CLAIM,
    AVATAR_UPLOAD, AVATAR_IMPORT, AVATAR_REMOVE,
    AVATAR_TOO_LARGE, AVATAR_UNSUPPORTED,
    SIGN_OUT, DELETE_ACCOUNT,
}
