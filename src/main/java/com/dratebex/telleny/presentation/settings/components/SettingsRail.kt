/*
 * Fixed string keys name each settings section the rail can show, with all admin sections grouped
 * under one dotted prefix.
 */
package com.dratebex.telleny.presentation.settings.components

/** Section keys for the settings rail. */
object SettingsRail {
    const val GENERAL = "general"
    const val SUBSCRIPTION = "subscription"
    const val SECURITY = "security"
    const val USAGE = "usage"
    const val APPEARANCE = "appearance"
    const val LANGUAGE = "language"
    const val NOTIFICATIONS = "notifications"
    const val EDITOR = "editor"
    /**
     * Admin keys are written as "admin." plus a section name, while every other key is a single
     * lowercase word.
     */
    const val ADMIN_USERS = "admin.users"
    const val ADMIN_TESTING = "admin.testing"
    const val ADMIN_GRANTS = "admin.grants"
    const val ADMIN_MODERATION = "admin.moderation"
    const val ADMIN_PROFESSIONAL = "admin.professional"
    const val ADMIN_ANNOUNCEMENTS = "admin.announcements"
    const val ADMIN_DIAGNOSTICS = "admin.diagnostics"
    const val FEATURES = "features"
}
