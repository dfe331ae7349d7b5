/*
 * Holds string constants that name each element of the profile settings screen: the text fields,
 * the username status, save, the photo actions, the error display and the underage gate.
 */
package com.dratebex.telleny.presentation.settings.profile

/** Stable test tags. */
object SettingsProfileTags {
    const val SCREEN = "settings_profile"

    const val DISPLAY_NAME = "settings_profile_display_name"
    const val USERNAME = "settings_profile_username"
    const val USERNAME_STATUS = "settings_profile_username_status"
    const val BIO = "settings_profile_bio"
    const val FULL_NAME = "settings_profile_full_name"
    const val BIRTHDAY = "settings_profile_birthday"

    const val SAVE = "settings_profile_save"

    const val UPLOAD = "settings_profile_photo_upload"
    const val IMPORT = "settings_profile_photo_import"
    const val REMOVE = "settings_profile_photo_remove"

    const val ERROR = "settings_profile_error"

    /**
     * Unlike the other tags, this one lacks the settings_profile prefix.
     */
    const val GATE_UNDERAGE = "profile_gate_underage"
}
