package com.dratebex.telleny.presentation.settings.profile

/** The reason saving the profile is blocked: the field that still needs attention. */
enum class ProfileBlocker { DISPLAY_NAME_MISSING, BIO_TOO_LONG, USERNAME_NOT_READY }
