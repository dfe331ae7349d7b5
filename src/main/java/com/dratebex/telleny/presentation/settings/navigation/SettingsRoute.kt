/*
 * Declares the navigation keys for the settings screens: one Home key plus one data object per
 * settings detail page. Every key is @Serializable, so it can be encoded with
 * kotlinx.serialization.
 */
package com.dratebex.telleny.presentation.settings.navigation

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

object SettingsRoute {
    @Serializable
    data object Home : NavKey

    /**
     * Sealed, so a `when` over Detail can be exhaustive, and a page added here must then be
     * handled there.
     */
    @Serializable
    sealed interface Detail : NavKey {
        /**
         * Data objects are singletons with generated equals and toString, so each page has exactly
         * one key value.
         */
        @Serializable data object General : Detail
        @Serializable data object Subscription : Detail
        @Serializable data object Usage : Detail
        @Serializable data object Security : Detail
        @Serializable data object Appearance : Detail
        @Serializable data object Language : Detail
        @Serializable data object Editor : Detail
        @Serializable data object Notifications : Detail
        @Serializable data object Features : Detail
        @Serializable data object AdminUsers : Detail
        @Serializable data object AdminUser : Detail
        @Serializable data object AdminTestingAccessList : Detail
        @Serializable data object AdminSubscriptionGrantsList : Detail
        @Serializable data object AdminModeration : Detail
        @Serializable data object AdminProfessionalWriters : Detail
        @Serializable data object AdminAnnouncements : Detail
        @Serializable data object AdminDiagnostics : Detail
    }
}
