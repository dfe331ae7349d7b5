package com.dratebex.telleny.presentation.dashboard.shell.storyhub.world

/** Why an appearance image was rejected. */
enum class AppearanceImageError { TOO_LARGE, UNSUPPORTED, UNREADABLE, UPLOAD_FAILED }
