package com.dratebex.telleny.presentation.settings.profile

/**
 * An avatar action the person can trigger: upload a new photo, import one, or remove the current photo.
 */
enum class AvatarAction { UPLOAD, IMPORT, REMOVE }
