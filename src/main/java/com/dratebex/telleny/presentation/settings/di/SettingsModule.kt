/*
 * Tells a Koin container how to build the settings-area ViewModels and the settings navigation
 * contributor. Each viewModel block is a factory that Koin runs when a screen first asks for that
 * ViewModel in its owner. Every get() is therefore resolved at that moment from whatever modules
 * are loaded, not when this module is declared. A missing binding shows up as a resolution error
 * only when that screen opens. Apart from the navigation contributor, every dependency here comes
 * from bindings declared outside this module.
 */
package com.dratebex.telleny.presentation.settings.di

import com.dratebex.telleny.domain.logger.TellenyLogger
import com.dratebex.telleny.feature.auth.domain.SessionStorage
import com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository
import com.dratebex.telleny.feature.auth.domain.repository.AuthRepository
import com.dratebex.telleny.feature.notification.AdminAnnouncementRepository
import com.dratebex.telleny.feature.privacy.data.PrivacyConsentStore
import com.dratebex.telleny.feature.profile.domain.AgeSignalCoordinator
import com.dratebex.telleny.feature.profile.domain.CurrentProfileStore
import com.dratebex.telleny.feature.profile.domain.ProfileTodo
import com.dratebex.telleny.feature.profile.domain.repository.ProfileRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingAdminRepository
import com.dratebex.telleny.feature.publishing.domain.repository.PublishingRepository
import com.dratebex.telleny.feature.subscription.billing.BillingClient
import com.dratebex.telleny.feature.subscription.data.SubscriptionStateStore
import com.dratebex.telleny.feature.subscription.domain.repository.SubscriptionRepository
import com.dratebex.telleny.feature.user.domain.repository.UserGeneralProfileRepository
import com.dratebex.telleny.feature.user.domain.repository.UserSettingsRepository
import com.dratebex.telleny.navigation.FeatureNavContributor
import com.dratebex.telleny.presentation.settings.SettingsSectionViewModel
import com.dratebex.telleny.presentation.settings.SettingsViewModel
import com.dratebex.telleny.presentation.settings.admin.AdminConsoleViewModel
import com.dratebex.telleny.presentation.settings.admin.announcements.AdminAnnouncementsViewModel
import com.dratebex.telleny.presentation.settings.admin.moderation.AdminModerationViewModel
import com.dratebex.telleny.presentation.settings.detail.GeneralSettingsViewModel
import com.dratebex.telleny.presentation.settings.navigation.SettingsNavContributor
import com.dratebex.telleny.presentation.settings.navigation.ToolGalleryHandoff
import com.dratebex.telleny.presentation.settings.navigation.TourHandoff
import com.dratebex.telleny.presentation.settings.profile.ProfileGateViewModel
import com.dratebex.telleny.presentation.settings.profile.ProfileSettingsViewModel
import com.dratebex.telleny.presentation.settings.security.SecuritySessionsViewModel
import com.dratebex.telleny.presentation.settings.subscription.SubscriptionViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Settings module. Wires the settings, subscription, security, admin and
 * profile ViewModels, resolving their dependencies (including the
 * [ToolGalleryHandoff] and [TourHandoff]) from the graph, and registers the
 * [SettingsNavContributor].
 */
val settingsModule: Module = module {
    // The main settings screen has the most dependencies here: eight. Each get() takes its type
    // from the named constructor parameter it fills, so the argument order here does not matter.
    viewModel {
        SettingsViewModel(
            repository = get(),
            sessionStorage = get(),
            subscriptionState = get(),
            authRepository = get(),
            toolGalleryHandoff = get(),
            tourHandoff = get(),
            privacyConsent = get(),
            currentProfile = get(),
        )
    }
    // The subscriptionState argument resolves the same binding for its type that SettingsViewModel
    // uses. Whether both screens share one instance depends on how that binding is declared.
    viewModel {
        SubscriptionViewModel(
            subscriptionRepository = get(),
            sessionStorage = get(),
            billingClient = get(),
            subscriptionState = get(),
        )
    }
    // The security sessions screen is the only ViewModel in this module that is given the logger
    // binding.
    viewModel {
        SecuritySessionsViewModel(
            authRepository = get(),
            sessionStorage = get(),
            logger = get(),
        )
    }
    // The admin console needs both the admin and the regular auth repository together with session
    // storage. All three must be bound, or opening the console fails.
    viewModel {
        AdminConsoleViewModel(
            adminAuthRepository = get(),
            sessionStorage = get(),
            authRepository = get(),
        )
    }

    // Admin announcements. The graph must already supply
    // [com.dratebex.telleny.feature.notification.AdminAnnouncementRepository] and
    // [com.dratebex.telleny.feature.auth.domain.repository.AdminAuthRepository].
    viewModel {
        AdminAnnouncementsViewModel(
            repository = get(),
            adminAuth = get(),
            sessionStorage = get(),
        )
    }

    // Moderation. The graph must supply PublishingAdminRepository,
    // PublishingRepository, ProfileRepository and AdminAuthRepository.
    viewModel {
        AdminModerationViewModel(
            admin = get(),
            publishing = get(),
            profiles = get(),
            adminAuth = get(),
        )
    }
    // General settings needs only profile data plus the session. Both are resolved each time a new
    // instance is created for an owner.
    viewModel {
        GeneralSettingsViewModel(
            repository = get(),
            sessionStorage = get(),
        )
    }

    // Profile sub-screen, backed by [ProfileRepository] and
    // [CurrentProfileStore].
    viewModel {
        ProfileSettingsViewModel(
            repository = get(),
            store = get(),
            sessionStorage = get(),
        )
    }

    // Profile gate.
    viewModel {
        // The profile gate resolves six dependencies. The age-signal coordinator, profileTodo and
        // the general profile repository are used by no other ViewModel here.
        ProfileGateViewModel(
            store = get(),
            sessionStorage = get(),
            authRepository = get(),
            accountRepository = get(),
            coordinator = get(),
            todo = get(),
        )
    }

    // This ViewModel takes no constructor arguments, so creating it never queries the graph and
    // cannot fail resolution.
    viewModel { SettingsSectionViewModel(sessionStorage = get()) }

    // single keeps one binding for the container's lifetime. The "nav.settings" qualifier lets it
    // sit beside other FeatureNavContributor bindings, and a lookup must use that exact name to
    // reach it. The lambda returns SettingsNavContributor itself rather than calling a
    // constructor.
    single<FeatureNavContributor>(named("nav.settings")) { SettingsNavContributor }
}
