/*
 * Lists every user action the profile settings screen can send: loading, saving, and field edits,
 * each carrying the new raw value. It also covers uploading, importing, removing or rejecting an
 * avatar, and dismissing the shown error.
 */
package com.dratebex.telleny.presentation.settings.profile

sealed interface ProfileIntent {
    data object Load : ProfileIntent
    data class DisplayNameChanged(val value: String) : ProfileIntent
    data class FullNameChanged(val value: String) : ProfileIntent
    data class BioChanged(val value: String) : ProfileIntent
    data class BirthDateChanged(val iso: String?) : ProfileIntent
    data class UsernameChanged(val value: String) : ProfileIntent
    data object Save : ProfileIntent

    // Avatar image bytes with their content type; equality compares the array contents.
    data class UploadAvatar(val bytes: ByteArray, val contentType: String) : ProfileIntent {
        override fun equals(other: Any?): Boolean =
            other is UploadAvatar && contentType == other.contentType && bytes.contentEquals(other.bytes)
        /**
         * Combines the content hash of the bytes with the content type, so two uploads that are
         * equal under equals also hash alike.
         */
        override fun hashCode(): Int = 31 * bytes.contentHashCode() + contentType.hashCode()
    }
    // An avatar pick rejected on the client, carrying the error to show.
    data class AvatarRejected(val error: ProfileError) : ProfileIntent

    data object ImportProviderAvatar : ProfileIntent
    data object RemoveAvatar : ProfileIntent
    data object DismissError : ProfileIntent
}
